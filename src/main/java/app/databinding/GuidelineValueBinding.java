/*
 * Abstract data-binding holder for a layout of an overlay view, a guideline, three labels and
 * twelve value AnchorTextViews, bound to a single UniversityItem. The constructor stores each view
 * in a public final field in the order given. The item is protected and @Bindable, so a subclass
 * assigns it and change notifications refer to it by its property id.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import app.channel.state.UniversityItem;

public abstract class GuidelineValueBinding extends ViewDataBinding {
  public final View overlay;

  public final Guideline guideline;

  public final AnchorTextView topLabel;

  public final AnchorTextView middleLabel;

  public final AnchorTextView bottomLabel;

  public final AnchorTextView valueOne;

  public final AnchorTextView valueTwo;

  public final AnchorTextView valueThree;

  public final AnchorTextView valueFour;

  public final AnchorTextView valueFive;

  public final AnchorTextView valueSix;

  public final AnchorTextView valueSeven;

  public final AnchorTextView valueEight;

  public final AnchorTextView valueNine;

  public final AnchorTextView valueTen;

  public final AnchorTextView valueEleven;

  public final AnchorTextView valueTwelve;

  /**
   * infoItem is the only bound value, and it starts null until a subclass assigns it.
   */
  @Bindable
  protected UniversityItem infoItem;

  /**
   * The twelve value views are taken by position as valueOne through valueTwelve. Because all of
   * them share the type AnchorTextView, a subclass passing them in a different order would attach
   * the wrong view to each field without any type error.
   */
  protected GuidelineValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlay, Guideline guideline, AnchorTextView topLabel, AnchorTextView middleLabel,
      AnchorTextView bottomLabel, AnchorTextView valueOne, AnchorTextView valueTwo,
      AnchorTextView valueThree, AnchorTextView valueFour, AnchorTextView valueFive,
      AnchorTextView valueSix, AnchorTextView valueSeven, AnchorTextView valueEight,
      AnchorTextView valueNine, AnchorTextView valueTen, AnchorTextView valueEleven,
      AnchorTextView valueTwelve) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.guideline = guideline;
    this.topLabel = topLabel;
    this.middleLabel = middleLabel;
    this.bottomLabel = bottomLabel;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
    this.valueSeven = valueSeven;
    this.valueEight = valueEight;
    this.valueNine = valueNine;
    this.valueTen = valueTen;
    this.valueEleven = valueEleven;
    this.valueTwelve = valueTwelve;
  }
}
