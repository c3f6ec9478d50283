/*
 * Abstract data-binding base for a screen with a next button, two cards, a form and a footer
 * layout, a divider and three text views, plus two bindable view models. The constructor forwards
 * the component, root and observed-field count to ViewDataBinding and then stores each view. Both
 * view-model fields start null and are left for a concrete subclass to set and bind.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.brivono.BrivoNoStep1ViewModel;
import com.caldetix.jasoseol.features.brivono.BrivoNoViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class BrivoNoBinding3 extends ViewDataBinding {
  public final View divider;

  public final AnchorTextView descriptionText;

  public final AnchorTextView subtitleText;

  public final MaterialCardView firstCard;

  public final MaterialCardView secondCard;

  public final ConstraintLayout formLayout;

  public final ConstraintLayout footerLayout;

  public final MaterialButton nextButton;

  public final AnchorTextView titleText;

  @Bindable
  protected BrivoNoViewModel viewModel;

  @Bindable
  protected BrivoNoStep1ViewModel step1ViewModel;

  /**
   * Parameters come in a different order from the field declarations, and a subclass must pass
   * them in this order. Swapping two same-typed views (the cards, the layouts or the texts) still
   * compiles but binds the wrong view.
   */
  protected BrivoNoBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton nextButton, MaterialCardView firstCard, MaterialCardView secondCard,
      ConstraintLayout formLayout, ConstraintLayout footerLayout, View divider,
      AnchorTextView titleText, AnchorTextView subtitleText, AnchorTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.formLayout = formLayout;
    this.footerLayout = footerLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
  }
}
