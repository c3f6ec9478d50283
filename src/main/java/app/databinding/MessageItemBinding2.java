/*
 * Exposes the views of a message item as final fields: two constraint barriers, a card, its layout
 * and three text views. It also carries five @Bindable properties: a selection flag, a name, a
 * Message entity, a time string and a content string. The constructor forwards the binding
 * component, root view and local field count to ViewDataBinding and then stores each view once.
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

public abstract class MessageItemBinding2 extends ViewDataBinding{

  /**
   * A boxed Boolean rather than boolean, so the property can also hold null, which is its value
   * before anything is assigned.
   */
  @Bindable
  protected Boolean selected;

  @Bindable
  protected String name;

  @Bindable
  protected Message message;

  @Bindable
  protected String time;

  @Bindable
  protected String content;

  /**
   * Barriers are ConstraintLayout helpers positioned from the views they reference and draw
   * nothing themselves. They are still kept here so code can reach them like the other views.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AnchorTextView titleText;

  @NonNull
  public final AnchorTextView bodyText;

  @NonNull
  public final AnchorTextView timeText;

  protected MessageItemBinding2(Object _bindingComponent, View _root,
                               int _localFieldCount, @NonNull Barrier topBarrier,
                               @NonNull Barrier bottomBarrier, @NonNull MaterialCardView card,
                               @NonNull ConstraintLayout layout, @NonNull AnchorTextView titleText,
                               @NonNull AnchorTextView bodyText, @NonNull AnchorTextView timeText) {
    // ViewDataBinding must be constructed before any field assignment. The seven views are then
    // stored in the same order they are declared.
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.card = card;
    this.layout = layout;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.timeText = timeText;
  }
}
