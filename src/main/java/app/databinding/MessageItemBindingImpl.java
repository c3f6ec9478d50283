/*
 * Binds one chat message row. setVariable stores each variable in the field the base class
 * declares and, through markDirty, sets that variable's bit and requests a rebind. executeBindings
 * then applies only the groups whose bits, or the full-rebind bit 0x40, are set: placement and
 * name visibility, top margin, card colour, and the three texts. Nothing is observed, so later
 * changes inside a message or view model show only after the variable is set again or the binding
 * is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.main.viewmodels.MessageItem;

import com.caldetix.jasoseol.BR;
import com.caldetix.jasoseol.core.db.entity.ChatUser;
import com.caldetix.jasoseol.core.db.entity.Message;
import com.caldetix.jasoseol.core.ui.binding.adapter.ConstraintLayoutBindingAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.caldetix.jasoseol.newer.ui.widget.textview.LinkClickableTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of message_item, one message of the previous-chat result list. Variables (as the row
 * holder sets them): mine (isMine: the card sits at the end), shouldShowChatName (isRead: the
 * sender's name shows above the card), messageGoneMarginTop (ratio: the row's top spacing in px),
 * backgroundColor (count: the card colour), message and viewModel (state: formats the time).
 * Bits: 0x1 mine, 0x2 name shown, 0x4 spacing, 0x8 colour, 0x10 message, 0x20 view model,
 * 0x40 full rebind.
 */
public class MessageItemBindingImpl extends MessageItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Nine slots: the root at 0, then the barriers, card, container and four texts, cast in the
   * order the base constructor takes them.
   */
  public MessageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private MessageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (Barrier) bindings[2],
        (Barrier) bindings[7],
        (MaterialCardView) bindings[3],
        (ConstraintLayout) bindings[4],
        (LinkClickableTextView) bindings[5],
        (AnchorTextView) bindings[1],
        (AnchorTextView) bindings[8],
        (AnchorTextView) bindings[6]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.topBarrier.setTag(null);
    this.bottomBarrier.setTag(null);
    this.card.setTag(null);
    this.container.setTag(null);
    this.linkText.setTag(null);
    this.nameText.setTag(null);
    this.timeText.setTag(null);
    this.contentText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // A value of another type throws ClassCastException, and null is stored as null.
    if (BR.mine == variableId) {
      isMine = (Boolean) variable;
      markDirty(0x1L, variableId);
    } else if (BR.shouldShowChatName == variableId) {
      isRead = (Boolean) variable;
      markDirty(0x2L, variableId);
    } else if (BR.messageGoneMarginTop == variableId) {
      ratio = (Float) variable;
      markDirty(0x4L, variableId);
    } else if (BR.backgroundColor == variableId) {
      count = (Integer) variable;
      markDirty(0x8L, variableId);
    } else if (BR.message == variableId) {
      message = (Message) variable;
      markDirty(0x10L, variableId);
    } else if (BR.viewModel == variableId) {
      state = (MessageItem) variable;
      markDirty(0x20L, variableId);
    } else {
      return false;
    }
    return true;
  }

  /**
   * Shared by every setter branch. The bit is set under the same lock executeBindings uses to
   * snapshot and clear the flags, so a change made during a pass is kept for the next one.
   */
  private void markDirty(long bit, int variableId) {
    synchronized (this) {
      mDirtyFlags |= bit;
    }
    notifyPropertyChanged(variableId);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // safeUnbox turns null into false or zero, so an unset Boolean hides the name and places the
    // card at the start, and an unset colour gives 0.
    boolean mine = ViewDataBinding.safeUnbox(isMine);
    boolean showName = ViewDataBinding.safeUnbox(isRead);
    Message message = this.message;
    MessageItem state = this.state;

    // Mask 0x43 joins mine and name visibility, since a row that is mine hides the name whatever
    // the name flag says. For example, mine true with name true gives bias 1.0 and a hidden name.
    if ((dirtyFlags & 0x43L) != 0) {
      // Own messages sit at the end and never show a name; others start at the left.
      ConstraintLayoutBindingAdapter.setConstraintHorizontalBias(this.card, mine ? 1.0F : 0.0F);
      ViewBindingAdapters2.bindVisibility(this.nameText, showName && !mine);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      // The unboxed Float becomes the top margin; a null value gives 0.
      ViewBindingAdapters2.setLayoutMarginTop(this.mboundView0, ViewDataBinding.safeUnbox(ratio));
    }
    if ((dirtyFlags & 0x48L) != 0) {
      this.card.setCardBackgroundColor(ViewDataBinding.safeUnbox(count));
    }
    // Mask 0x70 covers the message, the view model and a full rebind, since the time needs both
    // variables; if either is null the time text is cleared.
    if ((dirtyFlags & 0x70L) != 0) {
      ChatUser chatUser = message != null ? message.getChatUser() : null;
      TextViewBindingAdapter.setText(this.nameText, chatUser != null ? chatUser.getName() : null);
      TextViewBindingAdapter.setText(this.linkText, message != null ? message.getContent() : null);
      String time = state != null && message != null ? state.formatTime(message.getCreatedAt()) : null;
      TextViewBindingAdapter.setText(this.timeText, time);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
