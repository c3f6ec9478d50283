/*
 * Binds one chat message row from five variables (own, reactionCount, highlighted, dimAlpha,
 * viewModel) and three observed objects: the view model, its valid message and its valid target
 * message. Setters and field-change handlers set bits in a shared dirty mask under the object lock
 * and request a rebind. executeBindings snapshots and clears that mask, sets further bits in its
 * local copy from intermediate results, and then writes only the text, colours, constraints and
 * visibility whose bits are set. Long clicks on the top card, long clicks on links in the link
 * text, and clicks on the bottom card call back into the view model through the three callback
 * methods at the end.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.caldetix.jasoseol.core.db.entity.ChatUser;
import com.caldetix.jasoseol.core.db.entity.Message;
import com.caldetix.jasoseol.core.db.entity.TargetMessage;
import com.caldetix.jasoseol.features.channel.listadapter.MessageViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.caldetix.jasoseol.newer.ui.widget.textview.LinkClickableTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.functions.Function0;
import callback.ClickListener;

import java.util.Date;

/**
 * Implements ClickHandler so that the ClickListener built in the constructor can call
 * _internalCallbackOnClick when the bottom card is clicked.
 */
@SuppressWarnings("unchecked")
public class MessageItemBinding3 extends MessageViewBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds = null;
    /**
     * Pending-change mask shared by the setters, the field-change handlers and executeBindings,
     * and guarded by the object lock. 0x1 target message, 0x2 message, 0x4 view model, 0x8 own,
     * 0x10 reactionCount, 0x20 highlighted, 0x40 dimAlpha, 0x80 message field 282, 0x100 view
     * model field 399, 0x200 full rebind. The constructor's invalidateAll replaces the all-ones
     * start value with 0x200.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final AnchorTextView likesText;
    @NonNull
    private final ShapeableImageView avatarView;
    @NonNull
    private final AnchorTextView contentText;
    @NonNull
    private final View bubbleView;
    // listeners
    @Nullable
    private final View.OnLongClickListener longClickListener;
    @Nullable
    private final Function0<Boolean> mentionHandler;
    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * mapBindings fills a 12-slot array indexed by each view's binding tag, with no included
     * layouts and no extra id-mapped views.
     */
    public MessageItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewIds));
    }
    private MessageItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves three observable registration slots: 0 target message, 1 message, 2 view
        // model. These match the updateRegistration calls and the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (Barrier) bindings[2]
            , (Barrier) bindings[1]
            , (MaterialCardView) bindings[4]
            , (MaterialCardView) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (LinkClickableTextView) bindings[7]
            , (AnchorTextView) bindings[8]
            , (AnchorTextView) bindings[3]
        );
        // Each view's tag is cleared after mapBindings has used it to find the view.
        this.topBarrier.setTag(null);
        this.bottomBarrier.setTag(null);
        this.topCard.setTag(null);
        this.bottomCard.setTag(null);
        this.likesText = (AnchorTextView) bindings[10];
        this.likesText.setTag(null);
        this.avatarView = (ShapeableImageView) bindings[11];
        this.avatarView.setTag(null);
        this.contentText = (AnchorTextView) bindings[5];
        this.contentText.setTag(null);
        this.bubbleView = (View) bindings[6];
        this.bubbleView.setTag(null);
        this.container.setTag(null);
        this.linkText.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // listeners
        longClickListener = view -> onLongClick(1, view);
        mentionHandler = () -> resolveHighlight(2);
        clickListener = new ClickListener(this, 3);
        // Schedules the first bind so that every view is filled before the row is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x200 is set, but every mask tested in executeBindings includes 0x200,
                // so a full invalidate re-evaluates every expression.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings copies and clears the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id selects one typed setter, and an argument of the wrong type fails the cast with
        // ClassCastException. For an id not listed here nothing is stored and false is returned.
        if (454 == variableId) {
            setOwn((Boolean) variable);
        }
        else if (34 == variableId) {
            setReactionCount((Integer) variable);
        }
        else if (311 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (306 == variableId) {
            setDimAlpha((Float) variable);
        }
        else if (529 == variableId) {
            setViewModel((MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration, so the cast for each
        // case matches the object registered there.
        switch (localFieldId) {
            case 0 :
                return onChangeTargetMessage((TargetMessage) object, fieldId);
            case 1 :
                return onChangeMessage((Message) object, fieldId);
            case 2 :
                return onChangeViewModel((MessageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MessageViewModel ViewModel, int fieldId) {
        // fieldId 0 means any property of the object may have changed, so the view-model bit is
        // raised. The specific ids raise only the narrower bits listed on the mask field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 304) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 399) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 484) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessage(Message Message, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 282) {
            // Property 282 of the message raises 0x80, which is part of the masks for the message
            // and like-count branches.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTargetMessage(TargetMessage TargetMessage, int fieldId) {
        // The target message has no property-specific handling, so only a whole-object change
        // (fieldId 0) marks it dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores into the superclass field selected. Like every setter here, it marks its bit before
     * requesting a rebind, so the pending bind sees the new value.
     */
    public void setOwn(@Nullable Boolean Own) {
        this.selected = Own;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(454);
        super.requestRebind();
    }
    /**
     * Stored in count. executeBindings uses this value as the top card background colour when the
     * view model reports not visible.
     */
    public void setReactionCount(@Nullable Integer ReactionCount) {
        this.count = ReactionCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Stored in enabled. It drives the mirrored layout branch under mask 0x220 and the long-click
     * arguments.
     */
    public void setHighlighted(@Nullable Boolean Highlighted) {
        this.enabled = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(311);
        super.requestRebind();
    }
    /**
     * Stored in ratio, and later applied as the top card's gone top margin.
     */
    public void setDimAlpha(@Nullable Float DimAlpha) {
        this.ratio = DimAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(306);
        super.requestRebind();
    }
    public void setViewModel(@Nullable MessageViewModel ViewModel) {
        // Moves the slot 2 observer from the previous view model to this one, or removes it when
        // null, so only the current view model's changes reach onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setter called during binding
            // marks fresh work for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean own = this.selected;
        Integer reactionCount = this.count;
        Boolean highlighted = this.enabled;
        Float dimAlpha = this.ratio;
        MessageViewModel viewModel = this.viewModel;
        boolean ownUnboxed;
        // Own is unboxed only when its bit or a full rebind is pending. A null own becomes false
        // through safeUnbox.
        if ((dirtyFlags & 0x208L) != 0L) {
            ownUnboxed = ViewDataBinding.safeUnbox(own);
        } else {
            ownUnboxed = false;
        }
        // Bits 0x20 and 0x200 gate the layout branch. The ORs below set higher bits that exist
        // only in the local copy and record which way a condition went, so later blocks can test
        // them.
        long highlightedDirty = dirtyFlags & 0x220L;
        float topBarrierMargin;
        float bottomBarrierMargin;
        float topCardBias;
        float bottomCardBias;
        int contentTextColor;
        int bubbleColor;
        int linkColor;
        float primaryTextMarginStart;
        float primaryTextMarginEnd;
        MaterialCardView startToEndView;
        MaterialCardView endToStartView;
        if (highlightedDirty != 0L) {
            boolean highlightedUnboxed = ViewDataBinding.safeUnbox(highlighted);
            if (highlightedDirty != 0L) {
                // true mirrors the row against false. The top barrier and bottom barrier margins
                // swap, the card biases flip between 1 and 0, the primary text margins swap, and
                // the primary text is constrained after the top card instead of before it.
                if (highlightedUnboxed) {
                    dirtyFlags |= 0xaa88800028a000L;
                } else {
                    dirtyFlags |= 0x55444000145000L;
                }
            }
            if ((dirtyFlags & 0x1000000L) != 0L) {
                if (highlightedUnboxed) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            Resources bottomBarrierResources = this.bottomBarrier.getResources();
            bottomBarrierMargin = highlightedUnboxed ? bottomBarrierResources.getDimension(2131165285) : bottomBarrierResources.getDimension(2131165265);
            contentTextColor = highlightedUnboxed ? ViewDataBinding.getColorFromResource(this.contentText, 2131099692) : ViewDataBinding.getColorFromResource(this.contentText, 2131099803);
            Resources topBarrierResources = this.topBarrier.getResources();
            topBarrierMargin = highlightedUnboxed ? topBarrierResources.getDimension(2131165265) : topBarrierResources.getDimension(2131165285);
            bubbleColor = highlightedUnboxed ? ViewDataBinding.getColorFromResource(this.bubbleView, 2131099693) : ViewDataBinding.getColorFromResource(this.bubbleView, 2131099692);
            endToStartView = highlightedUnboxed ? null : this.topCard;
            linkColor = highlightedUnboxed ? ViewDataBinding.getColorFromResource(this.linkText, 2131099692) : ViewDataBinding.getColorFromResource(this.linkText, 2131099694);
            startToEndView = highlightedUnboxed ? this.topCard : null;
            topCardBias = highlightedUnboxed ? 1.0F : 0.0F;
            bottomCardBias = highlightedUnboxed ? 0.0F : 1.0F;
            primaryTextMarginStart = highlightedUnboxed ? this.primaryText.getResources().getDimension(2131165265) : this.primaryText.getResources().getDimension(2131165284);
            primaryTextMarginEnd = highlightedUnboxed ? this.primaryText.getResources().getDimension(2131165284) : this.primaryText.getResources().getDimension(2131165265);
        } else {
            // Placeholder values for when the layout branch is not dirty. They are never applied,
            // because the block that writes them is guarded by the same mask.
            bottomBarrierMargin = 0.0F;
            primaryTextMarginStart = 0.0F;
            primaryTextMarginEnd = 0.0F;
            topBarrierMargin = 0.0F;
            topCardBias = 0.0F;
            bottomCardBias = 0.0F;
            endToStartView = null;
            startToEndView = null;
            contentTextColor = 0;
            bubbleColor = 0;
            linkColor = 0;
        }
        // A null dimAlpha unboxes to 0.0.
        float dimAlphaUnboxed = (dirtyFlags & 0x240L) != 0L ? ViewDataBinding.safeUnbox(dimAlpha) : 0.0F;
        boolean messageNonNull;
        Message message;
        boolean likeCountSmall;
        boolean isVisible;
        String displayText;
        String timeText;
        int likeCount;
        if ((dirtyFlags & 0x3b7L) != 0L) {
            // Display text needs only the view model (0x4) or a full rebind.
            if ((dirtyFlags & 0x204L) != 0L && viewModel != null) {
                displayText = viewModel.getDisplayText();
            } else {
                displayText = null;
            }
            if ((dirtyFlags & 0x286L) != 0L) {
                if (viewModel != null) {
                    // Registering the message in slot 1 after fetching it means later changes to
                    // that message object trigger onChangeMessage.
                    message = viewModel.getValidMessage();
                } else {
                    message = null;
                }
                updateRegistration(1, message);
                messageNonNull = message != null;
                if ((dirtyFlags & 0x206L) != 0L) {
                    // A non-null message enables the bits for the chat-user, name-colour, content
                    // and reaction lookups below. A null message enables the alternate bits, and
                    // those values are then filled with defaults.
                    dirtyFlags |= messageNonNull ? 2207747538944L : 1103873769472L;
                }
                if ((dirtyFlags & 0x286L) != 0L) {
                    dirtyFlags |= messageNonNull ? 137438953472L : 68719476736L;
                }
                if (message != null) {
                    likeCount = message.getLikeCount();
                } else {
                    likeCount = 0;
                }
                // The like count is reduced to two cases. For example 42 sets bit 0x800000000 and
                // becomes the text "42", while 150 sets the other bit and the text is later
                // replaced by a string resource.
                likeCountSmall = likeCount <= 99;
                if ((dirtyFlags & 0x286L) != 0L) {
                    dirtyFlags |= likeCountSmall ? 34359738368L : 17179869184L;
                }
                if ((dirtyFlags & 0x206L) != 0L) {
                    Date createdAt;
                    if (message != null) {
                        createdAt = message.getCreatedAt();
                    } else {
                        createdAt = null;
                    }
                    if (viewModel != null) {
                        // formatTime is given the message's creation date, or null when there is
                        // no message, and the view model decides the text for that case.
                        timeText = viewModel.formatTime(createdAt);
                    } else {
                        timeText = null;
                    }
                } else {
                    timeText = null;
                }
            } else {
                timeText = null;
                message = null;
                likeCountSmall = false;
                likeCount = 0;
                messageNonNull = false;
            }
            if ((dirtyFlags & 0x335L) != 0L) {
                if (viewModel != null) {
                    isVisible = viewModel.isVisible();
                } else {
                    isVisible = false;
                }
                if ((dirtyFlags & 0x314L) != 0L) {
                    // Not visible enables the reaction-count unboxing (bit 0x400) for the top card
                    // colour. Visible enables the colour-resource branch.
                    dirtyFlags |= isVisible ? 2048L : 1024L;
                }
                if ((dirtyFlags & 0x324L) != 0L) {
                    if (isVisible) {
                        // The not-visible bit 0x1000000 is the one that later enables the
                        // highlighted-dependent link text colour.
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x305L) != 0L) {
                    // Only the not-visible bit 0x40000000 leads to the target message being
                    // fetched, so a visible row never shows the target views.
                    dirtyFlags |= isVisible ? 2147483648L : 1073741824L;
                }
            } else {
                isVisible = false;
            }
        } else {
            message = null;
            timeText = null;
            displayText = null;
            likeCount = 0;
            likeCountSmall = false;
            messageNonNull = false;
            isVisible = false;
        }
        ChatUser chatUser;
        boolean hasChatUser;
        int nameColor;
        // Reached only if the non-null-message branch set bit 0x20000 or 0x20000000000.
        if ((dirtyFlags & 0x20000020000L) != 0L) {
            if (message != null) {
                chatUser = message.getChatUser();
            } else {
                chatUser = null;
            }
            hasChatUser = (dirtyFlags & 0x20000L) != 0L && chatUser != null;
            if ((dirtyFlags & 0x20000000000L) != 0L) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so the chat user's colour must be in a form it accepts. A missing chat user
                // falls back to a colour resource.
                nameColor = chatUser != null ? Color.parseColor(chatUser.getColor()) : ViewDataBinding.getColorFromResource(this.secondaryText, 2131099681);
            } else {
                nameColor = 0;
            }
        } else {
            chatUser = null;
            hasChatUser = false;
            nameColor = 0;
        }
        String content = (dirtyFlags & 0x200000000L) != 0L && message != null ? message.getContent() : null;
        boolean hasTarget;
        if ((dirtyFlags & 0x40000000L) != 0L) {
            TargetMessage targetMessage;
            if (viewModel != null) {
                targetMessage = viewModel.getValidTargetMessage();
            } else {
                targetMessage = null;
            }
            // Registering the target message in slot 0 routes its changes to
            // onChangeTargetMessage.
            updateRegistration(0, targetMessage);
            hasTarget = targetMessage != null;
        } else {
            hasTarget = false;
        }
        // A reaction exists when the message's reaction id is non-null.
        boolean hasReaction = (dirtyFlags & 0x8000000L) != 0L && (message != null ? message.getReactionId() : null) != null;
        int reactionCountUnboxed;
        if ((dirtyFlags & 0x400L) != 0L) {
            reactionCountUnboxed = ViewDataBinding.safeUnbox(reactionCount);
        } else {
            reactionCountUnboxed = 0;
        }
        int linkTextColor;
        if ((dirtyFlags & 0x1000000L) != 0L) {
            boolean highlightedUnboxed = ViewDataBinding.safeUnbox(highlighted);
            if ((dirtyFlags & 0x220L) != 0L) {
                if (highlightedUnboxed) {
                    dirtyFlags |= 0xaa88800028a000L;
                } else {
                    dirtyFlags |= 0x55444000145000L;
                }
            }
            if ((dirtyFlags & 0x1000000L) != 0L) {
                if (highlightedUnboxed) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            // Set only when the row is not visible. It picks one of two colour resources by
            // highlighted, and a visible row overrides it later.
            linkTextColor = ViewDataBinding.getColorFromResource(this.linkText, highlightedUnboxed ? 2131100354 : 2131099805);
        } else {
            linkTextColor = 0;
        }
        String likeCountText;
        if ((dirtyFlags & 0x800000000L) != 0L) {
            // Decimal text of the count, used only for counts up to 99.
            likeCountText = "" + likeCount;
        } else {
            likeCountText = null;
        }
        // A zero like count keeps the likes text hidden. For example, a count of 0 gives false
        // even when the message exists.
        boolean likesPositive = (dirtyFlags & 0x2000000000L) != 0L && likeCount > 0;
        // For a visible row the colour comes from a resource. Otherwise the reaction count integer
        // itself is the background colour, and a null count gives 0.
        int cardBackgroundColor = (dirtyFlags & 0x314L) != 0L ? isVisible ? ViewDataBinding.getColorFromResource(this.topCard, 2131099797) : reactionCountUnboxed : 0;
        long messageDirty = dirtyFlags & 0x206L;
        int likesTextColor;
        int bottomCardColor;
        int avatarColor;
        if (messageDirty != 0L) {
            // Without a message, chat-user and reaction are forced false, content becomes an empty
            // string, and the name colour falls back to the resource. The views are then cleared
            // rather than left with old data.
            if (!messageNonNull) {
                hasChatUser = false;
            }
            if (!messageNonNull) {
                hasReaction = false;
            }
            if (!messageNonNull) {
                content = "";
            }
            if (!messageNonNull) {
                nameColor = ViewDataBinding.getColorFromResource(this.secondaryText, 2131099681);
            }
            if (messageDirty != 0L) {
                // A present chat user enables the bit for the name lookup below. Otherwise the
                // name text becomes empty.
                dirtyFlags |= hasChatUser ? 35184372088832L : 17592186044416L;
            }
            if ((dirtyFlags & 0x206L) != 0L) {
                dirtyFlags |= hasReaction ? 720575940916150272L : 360287970458075136L;
            }
            // The avatar background, likes text colour and bottom card colour each switch between
            // two colour resources depending on whether the message has a reaction.
            avatarColor = ViewDataBinding.getColorFromResource(this.avatarView, hasReaction ? 2131099694 : 2131099799);
            likesTextColor = ViewDataBinding.getColorFromResource(this.likesText, hasReaction ? 2131100312 : 2131099803);
            if (hasReaction) {
                bottomCardColor = ViewDataBinding.getColorFromResource(this.bottomCard, 2131099691);
            } else {
                bottomCardColor = ViewDataBinding.getColorFromResource(this.bottomCard, 2131099799);
            }
        } else {
            content = null;
            bottomCardColor = 0;
            avatarColor = 0;
            likesTextColor = 0;
            nameColor = 0;
            hasChatUser = false;
        }
        long linkTextColorDirty = dirtyFlags & 0x324L;
        if (linkTextColorDirty != 0L) {
            // A visible row uses a fixed colour resource. A non-visible row keeps the
            // highlighted-based colour chosen earlier.
            if (isVisible) {
                linkTextColor = ViewDataBinding.getColorFromResource(this.linkText, 2131099802);
            }
        } else {
            linkTextColor = 0;
        }
        long targetDirty = dirtyFlags & 0x305L;
        boolean showTarget;
        if (targetDirty != 0L) {
            // The target views are shown only when the row is not visible and a target message
            // exists.
            showTarget = isVisible ? false : hasTarget;
        } else {
            showTarget = false;
        }
        long likesDirty = dirtyFlags & 0x286L;
        boolean likesVisible;
        if (likesDirty != 0L) {
            if (!likeCountSmall) {
                // Counts above 99 show a string resource instead of the number.
                likeCountText = this.likesText.getResources().getString(2131886948);
            }
            // Likes are shown only for an existing message with a positive count.
            likesVisible = !messageNonNull ? false : likesPositive;
        } else {
            likeCountText = null;
            likesVisible = false;
        }
        String name;
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            if (message != null) {
                // The chat user is read again here, because the earlier read runs only under its
                // own bits.
                chatUser = message.getChatUser();
            }
            if (chatUser != null) {
                name = chatUser.getName();
            } else {
                name = null;
            }
        } else {
            name = null;
        }
        // Empty when there is no chat user, and untouched (null) when the message bits are clean,
        // because the name is written only under the same mask.
        String nameText = messageDirty != 0L ? hasChatUser ? name : "" : null;
        if ((dirtyFlags & 0x220L) != 0L) {
            // The adapters receive the branch values chosen above, so highlighted switches between
            // two constraint and margin arrangements together.
            com.caldetix.jasoseol.core.ui.binding.adapter.ConstraintLayoutBindingAdapter.setBarrierMargin(this.topBarrier, topBarrierMargin);
            com.caldetix.jasoseol.core.ui.binding.adapter.ConstraintLayoutBindingAdapter.setBarrierMargin(this.bottomBarrier, bottomBarrierMargin);
            com.caldetix.jasoseol.core.ui.binding.adapter.ConstraintLayoutBindingAdapter.setConstraintHorizontalBias(this.topCard, topCardBias);
            com.caldetix.jasoseol.core.ui.binding.adapter.ConstraintLayoutBindingAdapter.setConstraintHorizontalBias(this.bottomCard, bottomCardBias);
            this.contentText.setTextColor(contentTextColor);
            ViewBindingAdapter.setBackground(this.bubbleView, Converters.convertColorToDrawable(bubbleColor));
            this.linkText.setLinkTextColor(linkColor);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.setLayoutMarginStart(this.primaryText, primaryTextMarginStart);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.setLayoutMarginEnd(this.primaryText, primaryTextMarginEnd);
            com.caldetix.jasoseol.core.ui.binding.adapter.ConstraintLayoutBindingAdapter.setConstraintStartToEndOf(this.primaryText, startToEndView);
            com.caldetix.jasoseol.core.ui.binding.adapter.ConstraintLayoutBindingAdapter.setConstraintEndToStartOf(this.primaryText, endToStartView);
        }
        if ((dirtyFlags & 0x200L) != 0L) {
            // Listeners, stroke colour and stroke width do not depend on any variable, so they are
            // set only on a full rebind.
            this.topCard.setOnLongClickListener(longClickListener);
            this.topCard.setStrokeColor(ViewDataBinding.getColorFromResource(this.topCard, 2131099691));
            this.topCard.setStrokeWidth((int) this.topCard.getResources().getDimension(2131165269));
            this.bottomCard.setOnClickListener(clickListener);
            com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters.setLinkLongClickListener(this.linkText, this.mentionHandler);
        }
        if ((dirtyFlags & 0x314L) != 0L) {
            this.topCard.setCardBackgroundColor(cardBackgroundColor);
        }
        if ((dirtyFlags & 0x240L) != 0L) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ConstraintLayoutBindingAdapter.setGoneMarginTop(this.topCard, dimAlphaUnboxed);
        }
        if (messageDirty != 0L) {
            this.bottomCard.setCardBackgroundColor(bottomCardColor);
            this.likesText.setTextColor(likesTextColor);
            ViewBindingAdapter.setBackground(this.avatarView, Converters.convertColorToDrawable(avatarColor));
            TextViewBindingAdapter.setText(this.linkText, content);
            TextViewBindingAdapter.setText(this.primaryText, timeText);
            TextViewBindingAdapter.setText(this.secondaryText, nameText);
            this.secondaryText.setTextColor(nameColor);
        }
        if (likesDirty != 0L) {
            TextViewBindingAdapter.setText(this.likesText, likeCountText);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.likesText, likesVisible);
        }
        if ((dirtyFlags & 0x204L) != 0L) {
            TextViewBindingAdapter.setText(this.contentText, displayText);
        }
        if (targetDirty != 0L) {
            // The content text and bubble view are shown and hidden together.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.contentText, showTarget);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.bubbleView, showTarget);
        }
        if (linkTextColorDirty != 0L) {
            this.linkText.setTextColor(linkTextColor);
        }
        if ((dirtyFlags & 0x208L) != 0L) {
            // The secondary text (the name) is visible according to own.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.secondaryText, ownUnboxed);
        }
    }

    // callback impls
    public final boolean onLongClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        Boolean highlighted = this.enabled;
        // Returns what the view model reports for a long click with the highlighted flag and the
        // current valid message. Returning false without a view model leaves the long click
        // unconsumed.
        MessageViewModel viewModel = this.viewModel;
        boolean handled;
        if (viewModel != null) {
            Message message = viewModel.getValidMessage();
            handled = viewModel.onLongClick(ViewDataBinding.safeUnbox(highlighted), message);
        } else {
            handled = false;
        }
        return handled;
    }
    /**
     * Same result as onLongClick, but typed as a Function0 result so it can serve as the link
     * text's long-click handler.
     */
    public final Boolean resolveHighlight(int sourceId) {
        // localize variables for thread safety
        Boolean highlighted = this.enabled;
        MessageViewModel viewModel = this.viewModel;
        boolean handled;
        if (viewModel != null) {
            Message message = viewModel.getValidMessage();
            handled = viewModel.onLongClick(ViewDataBinding.safeUnbox(highlighted), message);
        } else {
            handled = false;
        }
        return handled;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        MessageViewModel viewModel = this.viewModel;
        // Clicks on the bottom card pass the current valid message to the view model's
        // notifyReaction. Without a view model the click does nothing.
        if (viewModel != null) {
            viewModel.notifyReaction(viewModel.getValidMessage());
        }
    }
}
