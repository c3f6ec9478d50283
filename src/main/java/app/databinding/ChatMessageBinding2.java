/*
 * Binds one chat message row. A Message and a ChatItemViewModel are observed objects, while two
 * plain strings fill the name and title texts. Each setter or observed change ORs a bit into
 * mDirtyFlags. executeBindings snapshots and clears those bits under the lock, then recomputes and
 * applies only the values whose masks meet them. Bits 0x1 to 0x8 belong to the four variables,
 * 0x10 to 0x80 to single view-model properties, and 0x100 is the full refresh. Higher bits only
 * record which null branch a value took during one pass.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import chat.ChatItemViewModel;

import com.caldetix.jasoseol.core.db.entity.ChatUser;
import com.caldetix.jasoseol.core.db.entity.Message;
import com.caldetix.jasoseol.core.ui.binding.adapter.ConstraintLayoutBindingAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class ChatMessageBinding2 extends MessageItemBinding6 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final AnchorTextView mTitle;

  private long mDirtyFlags = -1L;

  public ChatMessageBinding2(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ChatMessageBinding2(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The count 2 is the number of observed objects: slot 0 is the message and slot 1 the view
    // model.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.Barrier) bindings[2]
        , (androidx.constraintlayout.widget.Barrier) bindings[1]
        , (com.google.android.material.card.MaterialCardView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (AnchorTextView) bindings[6]
        , (AnchorTextView) bindings[7]
        , (AnchorTextView) bindings[3]
        );
    this.topBarrier.setTag(null);
    this.bottomBarrier.setTag(null);
    this.card.setTag(null);
    this.mTitle = (AnchorTextView) bindings[5];
    this.mTitle.setTag(null);
    this.container.setTag(null);
    this.nameText.setTag(null);
    this.timeText.setTag(null);
    this.previewText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The value is stored as mDetail and shown in nameText; bit 0x4 refreshes only that text.
   */
  public void setSender(
      @Nullable final String Detail) {
    this.mDetail = Detail;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(143);
    super.requestRebind();
  }

  public void setMessage(
      @Nullable final com.caldetix.jasoseol.core.db.entity.Message Message) {
    // Registering the message as observed slot 0 routes its change notifications to
    // onChangeMessage.
    updateRegistration(0, Message);
    this.mMessage = Message;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(304);
    super.requestRebind();
  }

  public void setCaption(
      @Nullable final String Label) {
    // Stored as mLabel and shown in mTitle; bit 0x8 refreshes only the title.
    this.mLabel = Label;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(490);
    super.requestRebind();
  }

  public void setViewModel(
      @Nullable final ChatItemViewModel Status) {
    // Observed slot 1; its property changes arrive in onChangeInfo, which sets finer bits than
    // this setter's 0x2.
    updateRegistration(1, Status);
    this.mStatus = Status;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(529);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final String detail = this.mDetail;
    final Message message = this.mMessage;
    final String label = this.mLabel;
    final ChatItemViewModel status = this.mStatus;
    String previewTextText = null;
    int previewTextColor = 0;
    boolean messageNotNull;
    boolean chatUserNotNull;
    ChatUser chatUser;

    // Runs on a message change or full refresh and notes whether message and chat user exist for
    // the later name and color steps.
    if ((dirtyFlags & 0x101L) != 0) {
      messageNotNull = message != null;
      if ((dirtyFlags & 0x101L) != 0) {
        if (messageNotNull) {
          dirtyFlags |= 0x1000L;
        }
        else {
          dirtyFlags |= 0x800L;
        }
      }
      // A null message gives a null chat user, so the preview text becomes empty below.
      chatUser = message != null ? message.getChatUser() : null;
      chatUserNotNull = chatUser != null;
      if ((dirtyFlags & 0x101L) != 0) {
        if (chatUserNotNull) {
          dirtyFlags |= 0x4000L;
        }
        else {
          dirtyFlags |= 0x2000L;
        }
      }
    }
    else {
      chatUser = null;
      chatUserNotNull = false;
      messageNotNull = false;
    }

    float topBarrierMargin;
    float bottomBarrierMargin;
    float cardGoneMarginTop;
    String timeTextText;
    boolean previewTextVisible;
    if ((dirtyFlags & 0x1f2L) != 0) {
      // 0x112 covers the view model itself, property 311 (bit 0x10) and full refresh; only getMine
      // drives the barrier margins.
      if ((dirtyFlags & 0x112L) != 0) {
        // A null view model counts as not mine.
        final boolean gone = status != null ? status.getMine() : false;
        if ((dirtyFlags & 0x112L) != 0) {
          dirtyFlags |= gone ? 0x10400L : 0x8200L;
        }
        // the two barriers swap their margins depending on the state
        final Resources resources = this.bottomBarrier.getResources();
        bottomBarrierMargin = gone ? resources.getDimension(2131165285) : resources.getDimension(2131165265);
        topBarrierMargin = gone ? this.topBarrier.getResources().getDimension(2131165265) : this.topBarrier.getResources().getDimension(2131165285);
      }
      else {
        topBarrierMargin = 0.0F;
        bottomBarrierMargin = 0.0F;
      }
      // Each property has its own mask, so a change to property 306 (bit 0x40) recomputes only the
      // gone margin. With a null view model the values fall back to 0, null or false.
      cardGoneMarginTop = (dirtyFlags & 0x142L) != 0 && status != null ? status.getMessageGoneMarginTop() : 0.0F;
      timeTextText = (dirtyFlags & 0x182L) != 0 && status != null ? status.getDate() : null;
      previewTextVisible = (dirtyFlags & 0x122L) != 0 && status != null ? status.getShouldShowChatName() : false;
    }
    else {
      timeTextText = null;
      previewTextVisible = false;
      topBarrierMargin = 0.0F;
      bottomBarrierMargin = 0.0F;
      cardGoneMarginTop = 0.0F;
    }

    // Bit 0x4000 is set only when a chat user exists, so the name is never read from a null user.
    final String chatUserName = (dirtyFlags & 0x4000L) != 0 && chatUser != null ? chatUser.getName() : null;
    // Color.parseColor throws IllegalArgumentException on an unparseable string. The color is
    // parsed only when the message is non-null, and stays 0 when that message has no user.
    final int chatUserColor = (dirtyFlags & 0x1000L) != 0 && chatUser != null ? Color.parseColor(chatUser.getColor()) : 0;
    if ((dirtyFlags & 0x101L) != 0) {
      // A missing message uses a color resource. Otherwise the user's parsed color is used, which
      // is 0 when the message has no chat user.
      previewTextColor = !messageNotNull ? ViewDataBinding.getColorFromResource(this.previewText, 2131099681) : chatUserColor;
      // Shows the chat user's name, or an empty string when there is no user.
      previewTextText = chatUserNotNull ? chatUserName : "";
    }

    // Views are touched only when their inputs changed; for example, setCaption alone (0x8)
    // updates just mTitle.
    if ((dirtyFlags & 0x112L) != 0) {
      ConstraintLayoutBindingAdapter.setBarrierMargin(this.topBarrier, topBarrierMargin);
      ConstraintLayoutBindingAdapter.setBarrierMargin(this.bottomBarrier, bottomBarrierMargin);
    }
    if ((dirtyFlags & 0x142L) != 0) {
      ConstraintLayoutBindingAdapter.setGoneMarginTop(this.card, cardGoneMarginTop);
    }
    if ((dirtyFlags & 0x108L) != 0) {
      TextViewBindingAdapter.setText(this.mTitle, label);
    }
    if ((dirtyFlags & 0x104L) != 0) {
      TextViewBindingAdapter.setText(this.nameText, detail);
    }
    if ((dirtyFlags & 0x182L) != 0) {
      TextViewBindingAdapter.setText(this.timeText, timeTextText);
    }
    if ((dirtyFlags & 0x101L) != 0) {
      TextViewBindingAdapter.setText(this.previewText, previewTextText);
      this.previewText.setTextColor(previewTextColor);
    }
    if ((dirtyFlags & 0x122L) != 0) {
      // The preview follows getShouldShowChatName and is hidden when the view model is null.
      ViewBindingAdapters2.bindVisibility(this.previewText, previewTextVisible);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x100 is part of every mask in executeBindings, so a full refresh rebinds all views.
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Routed by the registration slot chosen in setMessage and setViewModel.
        return onChangeMessage((com.caldetix.jasoseol.core.db.entity.Message) object, fieldId);
      case 1 :
        return onChangeInfo((ChatItemViewModel) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    if (143 == variableId) {
      setSender((String) variable);
    }
    else if (304 == variableId) {
      setMessage((com.caldetix.jasoseol.core.db.entity.Message) variable);
    }
    else if (490 == variableId) {
      setCaption((String) variable);
    }
    else if (529 == variableId) {
      setViewModel((ChatItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  private boolean onChangeMessage(final com.caldetix.jasoseol.core.db.entity.Message Message,
      final int fieldId) {
    // Field 0 means the whole message changed and marks bit 0x1; any other id returns false.
    switch (fieldId) {
      case 0: 
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  private boolean onChangeInfo(
      final ChatItemViewModel ViewModel,
      final int fieldId) {
    // Field 0 refreshes every value taken from the view model. Property ids 311, 454, 306 and 135
    // refresh only their own bit, and unknown ids return false.
    switch (fieldId) {
      case 0: 
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      case 311: 
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
      case 454: 
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
      case 306: 
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
      case 135: 
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    return false;
  }
}
