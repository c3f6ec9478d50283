/*
 * Binds one chat message row: seven variables (highlight, mine, name, position, alpha, text and a
 * MessageItem view model) feed two barriers, a card, three labels, a text view and a button. Each
 * setter stores its value in a base-class field, sets one dirty bit and requests a rebind.
 * executeBindings snapshots the bits and reruns only the blocks whose masks they hit; 0x100, set
 * by invalidateAll, covers every block. The view model and the message it returns are observed in
 * slots 1 and 0, so a change reported by either sets bits and leads to a rebind. A button click
 * comes back through _internalCallbackOnClick to the view model.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;
import app.main.viewmodels.MessageItem;

import com.caldetix.jasoseol.core.db.entity.ChatUser;
import com.caldetix.jasoseol.core.db.entity.Message;
import com.caldetix.jasoseol.core.ui.binding.adapter.ConstraintLayoutBindingAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.Date;

public class ChatMessageItemBinding extends CardBarrierBinding implements ClickListener.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = null;
  }

  // views
  private final AnchorTextView mboundView5;
  private final MaterialButton mboundView7;
  // listeners
  private final View.OnClickListener mCallback88;

  public ChatMessageItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ChatMessageItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2
        , (Barrier) bindings[2]
        , (Barrier) bindings[1]
        , (MaterialCardView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (AnchorTextView) bindings[6]
        , (AnchorTextView) bindings[8]
        , (AnchorTextView) bindings[3]
        );
    this.mTopBarrier.setTag(null);
    this.mBottomBarrier.setTag(null);
    this.mCard.setTag(null);
    this.mboundView5 = (AnchorTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (MaterialButton) bindings[7];
    this.mboundView7.setTag(null);
    this.mContainer.setTag(null);
    this.mLabelOne.setTag(null);
    this.mLabelTwo.setTag(null);
    this.mLabelThree.setTag(null);
    setRootTag(root);
    // The listener gets source id 1, but _internalCallbackOnClick ignores the id because this row
    // has only one click callback.
    mCallback88 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x100L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (454 == variableId) {
          setHighlighted((java.lang.Boolean) variable);
      }
      else if (311 == variableId) {
          setMine((java.lang.Boolean) variable);
      }
      else if (143 == variableId) {
          setName((java.lang.String) variable);
      }
      else if (87 == variableId) {
          setPosition((java.lang.Integer) variable);
      }
      else if (306 == variableId) {
          setAlpha((java.lang.Float) variable);
      }
      else if (490 == variableId) {
          setText((java.lang.String) variable);
      }
      else if (529 == variableId) {
          setViewModel((MessageItem) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setHighlighted(@Nullable java.lang.Boolean Highlighted) {
    // The value is stored in mEnabledFlag with bit 0x4; executeBindings reads it back from that
    // field to set the third label's visibility.
    this.mEnabledFlag = Highlighted;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(454);
    super.requestRebind();
  }
  public void setMine(@Nullable java.lang.Boolean Mine) {
    this.mSelectedFlag = Mine;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(311);
    super.requestRebind();
  }
  public void setName(@Nullable java.lang.String Name) {
    this.mSubtitle = Name;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(143);
    super.requestRebind();
  }
  public void setPosition(@Nullable java.lang.Integer Position) {
    // Bit 0x20 is in none of the masks in executeBindings, so this rebind changes no view; the
    // position is read only when the button is clicked.
    this.mCount = Position;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(87);
    super.requestRebind();
  }
  public void setAlpha(@Nullable Float Alpha) {
    this.mScale = Alpha;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(306);
    super.requestRebind();
  }
  public void setText(@Nullable String Text) {
    this.mTitle = Text;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(490);
    super.requestRebind();
  }
  public void setViewModel(@Nullable MessageItem ViewModel) {
    // Moves observation slot 1 to the new view model so its property changes reach
    // onViewModelChanged; a null argument leaves the slot with nothing observed.
    updateRegistration(1, ViewModel);
    this.mItem = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(529);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onMessageChanged((Message) object, fieldId);
      case 1 :
        return onViewModelChanged((MessageItem) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0, the library's all-properties id, counts here. It sets 0x1, which reruns the
   * message block under mask 0x103; other ids return false and cause no rebind.
   */
  private boolean onMessageChanged(Message Message, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onViewModelChanged(MessageItem ViewModel, int fieldId) {
    // Field 0 marks the whole view model (0x2), while property 304 marks only 0x1. Either one is
    // enough, because mask 0x103 rereads the message from the view model.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
      case 304: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        java.lang.Boolean highlighted = this.mEnabledFlag;
        java.lang.Boolean mine = this.mSelectedFlag;
        java.lang.String name = this.mSubtitle;
        Float alpha = this.mScale;
        java.lang.String text = this.mTitle;
        MessageItem viewModel = this.mItem;
        // Read only when a highlight change or a reset is pending. Otherwise it stays false, but
        // the visibility call below is skipped under the same mask, so that default is never
        // applied.
        boolean highlightedSafeUnbox = (dirtyFlags & 0x104L) != 0 ? safeUnbox(highlighted) : false;
        float topBarrierMargin = 0;
        float bottomBarrierMargin = 0;
        float alphaSafeUnbox = 0;
        Message message = null;
        Date messageCreatedAt = null;
        ChatUser messageChatUser = null;
        boolean messageNotNull = false;
        boolean chatUserNotNull = false;
        java.lang.String viewModelFormatTime = null;
        java.lang.String chatUserNameText = null;

        if((dirtyFlags & 0x108L) != 0) {
                boolean mineSafeUnbox = safeUnbox(mine);
            if((dirtyFlags & 0x108L) != 0) {
                if(mineSafeUnbox) {
                        dirtyFlags |= 0x4400L;
                }
                else {
                        dirtyFlags |= 0x2200L;
                }
            }
                Resources resources = mBottomBarrier.getResources();
                // The two dimension resources swap between the barriers: when mine is true the
                // bottom barrier gets the first and the top the second, and when mine is false
                // they trade places. A null mine unboxes to false and takes the false branch.
                bottomBarrierMargin = mineSafeUnbox ? resources.getDimension(2131165285) : resources.getDimension(2131165265);
                topBarrierMargin = mineSafeUnbox ? mTopBarrier.getResources().getDimension(2131165265)
                        : mTopBarrier.getResources().getDimension(2131165285);
        }
        if((dirtyFlags & 0x140L) != 0) {
                alphaSafeUnbox = safeUnbox(alpha);
        }
        // Mask 0x103 is a message change (0x1), a view model change (0x2) or a reset. The message
        // is fetched again and registered in slot 0, which replaces the message observed before.
        if((dirtyFlags & 0x103L) != 0) {
                if (viewModel != null) {
                    message = viewModel.getMessage();
                }
                updateRegistration(0, message);
                if (message != null) {
                    messageChatUser = message.getChatUser();
                    messageCreatedAt = message.getCreatedAt();
                }
                // Bit 0x1000 means a message exists and 0x10000 means it has a chat user; the name
                // and color lines below test these bits rather than the booleans.
                messageNotNull = message != null;
            if((dirtyFlags & 0x103L) != 0) {
                if(messageNotNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                chatUserNotNull = messageChatUser != null;
            if((dirtyFlags & 0x103L) != 0) {
                if(chatUserNotNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // formatTime is called with a null date when the view model exists but has no
                // message.
                viewModelFormatTime = viewModel != null ? viewModel.formatTime(messageCreatedAt) : null;
        }
        // Example: a message with a user sets both 0x1000 and 0x10000, so the name is read and the
        // color parsed. A message without a user sets 0x1000 and 0x8000, so the name stays null
        // and the color falls back below.
        java.lang.String chatUserName = (dirtyFlags & 0x10000L) != 0 && messageChatUser != null
                ? messageChatUser.getName() : null;
        // The 0x1000 bit is set above only when a message exists. In that case a present chat user's
        // color must be a string Color.parseColor accepts, such as "#RRGGBB", or it throws
        // IllegalArgumentException.
        int chatUserColor = (dirtyFlags & 0x1000L) != 0 && messageChatUser != null
                ? Color.parseColor(messageChatUser.getColor()) : 0;
        if((dirtyFlags & 0x103L) != 0) {
            if(!messageNotNull || !chatUserNotNull) {
                // With no message or chat user, the label falls back to a color resource instead of
                // the user's color.
                chatUserColor = getColorFromResource(mLabelThree, 2131099681);
            }
            chatUserNameText = chatUserNotNull ? chatUserName : "";
        }
        else {
            chatUserColor = 0;
        }
        if ((dirtyFlags & 0x108L) != 0) {
            ConstraintLayoutBindingAdapter.setBarrierMargin(this.mTopBarrier, topBarrierMargin);
            ConstraintLayoutBindingAdapter.setBarrierMargin(this.mBottomBarrier, bottomBarrierMargin);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // The alpha variable, stored in mScale, is used as the card's gone-margin-top and not
            // as an opacity.
            ConstraintLayoutBindingAdapter.setGoneMarginTop(this.mCard, alphaSafeUnbox);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, text);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // This runs only under the reset bit, which invalidateAll in the constructor supplies,
            // so the listener is attached on the first pass and left alone afterwards.
            this.mboundView7.setOnClickListener(mCallback88);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.mLabelOne, name);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // The time, the user name and the color are set together, all from values worked out
            // in the 0x103 block above.
            TextViewBindingAdapter.setText(this.mLabelTwo, viewModelFormatTime);
            TextViewBindingAdapter.setText(this.mLabelThree, chatUserNameText);
            this.mLabelThree.setTextColor(chatUserColor);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.mLabelThree, highlightedSafeUnbox);
        }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    java.lang.Integer position = this.mCount;
    MessageItem viewModel = this.mItem;
    // With no view model the click is dropped; a null position is passed to onChannelClick as it
    // is.
    if (viewModel != null) {
        viewModel.onChannelClick(position);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
