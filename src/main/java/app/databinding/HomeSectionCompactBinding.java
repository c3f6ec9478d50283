/*
 * Holds a smaller home section layout bound to a HomeEmploymentViewModel. The views are four
 * frames, two constraint layouts, one guideline, two icons and fifteen text views. The constructor
 * takes them grouped by kind, in numeric order within each group, stores each in its final field
 * and forwards the root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;

import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeEmploymentViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

/**
 * It shares the mSectionViewModel variable name and type with HomeSectionBinding2, which has six
 * frames, seven guidelines and twenty-one texts instead.
 */
public abstract class HomeSectionCompactBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout firstFrame;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView firstIcon;
  @NonNull
  public final FrameLayout fourthFrame;
  @NonNull
  public final FrameLayout secondFrame;
  @NonNull
  public final AnchorTextView tenthText;
  @NonNull
  public final AnchorTextView firstText;
  @NonNull
  public final FrameLayout thirdFrame;
  @NonNull
  public final AnchorTextView ninthText;
  @NonNull
  public final AnchorTextView eleventhText;
  @NonNull
  public final AnchorTextView thirteenthText;
  /**
   * The only guideline here is named plain guideline, not firstGuideline.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;
  @NonNull
  public final AnchorTextView secondText;
  @NonNull
  public final AnchorTextView twelfthText;
  @NonNull
  public final AppCompatImageView secondIcon;
  @NonNull
  public final AnchorTextView eighthText;
  @NonNull
  public final AnchorTextView fourteenthText;
  @NonNull
  public final AnchorTextView seventhText;
  @NonNull
  public final AnchorTextView thirdText;
  @NonNull
  public final AnchorTextView fifteenthText;
  @NonNull
  public final AnchorTextView fifthText;
  /**
   * rootLayout and contentLayout share a type, and the constructor takes contentLayout first, so
   * their order at the call site must be kept by hand.
   */
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final AnchorTextView fourthText;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final AnchorTextView sixthText;

  // variables
  @Bindable
  protected HomeEmploymentViewModel mSectionViewModel;

  /**
   * The parameter order is firstFrame to fourthFrame, contentLayout, rootLayout, guideline,
   * firstIcon, secondIcon, then firstText through fifteenthText. The body assigns them in a
   * different order, which has no effect since each assignment only copies a reference.
   */
  protected HomeSectionCompactBinding(@Nullable Object bindingComponent, @NonNull android.view.View root_, int localFieldCount
                                      , FrameLayout firstFrame, FrameLayout secondFrame, FrameLayout thirdFrame, FrameLayout fourthFrame, ConstraintLayout contentLayout, ConstraintLayout rootLayout, Guideline guideline, AppCompatImageView firstIcon, AppCompatImageView secondIcon
                                      , AnchorTextView firstText, AnchorTextView secondText, AnchorTextView thirdText, AnchorTextView fourthText, AnchorTextView fifthText, AnchorTextView sixthText, AnchorTextView seventhText, AnchorTextView eighthText, AnchorTextView ninthText, AnchorTextView tenthText, AnchorTextView eleventhText, AnchorTextView twelfthText, AnchorTextView thirteenthText, AnchorTextView fourteenthText, AnchorTextView fifteenthText
      ) {
    // ViewDataBinding is set up first with the root view and local field count, and the
    // twenty-four view fields follow.
    super(bindingComponent, root_, localFieldCount);
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.fourthFrame = fourthFrame;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.tenthText = tenthText;
    this.firstText = firstText;
    this.ninthText = ninthText;
    this.eleventhText = eleventhText;
    this.thirteenthText = thirteenthText;
    this.guideline = guideline;
    this.secondText = secondText;
    this.twelfthText = twelfthText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.eighthText = eighthText;
    this.fourteenthText = fourteenthText;
    this.seventhText = seventhText;
    this.thirdText = thirdText;
    this.fifteenthText = fifteenthText;
    this.fifthText = fifthText;
    this.fourthText = fourthText;
    this.sixthText = sixthText;
  }
}
