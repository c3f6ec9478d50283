/*
 * Abstract binding that keeps a Guideline and six text views for one layout. It exposes a single
 * AwardItem as the bound variable, which is null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.channel.state.AwardItem;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class ConstraintTextBinding extends ViewDataBinding {

  /**
   * binding fields
   */
  public final Guideline mGuideline;

  public final AnchorTextView mTitleText;

  public final AnchorTextView mSubtitleText;

  public final AnchorTextView mOptionOneText;

  public final AnchorTextView mOptionTwoText;

  public final AnchorTextView mOptionThreeText;

  public final AnchorTextView mOptionFourText;

  @Bindable
  protected AwardItem mAnswer;

  /**
   * Position decides each view: sender is the guideline, sender2 and sender3 are the title and
   * subtitle, and sender4 to sender7 are the four option texts in order.
   */
  protected ConstraintTextBinding(
      Object _bindingComponent, View _root, int _localFieldCount, Guideline sender,
      AnchorTextView sender2, AnchorTextView sender3, AnchorTextView sender4,
      AnchorTextView sender5, AnchorTextView sender6, AnchorTextView sender7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mGuideline = sender;
    this.mTitleText = sender2;
    this.mSubtitleText = sender3;
    this.mOptionOneText = sender4;
    this.mOptionTwoText = sender5;
    this.mOptionThreeText = sender6;
    this.mOptionFourText = sender7;
  }

}
