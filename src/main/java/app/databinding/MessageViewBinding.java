/*
 * Binds a message cell. Final fields give direct access to two barriers, two material cards, a
 * container, a LinkClickableTextView and two AnchorTextViews. Five @Bindable properties carry its
 * state: selected and enabled flags, a float ratio, an integer count and a MessageViewModel. Every
 * bindable property is a reference type, so each can be null. The constructor passes its first
 * three arguments to ViewDataBinding and stores the eight views once each.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.channel.listadapter.MessageViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.caldetix.jasoseol.newer.ui.widget.textview.LinkClickableTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class MessageViewBinding extends ViewDataBinding{

  @Bindable
  protected Boolean selected;

  @Bindable
  protected Boolean enabled;

  /**
   * Float is boxed, so an unassigned ratio reads as null rather than 0.0f, and unboxing it without
   * a check throws NullPointerException.
   */
  @Bindable
  protected Float ratio;

  /**
   * Like the ratio, an unassigned count is null, not zero.
   */
  @Bindable
  protected Integer count;

  @Bindable
  protected MessageViewModel viewModel;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final MaterialCardView topCard;

  @NonNull
  public final MaterialCardView bottomCard;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Unlike the other text fields, this one is typed as LinkClickableTextView, so code holding the
   * binding gets that class's API without a cast.
   */
  @NonNull
  public final LinkClickableTextView linkText;

  @NonNull
  public final AnchorTextView primaryText;

  @NonNull
  public final AnchorTextView secondaryText;

  protected MessageViewBinding(Object _bindingComponent, View _root,
                              int _localFieldCount, @NonNull Barrier topBarrier,
                              @NonNull Barrier bottomBarrier, @NonNull MaterialCardView topCard,
                              @NonNull MaterialCardView bottomCard, @NonNull ConstraintLayout container,
                              @NonNull LinkClickableTextView linkText, @NonNull AnchorTextView primaryText,
                              @NonNull AnchorTextView secondaryText) {
    // The super call must come first. Only the eight view parameters are stored in this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.topCard = topCard;
    this.bottomCard = bottomCard;
    this.container = container;
    this.linkText = linkText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
