/*
 * Abstract data-binding holder for a layout with two cards, a next button, a title and a
 * description, bound to a shared NeedUserInfoViewModel and a NeedUserInfoStepOneViewModel. The
 * constructor only stores the five views and forwards the root and observed-field count to
 * ViewDataBinding, and subclasses assign both protected models.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoStepOneViewModel;
import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class NeedUserInfoStepOneBinding extends ViewDataBinding {
  public final MaterialCardView firstCard;

  public final MaterialCardView secondCard;

  public final MaterialButton nextButton;

  public final AnchorTextView titleText;

  public final AnchorTextView descriptionText;

  /**
   * viewModel and stepOneViewModel are separate bindable properties, so either can be replaced
   * without touching the other.
   */
  @Bindable
  protected NeedUserInfoViewModel viewModel;

  @Bindable
  protected NeedUserInfoStepOneViewModel stepOneViewModel;

  protected NeedUserInfoStepOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView firstCard, MaterialCardView secondCard, MaterialButton nextButton,
      AnchorTextView titleText, AnchorTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }
}
