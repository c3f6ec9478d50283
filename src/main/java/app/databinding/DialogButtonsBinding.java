/*
 * Describes a dialog card holding a message and two buttons. It keeps the card, message and
 * buttons as final views, and the two button labels plus two Kotlin no-argument click callbacks as
 * bindable state that only subclasses or this package can write.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class DialogButtonsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AnchorTextView messageText;

  @Bindable
  protected String primaryText;

  @Bindable
  protected String secondaryText;

  @Bindable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> onPrimaryClick;

  @Bindable
  protected kotlin.jvm.functions.Function0<kotlin.Unit> onSecondaryClick;

  /**
   * The two MaterialButton parameters have the same type, so the caller's argument order alone
   * decides which view becomes primaryButton and which becomes secondaryButton.
   */
  protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton primaryButton, MaterialButton secondaryButton, MaterialCardView cardView,
      AnchorTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.cardView = cardView;
    this.messageText = messageText;
  }
}
