/*
 * Binds one chat message row to a MessageViewModel and six plain variables. The row holds a card,
 * two barriers, a container, four text views and an action button. Each setter stores its value in
 * a field of the base class and ORs a bit into dirtyFlags. The view model sits in observable slot
 * 1, and the message returned by getValidMessage is registered in slot 0 during executeBindings.
 * executeBindings takes a snapshot of the flags, derives margins, texts and a text color from the
 * dirty inputs, and writes only to views whose masks overlap; the action button calls openChannel
 * with the stored position.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;
import com.caldetix.jasoseol.core.db.entity.ChatUser;
import com.caldetix.jasoseol.core.db.entity.Message;
import com.caldetix.jasoseol.core.ui.binding.adapter.ConstraintLayoutBindingAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.channel.listadapter.MessageViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.Date;

public class MessageItemBinding5 extends MessageItemBinding4 implements ClickListener.ClickHandler {
    private static final SparseIntArray viewsWithIds = null;
    private final View.OnClickListener clickCallback;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Bits: 1 message or view-model property 304, 2 view model, 4 isVisible, 8 isMine, 16 title,
     * 32 position, 64 alpha, 128 subtitle, 256 full invalidation. executeBindings adds higher bits
     * to its local copy to record derived choices.
     */
    private long dirtyFlags;
    private final AnchorTextView mboundView7;
    private final MaterialButton actionButton;

    public MessageItemBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private MessageItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the observable slot count: slot 0 for the message and slot 1 for the
        // view model.
        super(bindingComponent, root, 2, (Barrier) bindings[2], (Barrier) bindings[1], (MaterialCardView) bindings[4], (ConstraintLayout) bindings[0], (AnchorTextView) bindings[6], (AnchorTextView) bindings[8], (AnchorTextView) bindings[3]);
        this.dirtyFlags = -1;
        this.startBarrier.setTag(null);
        this.endBarrier.setTag(null);
        this.card.setTag(null);
        this.mboundView7 = (AnchorTextView) bindings[5];
        this.mboundView7.setTag(null);
        MaterialButton materialButton = (MaterialButton) bindings[7];
        this.actionButton = materialButton;
        materialButton.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Every view mask in executeBindings includes 256, so a full invalidation rewrites
            // every view and attaches the button listener.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Seven ids are accepted, and each value is cast to its setter's type, so a value of the
        // wrong type throws ClassCastException. Any other id returns false.
        if (454 == variableId) {
            setIsVisible((Boolean) variable);
        } else if (311 == variableId) {
            setIsMine((Boolean) variable);
        } else if (143 == variableId) {
            setTitle((String) variable);
        } else if (87 == variableId) {
            setPosition((Integer) variable);
        } else if (306 == variableId) {
            setAlpha((Float) variable);
        } else if (490 == variableId) {
            setSubtitle((String) variable);
        } else if (529 != variableId) {
            return false;
        } else {
            setViewModel((MessageViewModel) variable);
        }
        return true;
    }

    public void setIsVisible(Boolean isVisible) {
        // The value is stored in isRead, which executeBindings reads for the timeText visibility
        // under mask 260.
        this.isRead = isVisible;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(454);
        super.requestRebind();
    }

    public void setIsMine(Boolean isMine) {
        this.isMine = isMine;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(311);
        super.requestRebind();
    }

    public void setTitle(String title) {
        this.firstText = title;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    public void setPosition(Integer position) {
        // Bit 32 is in no view mask. The stored position is read only when the action button is
        // tapped.
        this.badgeCount = position;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    public void setAlpha(Float alpha) {
        // The value is stored in progress, and executeBindings passes it to setGoneMarginTop on
        // the card under mask 320.
        this.progress = alpha;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(306);
        super.requestRebind();
    }

    public void setSubtitle(String subtitle) {
        this.secondText = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(490);
        super.requestRebind();
    }

    public void setViewModel(MessageViewModel ViewModel) {
        // Slot 1 routes this view model's notifications to onViewModelChange.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onMessageChange((Message) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onViewModelChange((MessageViewModel) object, fieldId);
    }

    private boolean onMessageChange(Message Message, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChange(MessageViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 304) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean isVisible = this.isRead;
        Boolean isMine = this.isMine;
        String title = this.firstText;
        Float alpha = this.progress;
        String subtitle = this.secondText;
        MessageViewModel viewModel = this.viewModel;
        // 260 is 256+4; a null isVisible unboxes to false.
        boolean visible = (dirtyFlags2 & 260) != 0 ? ViewDataBinding.safeUnbox(isVisible) : false;
        long mineFlags = dirtyFlags2 & 264;
        float alphaDefault = 0.0f;
        float endMargin;
        float startMargin;
        // 264 is 256+8. When isMine is true, the end barrier gets the first dimension resource and
        // the start barrier the second; when it is false they swap, so one pair of sizes mirrors
        // the row's side.
        if (mineFlags != 0) {
            boolean mine = ViewDataBinding.safeUnbox(isMine);
            if (mineFlags != 0) {
                dirtyFlags2 |= mine ? 17408 : 8704;
            }
            Resources resources = this.endBarrier.getResources();
            endMargin = mine ? resources.getDimension(2131165285) : resources.getDimension(2131165265);
            startMargin = mine ? this.startBarrier.getResources().getDimension(2131165265)
                    : this.startBarrier.getResources().getDimension(2131165285);
        } else {
            startMargin = 0.0f;
            endMargin = 0.0f;
        }
        // 320 is 256+64; a null alpha unboxes to 0.0.
        float alphaValue = (dirtyFlags2 & 320) != 0 ? ViewDataBinding.safeUnbox(alpha) : alphaDefault;
        long messageFlags = dirtyFlags2 & 259;
        ChatUser chatUser;
        boolean hasChatUser;
        boolean hasMessage;
        String createdAtText;
        // 259 is 256+2+1. A new view model, a message change or property 304 fetches the message
        // again and re-registers it in slot 0, so its later notifications set bit 1.
        if (messageFlags != 0) {
            Message message;
            if (viewModel != null) {
                message = viewModel.getValidMessage();
            } else {
                message = null;
            }
            updateRegistration(0, message);
            Date createdAt;
            if (message != null) {
                chatUser = message.getChatUser();
                createdAt = message.getCreatedAt();
            } else {
                createdAt = null;
                chatUser = null;
            }
            // hasChatUser starts true and drops to false when the message or its chat user is
            // null. The bits that follow record the outcomes: 4096 or 2048 for hasMessage and
            // 65536 or 32768 for hasChatUser.
            hasChatUser = true;
            hasMessage = message != null;
            if (messageFlags != 0) {
                if (hasMessage) {
                    dirtyFlags2 |= 4096;
                } else {
                    dirtyFlags2 |= 2048;
                }
            }
            if (chatUser == null) {
                hasChatUser = false;
            }
            if ((dirtyFlags2 & 259) != 0) {
                if (hasChatUser) {
                    dirtyFlags2 |= 65536;
                } else {
                    dirtyFlags2 |= 32768;
                }
            }
            // formatTime is called even when createdAt is null, which happens whenever there is no
            // message.
            createdAtText = viewModel != null ? viewModel.formatTime(createdAt) : null;
        } else {
            createdAtText = null;
            hasMessage = false;
            chatUser = null;
            hasChatUser = false;
        }
        // Name and color are read from the chat user only when the bits set above allow it.
        // Example: a message whose chat user is null sets 4096 and 32768, so textColor stays 0 and
        // nameText becomes the empty string.
        String chatUserName = (dirtyFlags2 & 65536) != 0 && chatUser != null ? chatUser.getName() : null;
        // Color.parseColor accepts strings such as #RRGGBB and throws IllegalArgumentException for
        // a string it cannot parse.
        int textColor = (dirtyFlags2 & 4096) != 0 && chatUser != null ? Color.parseColor(chatUser.getColor()) : 0;
        long textFlags = dirtyFlags2 & 259;
        String nameText;
        if (textFlags != 0) {
            // With no message, the color comes from a color resource resolved through timeText.
            if (!hasMessage) {
                textColor = ViewDataBinding.getColorFromResource(this.timeText, 2131099681);
            }
            nameText = !hasChatUser ? "" : chatUserName;
        } else {
            nameText = null;
            textColor = 0;
        }
        if ((264 & dirtyFlags2) != 0) {
            ConstraintLayoutBindingAdapter.setBarrierMargin(this.startBarrier, startMargin);
            ConstraintLayoutBindingAdapter.setBarrierMargin(this.endBarrier, endMargin);
        }
        if ((dirtyFlags2 & 320) != 0) {
            ConstraintLayoutBindingAdapter.setGoneMarginTop(this.card, alphaValue);
        }
        if ((384 & dirtyFlags2) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, subtitle);
        }
        if ((256 & dirtyFlags2) != 0) {
            // The callback is attached with plain setOnClickListener, once per full invalidation.
            this.actionButton.setOnClickListener(this.clickCallback);
        }
        if ((272 & dirtyFlags2) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if (textFlags != 0) {
            // bodyText gets the formatted time, and timeText gets the sender name with its color,
            // all under mask 259.
            TextViewBindingAdapter.setText(this.bodyText, createdAtText);
            TextViewBindingAdapter.setText(this.timeText, nameText);
            this.timeText.setTextColor(textColor);
        }
        if ((dirtyFlags2 & 260) != 0) {
            ViewBindingAdapters2.bindVisibility(this.timeText, visible);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A null position unboxes to 0, so openChannel then receives 0. A null viewModel makes the
        // tap a no-op.
        Integer position = this.badgeCount;
        MessageViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.openChannel(ViewDataBinding.safeUnbox(position));
        }
    }
}
