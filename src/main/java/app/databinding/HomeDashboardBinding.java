/*
 * Exposes a dashboard card as public final view references, so none can be reassigned after
 * construction. It holds four FrameLayout slots, a ConstraintLayout with a Guideline, and twelve
 * text views. Its bindable state is a HomeEmploymentViewModel, and the class itself holds no
 * binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeEmploymentViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class HomeDashboardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final FrameLayout frameFour;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AnchorTextView textOne;

  @NonNull
  public final AnchorTextView textTwo;

  @NonNull
  public final AnchorTextView textThree;

  @NonNull
  public final AnchorTextView textFour;

  @NonNull
  public final AnchorTextView textFive;

  @NonNull
  public final AnchorTextView textSix;

  @NonNull
  public final AnchorTextView textSeven;

  @NonNull
  public final AnchorTextView textEight;

  @NonNull
  public final AnchorTextView textNine;

  @NonNull
  public final AnchorTextView textTen;

  @NonNull
  public final AnchorTextView textEleven;

  @NonNull
  public final AnchorTextView textTwelve;

  /**
   * Never assigned in this class, so it stays null until a subclass or a class in this package
   * writes it.
   */
  @Bindable
  protected HomeEmploymentViewModel viewModel;

  /**
   * Takes twenty views in a fixed order after the three base arguments. The four FrameLayouts and
   * the twelve AnchorTextViews are interchangeable by type, so argument order is the only thing
   * tying frameOne through frameFour and textOne through textTwelve to the right views. A shift by
   * one compiles silently.
   */
  protected HomeDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameOne, FrameLayout frameTwo, FrameLayout frameThree, FrameLayout frameFour,
      ConstraintLayout contentLayout, Guideline guideline, AnchorTextView textOne,
      AnchorTextView textTwo, AnchorTextView textThree, AnchorTextView textFour,
      AnchorTextView textFive, AnchorTextView textSix, AnchorTextView textSeven,
      AnchorTextView textEight, AnchorTextView textNine, AnchorTextView textTen,
      AnchorTextView textEleven, AnchorTextView textTwelve) {
    // Hands the binding component, root view and number of observable local fields to
    // ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.frameFour = frameFour;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
  }
}
