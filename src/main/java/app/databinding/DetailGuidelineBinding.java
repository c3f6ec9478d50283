/*
 * Binding base for a detail layout made of a background view, a ConstraintLayout Guideline and
 * fifteen text labels, fed by one @Bindable HighSchoolItem. The subclass passes all seventeen
 * views to the protected constructor. The constructor hands the binding component, root view and
 * local field count to ViewDataBinding and keeps each view in a public final field, so screen code
 * can reach any label directly.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import app.channel.state.HighSchoolItem;

public abstract class DetailGuidelineBinding extends ViewDataBinding {
  public final View backgroundView;

  /**
   * A Guideline draws nothing itself; other views in the layout can be constrained against its
   * position.
   */
  public final Guideline guideline;

  public final AnchorTextView labelOne;

  public final AnchorTextView labelTwo;

  public final AnchorTextView labelThree;

  public final AnchorTextView labelFour;

  public final AnchorTextView labelFive;

  public final AnchorTextView labelSix;

  public final AnchorTextView labelSeven;

  public final AnchorTextView labelEight;

  public final AnchorTextView labelNine;

  public final AnchorTextView labelTen;

  public final AnchorTextView labelEleven;

  public final AnchorTextView labelTwelve;

  public final AnchorTextView labelThirteen;

  public final AnchorTextView labelFourteen;

  public final AnchorTextView labelFifteen;

  /**
   * Bindable input typed as HighSchoolItem; layout expressions read from it, and it is null until
   * assigned.
   */
  @Bindable
  protected HighSchoolItem viewModel;

  /**
   * Arguments arrive in a fixed order that must match the field assignments below; all fifteen
   * labels share one type, so swapping two arguments still compiles but binds each field to the
   * wrong view.
   */
  protected DetailGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, Guideline guideline, AnchorTextView labelOne, AnchorTextView labelTwo,
      AnchorTextView labelThree, AnchorTextView labelFour, AnchorTextView labelFive,
      AnchorTextView labelSix, AnchorTextView labelSeven, AnchorTextView labelEight,
      AnchorTextView labelNine, AnchorTextView labelTen, AnchorTextView labelEleven,
      AnchorTextView labelTwelve, AnchorTextView labelThirteen, AnchorTextView labelFourteen,
      AnchorTextView labelFifteen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.guideline = guideline;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    this.labelTwelve = labelTwelve;
    this.labelThirteen = labelThirteen;
    this.labelFourteen = labelFourteen;
    this.labelFifteen = labelFifteen;
  }
}
