/*
 * Holds the views of one home section together with a single bindable HomeEmploymentViewModel. The
 * views are six frames, two constraint layouts, seven guidelines, two icons and twenty-one text
 * views. The protected constructor takes them in groups, in numeric order within each group,
 * stores each in its final field and passes the root view and local field count to
 * ViewDataBinding. The fields are declared in a mixed order that matches neither the constructor
 * nor the numbering.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeEmploymentViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

/**
 * HomeSectionCompactBinding uses the same variable name and type with fewer views, so the same
 * view model object can be bound to either layout.
 */
public abstract class HomeSectionBinding2 extends androidx.databinding.ViewDataBinding {

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
  @NonNull
  public final FrameLayout firstFrame;
  /**
   * There are seven Guideline fields, firstGuideline to seventhGuideline, and the constructor
   * takes them after the two layouts.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline firstGuideline;
  /**
   * There are two icon fields, firstIcon and secondIcon, passed right after the guidelines.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView firstIcon;
  @NonNull
  public final FrameLayout fourthFrame;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline fourthGuideline;
  /**
   * The text fields run from firstText to twentyFirstText, twenty-one in all, scattered through
   * this declaration list.
   */
  @NonNull
  public final AnchorTextView eighteenthText;
  @NonNull
  public final FrameLayout fifthFrame;
  @NonNull
  public final FrameLayout secondFrame;
  @NonNull
  public final AnchorTextView seventhText;
  @NonNull
  public final AnchorTextView fourteenthText;
  @NonNull
  public final AnchorTextView thirteenthText;
  @NonNull
  public final AnchorTextView tenthText;
  @NonNull
  public final AnchorTextView firstText;
  @NonNull
  public final FrameLayout sixthFrame;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline fifthGuideline;
  @NonNull
  public final AnchorTextView seventeenthText;
  @NonNull
  public final FrameLayout thirdFrame;
  @NonNull
  public final AnchorTextView sixthText;
  @NonNull
  public final AnchorTextView nineteenthText;
  @NonNull
  public final AnchorTextView twentiethText;
  @NonNull
  public final AnchorTextView ninthText;
  @NonNull
  public final AnchorTextView eleventhText;
  @NonNull
  public final AnchorTextView twentyFirstText;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline secondGuideline;
  @NonNull
  public final AnchorTextView sixteenthText;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline thirdGuideline;
  @NonNull
  public final AnchorTextView fifteenthText;
  @NonNull
  public final AppCompatImageView secondIcon;
  @NonNull
  public final AnchorTextView eighthText;
  @NonNull
  public final AnchorTextView fifthText;
  @NonNull
  public final AnchorTextView secondText;
  @NonNull
  public final AnchorTextView thirdText;
  @NonNull
  public final AnchorTextView twelfthText;
  @NonNull
  public final AnchorTextView fourthText;
  /**
   * rootLayout and contentLayout are both ConstraintLayout, and the constructor takes
   * contentLayout first. Swapping them at a call site still compiles.
   */
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline seventhGuideline;
  @NonNull
  public final androidx.constraintlayout.widget.Guideline sixthGuideline;
  // variables
  @Bindable
  protected HomeEmploymentViewModel mSectionViewModel;

  /**
   * The parameter groups come in this order: frames, contentLayout, rootLayout, guidelines, icons,
   * texts. Within each group the numbers ascend, so the seventh text argument lands in
   * seventhText. All parameters of a group share one type, so a misordered call still compiles and
   * shows up only as views wired to the wrong fields.
   */
  protected HomeSectionBinding2(@Nullable Object bindingComponent, @NonNull android.view.View root_, int localFieldCount
      , android.widget.FrameLayout firstFrame
      , android.widget.FrameLayout secondFrame
      , android.widget.FrameLayout thirdFrame
      , android.widget.FrameLayout fourthFrame
      , android.widget.FrameLayout fifthFrame
      , android.widget.FrameLayout sixthFrame
      , androidx.constraintlayout.widget.ConstraintLayout contentLayout
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout
      , androidx.constraintlayout.widget.Guideline firstGuideline
      , androidx.constraintlayout.widget.Guideline secondGuideline
      , androidx.constraintlayout.widget.Guideline thirdGuideline
      , androidx.constraintlayout.widget.Guideline fourthGuideline
      , androidx.constraintlayout.widget.Guideline fifthGuideline
      , androidx.constraintlayout.widget.Guideline sixthGuideline
      , androidx.constraintlayout.widget.Guideline seventhGuideline
      , androidx.appcompat.widget.AppCompatImageView firstIcon
      , androidx.appcompat.widget.AppCompatImageView secondIcon
      , AnchorTextView firstText
    , AnchorTextView secondText
    , AnchorTextView thirdText
    , AnchorTextView fourthText
    , AnchorTextView fifthText
, AnchorTextView sixthText
    ,AnchorTextView    seventhText
      , AnchorTextView eighthText
    , AnchorTextView     ninthText
      , AnchorTextView tenthText
    , AnchorTextView     eleventhText
   , AnchorTextView      twelfthText
   , AnchorTextView      thirteenthText
   , AnchorTextView      fourteenthText
   , AnchorTextView      fifteenthText
      , AnchorTextView     sixteenthText
       , AnchorTextView    seventeenthText
       , AnchorTextView    eighteenthText
    , AnchorTextView     nineteenthText
       , AnchorTextView    twentiethText
    , AnchorTextView     twentyFirstText
      ) {
    // The superclass is set up with the root view and local field count first, and the
    // thirty-eight view fields follow, each assigned once.
    super(bindingComponent, root_, localFieldCount);
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.fourthFrame = fourthFrame;
    this.fifthFrame = fifthFrame;
    this.sixthFrame = sixthFrame;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.thirdGuideline = thirdGuideline;
    this.fourthGuideline = fourthGuideline;
    this.fifthGuideline = fifthGuideline;
    this.sixthGuideline = sixthGuideline;
    this.seventhGuideline = seventhGuideline;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
    this.thirteenthText = thirteenthText;
    this.fourteenthText = fourteenthText;
    this.fifteenthText = fifteenthText;
    this.sixteenthText = sixteenthText;
    this.seventeenthText = seventeenthText;
    this.eighteenthText = eighteenthText;
    this.nineteenthText = nineteenthText;
    this.twentiethText = twentiethText;
    this.twentyFirstText = twentyFirstText;
  }
}
