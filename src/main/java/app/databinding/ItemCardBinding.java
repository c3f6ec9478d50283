/*
 * Abstract data binding for a card holding one anchor text view. A KeywordItemViewModel is held in
 * the bindable variable mItemState.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

import search.keyword.KeywordItemViewModel;

public abstract class ItemCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AnchorTextView contentText;

  @Bindable
  protected KeywordItemViewModel mItemState;

  /**
   * Passes the component, root and observed-slot count to ViewDataBinding, then keeps the card and
   * its text view.
   */
  protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, AnchorTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.contentText = contentText;
  }
}
