/*
 * Binds one chat message row from five variables: sender name, timestamp, mine flag, message
 * entity and content. Each setter stores its value in a field of the parent binding, sets its own
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock and updates only the views whose inputs changed. The mine flag picks the two barrier
 * margins, the message's chat user supplies timeText's text and color, and the three strings go
 * straight into text views. The Message is observed in slot 0, so its own change notifications
 * also mark it dirty.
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

import com.caldetix.jasoseol.core.db.entity.ChatUser;
import com.caldetix.jasoseol.core.db.entity.Message;
import com.caldetix.jasoseol.core.ui.binding.adapter.ConstraintLayoutBindingAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

public class ChatMessageBinding extends MessageItemBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps one layout view id to binding slot 7, the card view that has no binding expression but
     * is still held by the parent; mapBindings fills an array of 8 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361987, 7);
    }
    // views
    private final AnchorTextView mboundView4;

    /**
     * Starts at -1 until the constructor's invalidateAll; bits are 0x1 message, 0x2 sender name,
     * 0x4 timestamp, 0x8 mine, 0x10 content and 0x20 full rebind.
     */
    private long mDirtyFlags = -1L;
    public ChatMessageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChatMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, the one setMessage fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (Barrier) bindings[2]
            , (Barrier) bindings[1]
            , (MaterialCardView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (AnchorTextView) bindings[5]
            , (AnchorTextView) bindings[6]
            , (AnchorTextView) bindings[3]
            );
        // mapBindings found these views by their layout tags; once the views are held in fields
        // the tags are cleared.
        this.topBarrier.setTag(null);
        this.bottomBarrier.setTag(null);
        this.mboundView4 = (AnchorTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.layout.setTag(null);
        this.titleText.setTag(null);
        this.userNameText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings writes every view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is part of every mask tested in executeBindings
                // (0x28, 0x21, 0x30, 0x24, 0x22), so this bit alone refreshes all views.
                mDirtyFlags = 0x20L;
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
            if (135 == variableId) {
                setSenderName((String) variable);
        }
        else if (143 == variableId) {
                setTimestamp((String) variable);
        }
        else if (521 == variableId) {
                setMine((Boolean) variable);
        }
        else if (304 == variableId) {
                setMessage((Message) variable);
        }
        else if (490 == variableId) {
                setContent((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSenderName(String senderName) {
        // Stored in the parent's name field, which executeBindings reads back as the text for
        // userNameText.
        this.name = senderName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    public void setTimestamp(String timestamp) {
        // Kept in the parent's content field; executeBindings shows it in titleText.
        this.content = timestamp;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    public void setMine(Boolean mine) {
        // Null is accepted here; executeBindings unboxes it to false.
        this.selected = mine;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(521);
        super.requestRebind();
    }
    public void setMessage(Message message) {
        // Registers the message in observable slot 0 before storing it, so its change
        // notifications reach onFieldChange; binding a new message moves the registration to it.
        updateRegistration(0, message);
        this.message = message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(304);
        super.requestRebind();
    }
    public void setContent(String content) {
        // Kept in the parent's time field and shown in the text view from binding slot 4.
        this.time = content;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(490);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMessageChanged((Message) object, fieldId);
        }
        return false;
    }
    private boolean onMessageChanged(Message message, int fieldId) {
        // Field id 0 means the whole object changed; specific property ids are ignored, so only a
        // full change on the message triggers a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the dirty bits under the lock, so a setter that runs during binding
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String senderName = this.name;
        String timestamp = this.content;
        Boolean mine = this.selected;
        Message message = this.message;
        String content = this.time;
        float bottomBarrierMargin = 0f;
        float topBarrierMargin = 0f;

        // 0x28 is the mine bit plus the full-rebind bit.
        long mineFlags = dirtyFlags & 0x28L;
        if (mineFlags != 0) {
                // read mine
                boolean mineSafeUnbox = ViewDataBinding.safeUnbox(mine);
                if (mineFlags != 0) {
                    dirtyFlags |= mineSafeUnbox ? 640L : 320L;
                }
                Resources resources = bottomBarrier.getResources();
                // The two dimensions swap between the barriers: a true mine value gives the bottom
                // barrier the first dimension and the top barrier the second, and false reverses
                // them.
                bottomBarrierMargin = mineSafeUnbox ? resources.getDimension(2131165285) : resources.getDimension(2131165265);
                topBarrierMargin = mineSafeUnbox ? topBarrier.getResources().getDimension(2131165265) : topBarrier.getResources().getDimension(2131165285);
        }
        long messageFlags = dirtyFlags & 0x21L;
        int userNameColor = 0;
        String userName = null;
        ChatUser messageChatUser = null;
        boolean hasChatUser = false;
        if (messageFlags != 0) {
                // read message.chatUser
                if (message != null) {
                    messageChatUser = message.getChatUser();
                }
                // A null message yields no chat user, so it is treated like a message without one.
                hasChatUser = messageChatUser != null;
                if (messageFlags != 0) {
                    // marks whether the chat user's name and color are read below
                    dirtyFlags |= hasChatUser ? 10240L : 5120L;
                }
        }
        long contentFlags = dirtyFlags & 0x30L;
        String chatUserName = (dirtyFlags & 0x800L) != 0 && messageChatUser != null ? messageChatUser.getName() : null;
        // parseColor runs only when 0x2000 was set, that is when a chat user exists; a color
        // string it cannot parse makes it throw IllegalArgumentException.
        int chatUserColor = (dirtyFlags & 0x2000L) != 0 ? Color.parseColor(messageChatUser != null ? messageChatUser.getColor() : null) : 0;
        long userFlags = dirtyFlags & 0x21L;
        if (userFlags != 0) {
                // Without a chat user timeText gets an empty string and a color from a resource
                // instead of the user's own color.
                userName = hasChatUser ? chatUserName : "";
                userNameColor = !hasChatUser ? ViewDataBinding.getColorFromResource(timeText, 2131099681) : chatUserColor;
        }
        // Margins are applied only when mine or a full rebind is dirty; otherwise both locals
        // still hold their 0f defaults.
        if ((dirtyFlags & 0x28L) != 0) {
            ConstraintLayoutBindingAdapter.setBarrierMargin(this.topBarrier, topBarrierMargin);
            ConstraintLayoutBindingAdapter.setBarrierMargin(this.bottomBarrier, bottomBarrierMargin);
        }
        if (contentFlags != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, content);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, timestamp);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.userNameText, senderName);
        }
        if (userFlags != 0) {
            TextViewBindingAdapter.setText(this.timeText, userName);
            this.timeText.setTextColor(userNameColor);
        }
    }
}
