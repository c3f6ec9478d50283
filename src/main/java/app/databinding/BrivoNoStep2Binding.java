/*
 * Holds the views of a confirm dialog with three cards, two buttons and several text views, plus
 * two bindable view models that subclasses fill in. The constructor only stores the views it is
 * given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.brivono.BrivoNoStep2ViewModel;
import com.caldetix.jasoseol.features.brivono.BrivoNoViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * The view fields are final, so a binding keeps the same views for its whole life. A new layout
 * needs a new binding.
 */
public abstract class BrivoNoStep2Binding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AnchorTextView counterView;

  @NonNull
  public final AnchorTextView descriptionView;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final AnchorTextView hintView;

  @NonNull
  public final AnchorTextView labelView;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final AnchorTextView titleView;

  @NonNull
  public final MaterialCardView thirdCard;

  @Bindable
  protected BrivoNoViewModel brivoNoViewModel;

  @Bindable
  protected BrivoNoStep2ViewModel brivoNoStep2ViewModel;

  /**
   * The parameter order differs from the field order. For example, confirmButton is the second
   * argument and contentLayout the third, so callers must pass views by parameter position and not
   * by field declaration.
   */
  protected BrivoNoStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelButton, MaterialButton confirmButton, ConstraintLayout contentLayout,
      MaterialCardView firstCard, MaterialCardView secondCard, MaterialCardView thirdCard,
      AnchorTextView titleView, AnchorTextView descriptionView, AnchorTextView hintView,
      AnchorTextView labelView, AnchorTextView counterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.hintView = hintView;
    this.labelView = labelView;
    this.counterView = counterView;
  }
}
