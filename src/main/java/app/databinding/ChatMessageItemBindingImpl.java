/*
 * Binds one chat message row. It takes a Message and a ChatItemViewModel, observes both, and
 * writes the message text, sender name and color, like count, date labels, card colors and
 * left-or-right placement into the views. Setters and observer callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings then swaps the flags out under the lock and
 * derives values for the bits that are set, adding derived bits to its local copy. It then writes
 * only the views whose masks are hit; the 0x200 bit from invalidateAll is included in each mask
 * that guards a view write.
 */
package app.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import chat.ChatItemViewModel;
import com.caldetix.jasoseol.core.db.entity.ChatUser;
import com.caldetix.jasoseol.core.db.entity.Message;
import com.caldetix.jasoseol.core.ui.binding.adapter.CardStrokeBindingAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.ConstraintLayoutBindingAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Adds to the base class the three views that have no public field there, plus the dirty-flag
 * word. Bit 0x1 is a new message and 0x2 a new view model. 0x4 and 0x8 are two message fields,
 * 0x10 through 0x100 are five view-model fields, and 0x200 is a full invalidation.
 */
public class ChatMessageItemBindingImpl extends MessageCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ShapeableImageView profileImage;
    private final AnchorTextView messageText;
    private final AnchorTextView likeCountText;
    /**
     * Outside the constructor, this field is read and written only under synchronized(this);
     * executeBindings works on a local copy with the same name.
     */
    private long mDirtyFlags;

    public ChatMessageItemBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks root and fills an 11-slot array with the tagged views; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ChatMessageItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot indices must match the layout's binding tags: slots 2, 1, 4, 8, 0, 6, 7 and 3 go to
        // the base-class fields, and 10, 5 and 9 to the private fields below. The 2 is the number
        // of observed local fields, the message and the view model.
        super(bindingComponent, root, 2, (Barrier)bindings[2], (Barrier)bindings[1], (MaterialCardView)bindings[4], (MaterialCardView)bindings[8], (ConstraintLayout)bindings[0], (AnchorTextView)bindings[6], (AnchorTextView)bindings[7], (AnchorTextView)bindings[3]);
        // -1 marks everything dirty only until invalidateAll at the end replaces it with the
        // single 0x200 bit.
        this.mDirtyFlags = -1L;
        // Each bound view's tag is reset to null once mapBindings has used it to find the view.
        this.bottomBarrier.setTag(null);
        this.topBarrier.setTag(null);
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.profileImage = (ShapeableImageView)bindings[10];
        this.profileImage.setTag(null);
        this.messageText = (AnchorTextView)bindings[5];
        this.messageText.setTag(null);
        this.likeCountText = (AnchorTextView)bindings[9];
        this.likeCountText.setTag(null);
        this.container.setTag(null);
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Variable id 304 goes to setMessage and 529 to setViewModel. Any other id returns false,
        // telling the caller the variable is not part of this layout; a value of the wrong type
        // fails at the cast.
        if (304 == variableId) {
            this.setMessage((Message)variable);
        }
        else {
            if (529 != variableId) {
                return false;
            }
            this.setViewModel((ChatItemViewModel)variable);
        }
        return true;
    }

    public void setMessage(final Message message) {
        // Registering under local slot 0 replaces whatever was observed there, so later field
        // changes of this message arrive in onFieldChange with localFieldId 0.
        this.updateRegistration(0, message);
        this.mMessage = message;
        synchronized (this) {
            // Bit 0x1 alone re-reads every message-derived value, because it sits in masks 0x217,
            // 0x201 and 0x209.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(304);
        // The bit is set before the rebind is requested, so the pass that runs sees it.
        super.requestRebind();
    }

    public void setViewModel(final ChatItemViewModel viewModel) {
        // Slot 1 pairs with the localFieldId 1 branch in onFieldChange.
        this.updateRegistration(1, viewModel);
        this.mDetailInfo = viewModel;
        synchronized (this) {
            // Bit 0x2 is in every view-model mask (0x212, 0x242, 0x282, 0x222, 0x302). It is also
            // in 0x217, because the message text color depends on the mine flag.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200 already sits in each mask that writes a view, so
            // earlier bits add nothing.
            this.mDirtyFlags = 512L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the message and 1 the view
        // model. Any other slot reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return this.onChangeViewModel((ChatItemViewModel)object, fieldId);
        }
        return this.onChangeMessage((Message)object, fieldId);
    }

    private boolean onChangeMessage(final Message message, final int fieldId) {
        // Field id 0 sets the same bit as replacing the message, so every message-derived view is
        // rebound. 398 (bit 0x4) refreshes only the removed styling, and 282 (bit 0x8) only the
        // like count. Returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 398) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 282) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(final ChatItemViewModel chatItemViewModel, final int fieldId) {
        // Each field id maps to one bit and to the views it drives: 311 to 0x10 (mine flag and
        // layout side), 454 to 0x20 (name visibility), 306 to 0x40 (gone margin top), 135 to 0x80
        // (date text) and 377 to 0x100 (reaction highlight colors).
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (fieldId == 311) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 454) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (fieldId == 306) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        if (fieldId == 135) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        if (fieldId == 377) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a change arriving while views
            // are being written sets fresh bits and triggers its own rebind instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Message message = this.mMessage;
        final ChatItemViewModel detailInfo = this.mDetailInfo;
        String likeLabel = null;
        boolean removed;
        ChatUser chatUser;
        boolean hasChatUser;
        int likeCount;
        boolean likeCountFits;
        boolean likeVisible;
        String content;
        // First phase, message values. 0x21F is the union of the three message masks below, so
        // nothing is read from the message when only view-model bits are set.
        if ((0x21FL & mDirtyFlags) != 0x0L) {
            final long removeFlags = mDirtyFlags & 0x217L;
            if (removeFlags != 0x0L) {
                // a remove status other than 1 switches to the fixed colors below
                removed = (message != null ? message.getRemoveStatus() : 0) != 1;
                // The outcome is recorded as extra bits in the local copy. When not removed,
                // 0x1000400 turns on the mine-based text color (0x1000000) and card tint (0x400)
                // computed further down; when removed, those bits stay off and fixed colors apply.
                // A null message reads status 0 and so counts as removed.
                if (removeFlags != 0x0L) {
                    if (removed) {
                        mDirtyFlags |= 0x2000800L;
                    }
                    else {
                        mDirtyFlags |= 0x1000400L;
                    }
                }
            }
            else {
                removed = false;
            }
            final long userFlags = mDirtyFlags & 0x201L;
            if (userFlags != 0x0L) {
                // A null message leaves chatUser and content null, which then counts as having no
                // chat user.
                if (message != null) {
                    chatUser = message.getChatUser();
                    content = message.getContent();
                }
                else {
                    chatUser = null;
                    content = null;
                }
                hasChatUser = chatUser != null;
                if (userFlags != 0x0L) {
                    // 8589967360 is 0x200008000 and 4294983680 is 0x100004000. With a chat user,
                    // the 0x8000 bit enables reading the name and 0x200000000 enables parsing its
                    // color. Without one, neither of those bits is set and the fallbacks near the
                    // end apply.
                    mDirtyFlags |= hasChatUser ? 8589967360L : 4294983680L;
                }
            }
            else {
                chatUser = null;
                content = null;
                hasChatUser = false;
            }
            final long likeFlags = mDirtyFlags & 0x209L;
            if (likeFlags != 0x0L) {
                if (message != null) {
                    likeCount = message.getLikeCount();
                }
                else {
                    likeCount = 0;
                }
                // A count of 0 hides the label, 42 fits and shows "42", and 150 fails the 99 limit
                // and shows a fixed string resource. The fits case also sets 0x800000000, the only
                // bit that builds the number string below.
                likeVisible = likeCount != 0;
                likeCountFits = likeCount <= 99;
                if (likeFlags != 0x0L) {
                    if (likeCountFits) {
                        mDirtyFlags |= 0x800000000L;
                    }
                    else {
                        mDirtyFlags |= 0x400000000L;
                    }
                }
            }
            else {
                likeCount = 0;
                likeCountFits = false;
                likeVisible = false;
            }
        }
        else {
            content = null;
            chatUser = null;
            likeCount = 0;
            likeCountFits = false;
            removed = false;
            hasChatUser = false;
            likeVisible = false;
        }
        float secondCardBias = 0.0f;
        float bottomBarrierMargin;
        boolean otherSide;
        int secondCardStrokeColor;
        float firstCardBias;
        boolean nameVisible;
        float topBarrierMargin;
        float topMargin;
        boolean mine;
        int profileBackgroundColor;
        String infoText;
        // Second phase, view-model values. 0x3F2 is 0x2 plus the five field bits plus 0x200, and
        // each value is read only when its own mask matches. A null view model yields 0 margin, a
        // null date and a hidden name.
        if ((mDirtyFlags & 0x3F2L) != 0x0L) {
            topMargin = (mDirtyFlags & 0x242L) != 0x0L && detailInfo != null ? detailInfo.getMessageGoneMarginTop() : 0.0f;
            infoText = (mDirtyFlags & 0x282L) != 0x0L && detailInfo != null ? detailInfo.getDate() : null;
            nameVisible = (mDirtyFlags & 0x222L) != 0x0L && detailInfo != null ? detailInfo.getShouldShowChatName() : false;
            if ((mDirtyFlags & 0x212L) != 0x0L) {
                if (detailInfo != null) {
                    mine = detailInfo.getMine();
                }
                else {
                    mine = false;
                }
                if ((mDirtyFlags & 0x1000000L) != 0x0L) {
                    if (mine) {
                        mDirtyFlags |= 0x2000L;
                    }
                    else {
                        mDirtyFlags |= 0x1000L;
                    }
                }
                if ((mDirtyFlags & 0x212L) != 0x0L) {
                    if (mine) {
                        mDirtyFlags |= 0x202A0000L;
                    }
                    else {
                        mDirtyFlags |= 0x10150000L;
                    }
                }
                if ((mDirtyFlags & 0x400L) != 0x0L) {
                    if (mine) {
                        mDirtyFlags |= 0x80000000L;
                    }
                    else {
                        mDirtyFlags |= 0x40000000L;
                    }
                }
                // The two barriers swap the same pair of dimension resources, and the cards take
                // opposite biases. With mine true, the first card sits at bias 1.0 and the second
                // at 0.0; for other users' messages it is the reverse.
                bottomBarrierMargin = this.bottomBarrier.getResources().getDimension(mine ? 2131165265 : 2131165285);
                otherSide = !mine;
                topBarrierMargin = this.topBarrier.getResources().getDimension(mine ? 2131165285 : 2131165265);
                firstCardBias = mine ? 1.0f : 0.0f;
                secondCardBias = mine ? 0.0f : 1.0f;
            }
            else {
                otherSide = false;
                mine = false;
                bottomBarrierMargin = 0.0f;
                topBarrierMargin = 0.0f;
                firstCardBias = 0.0f;
            }
            // getReactionMine chooses between two colors for the profile image background and two
            // for the second card's stroke; a null view model counts as not highlighted.
            final long highlightFlags = mDirtyFlags & 0x302L;
            if (highlightFlags != 0x0L) {
                boolean highlighted;
                if (detailInfo != null) {
                    highlighted = detailInfo.getReactionMine();
                }
                else {
                    highlighted = false;
                }
                if (highlightFlags != 0x0L) {
                    mDirtyFlags |= highlighted ? 142606336L : 71303168L;
                }
                profileBackgroundColor = ViewDataBinding.getColorFromResource(this.profileImage, highlighted ? 2131099694 : 2131099799);
                secondCardStrokeColor = highlighted ? ViewDataBinding.getColorFromResource(this.secondCard, 2131099691)
                        : ViewDataBinding.getColorFromResource(this.secondCard, 2131099799);
            }
            else {
                secondCardStrokeColor = 0;
                profileBackgroundColor = 0;
            }
        }
        else {
            infoText = null;
            secondCardStrokeColor = 0;
            otherSide = false;
            profileBackgroundColor = 0;
            mine = false;
            nameVisible = false;
            secondCardBias = 0.0f;
            bottomBarrierMargin = 0.0f;
            topMargin = 0.0f;
            topBarrierMargin = 0.0f;
            firstCardBias = 0.0f;
        }
        // The name is read only when the chat-user branch set bit 0x8000.
        String userName = (mDirtyFlags & 0x8000L) != 0x0L && chatUser != null ? chatUser.getName() : null;
        String likeCountString;
        if ((mDirtyFlags & 0x800000000L) != 0x0L) {
            likeCountString = "" + likeCount;
        }
        else {
            likeCountString = null;
        }
        int userColor;
        if ((mDirtyFlags & 0x200000000L) != 0x0L) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // the user's color must be in a form it accepts, such as #RRGGBB.
            userColor = Color.parseColor(chatUser != null ? chatUser.getColor() : null);
        }
        else {
            userColor = 0;
        }
        int sideTextColor;
        int firstCardTint;
        // Runs only for a message that is not removed. If only the message changed, the 0x212
        // block above did not run and mine is still false. So mine is read again here before
        // choosing the text color and first card tint for own versus other messages.
        if ((mDirtyFlags & 0x1000400L) != 0x0L) {
            if (detailInfo != null) {
                mine = detailInfo.getMine();
            }
            if ((mDirtyFlags & 0x1000000L) != 0x0L) {
                if (mine) {
                    mDirtyFlags |= 0x2000L;
                }
                else {
                    mDirtyFlags |= 0x1000L;
                }
            }
            if ((mDirtyFlags & 0x212L) != 0x0L) {
                if (mine) {
                    mDirtyFlags |= 0x202A0000L;
                }
                else {
                    mDirtyFlags |= 0x10150000L;
                }
            }
            if ((mDirtyFlags & 0x400L) != 0x0L) {
                if (mine) {
                    mDirtyFlags |= 0x80000000L;
                }
                else {
                    mDirtyFlags |= 0x40000000L;
                }
            }
            if ((mDirtyFlags & 0x1000000L) != 0x0L) {
                if (mine) {
                    sideTextColor = ViewDataBinding.getColorFromResource(this.messageText, 2131100354);
                }
                else {
                    sideTextColor = ViewDataBinding.getColorFromResource(this.messageText, 2131099805);
                }
            }
            else {
                sideTextColor = 0;
            }
            if ((mDirtyFlags & 0x400L) != 0x0L) {
                if (mine) {
                    firstCardTint = ViewDataBinding.getColorFromResource(this.firstCard, 2131099694);
                }
                else {
                    firstCardTint = ViewDataBinding.getColorFromResource(this.firstCard, 2131099690);
                }
            }
            else {
                firstCardTint = 0;
            }
        }
        else {
            firstCardTint = 0;
            sideTextColor = 0;
        }
        // A removed message gets a fixed card tint and a fixed text color. Otherwise the
        // side-based values computed above are applied.
        final long styleFlags = mDirtyFlags & 0x217L;
        int messageTextColor;
        if (styleFlags != 0x0L) {
            if (removed) {
                firstCardTint = ViewDataBinding.getColorFromResource(this.firstCard, 2131099797);
            }
            messageTextColor = removed ? ViewDataBinding.getColorFromResource(this.messageText, 2131099802) : sideTextColor;
        }
        else {
            firstCardTint = 0;
            messageTextColor = 0;
        }
        // Without a chat user, the name label becomes an empty string in a fixed color instead of
        // null, so any previous name is replaced.
        final long messageFlags = mDirtyFlags & 0x201L;
        if (messageFlags != 0x0L) {
            if (!hasChatUser) {
                userName = "";
            }
            if (!hasChatUser) {
                userColor = ViewDataBinding.getColorFromResource(this.dateText, 2131099681);
            }
        }
        else {
            userName = null;
            userColor = 0;
        }
        final long likeCountFlags = mDirtyFlags & 0x209L;
        if (likeCountFlags != 0x0L) {
            if (likeCountFits) {
                likeLabel = likeCountString;
            }
            else {
                likeLabel = this.likeCountText.getResources().getString(2131886948);
            }
        }
        // Second half: each group of view writes is guarded by the same mask that computed its
        // values, so a view is touched only when an input it depends on changed.
        if ((mDirtyFlags & 0x212L) != 0x0L) {
            ConstraintLayoutBindingAdapter.setBarrierMargin(this.bottomBarrier, bottomBarrierMargin);
            ConstraintLayoutBindingAdapter.setBarrierMargin(this.topBarrier, topBarrierMargin);
            ConstraintLayoutBindingAdapter.setConstraintHorizontalBias(this.firstCard, firstCardBias);
            ConstraintLayoutBindingAdapter.setConstraintHorizontalBias(this.secondCard, secondCardBias);
            // Own messages show statusText and other users' messages show titleText; both receive
            // the same date text further down. dateText follows the first card's bias.
            ViewBindingAdapters2.bindVisibility(this.statusText, mine);
            ViewBindingAdapters2.bindVisibility(this.titleText, otherSide);
            ConstraintLayoutBindingAdapter.setConstraintHorizontalBias(this.dateText, firstCardBias);
        }
        if (styleFlags != 0x0L) {
            // setBackgroundTintList exists only from API 21, so on older devices the card tint is
            // left unchanged.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.firstCard.setBackgroundTintList(Converters.convertColorToColorStateList(firstCardTint));
            }
            this.messageText.setTextColor(messageTextColor);
        }
        if ((mDirtyFlags & 0x242L) != 0x0L) {
            ConstraintLayoutBindingAdapter.setGoneMarginTop(this.firstCard, topMargin);
        }
        if ((mDirtyFlags & 0x302L) != 0x0L) {
            CardStrokeBindingAdapter.setCardStrokeColor(this.secondCard, secondCardStrokeColor);
            ViewBindingAdapter.setBackground(this.profileImage, Converters.convertColorToDrawable(profileBackgroundColor));
        }
        if (messageFlags != 0x0L) {
            // dateText carries the sender name and color here; its visibility is set separately
            // from nameVisible.
            TextViewBindingAdapter.setText(this.messageText, content);
            TextViewBindingAdapter.setText(this.dateText, userName);
            this.dateText.setTextColor(userColor);
        }
        if (likeCountFlags != 0x0L) {
            TextViewBindingAdapter.setText(this.likeCountText, likeLabel);
            ViewBindingAdapters2.bindVisibility(this.likeCountText, likeVisible);
        }
        if ((mDirtyFlags & 0x282L) != 0x0L) {
            TextViewBindingAdapter.setText(this.statusText, infoText);
            TextViewBindingAdapter.setText(this.titleText, infoText);
        }
        if ((mDirtyFlags & 0x222L) != 0x0L) {
            ViewBindingAdapters2.bindVisibility(this.dateText, nameVisible);
        }
    }

    static {
        // There are no included layouts and no id-only views, so every view mapBindings returns
        // comes from a binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
