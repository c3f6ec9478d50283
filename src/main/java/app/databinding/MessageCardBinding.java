/*
 * Exposes the views of a two-card message layout as final fields: two constraint barriers, two
 * material cards, a constraint container and three text views. It declares two bindable variables,
 * a Message entity in mMessage and a ChatItemViewModel in mDetailInfo, and leaves binding them to
 * subclasses. The constructor passes the binding component, root and observed-field count to
 * ViewDataBinding, then assigns the eight views in parameter order. The abstract class itself
 * pushes no values to the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.db.entity.Message;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

import chat.ChatItemViewModel;

public abstract class MessageCardBinding extends ViewDataBinding {

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AnchorTextView titleText;

  @NonNull
  public final AnchorTextView dateText;

  @NonNull
  public final AnchorTextView statusText;

  @Bindable
  protected Message mMessage;

  @Bindable
  protected ChatItemViewModel mDetailInfo;

  protected MessageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier topBarrier, Barrier bottomBarrier, MaterialCardView firstCard,
      MaterialCardView secondCard, ConstraintLayout container, AnchorTextView titleText,
      AnchorTextView dateText, AnchorTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.container = container;
    this.titleText = titleText;
    this.dateText = dateText;
    this.statusText = statusText;
  }
}
