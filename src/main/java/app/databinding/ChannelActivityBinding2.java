/*
 * Binds a chat-channel screen's views to a ChannelActivityViewModel and two optional animation
 * factories, and sends the screen's clicks back to that model. Setters and view-model property
 * changes OR bits into mDirtyFlags under the object lock and request a rebind. executeBindings
 * then takes and clears those bits and refreshes only the views whose mask overlaps them. Bit 0
 * stands for the whole view model, bits 1 and 2 for the show and hide factories, bits 3 to 13 for
 * single view-model properties, and bit 14 for a full invalidation that also runs one-time setup.
 * Typed text flows back into the model through an inverse-binding listener.
 */
package app.databinding;

import android.animation.AnimatorSet;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ConstraintLayoutBindingAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.EditTextBindingAdaptersKt;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.channel.ChannelActivityViewModel;
import com.caldetix.jasoseol.features.channel.listadapter.MessageListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.appcompat.content.res.AppCompatResources;
import recyclerview.DecorationFactory;
import callback.ClickListener;

public class ChannelActivityBinding2 extends ChannelActivityBinding implements ClickListener.ClickHandler {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that carry ids but no bound expressions; mapBindings puts them in slots 19 to 23 of
     * the bindings array so the constructor can hand them to the superclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tooltip_layout, 19);
        sViewsWithIds.put(R.id.container_bottom, 20);
        sViewsWithIds.put(R.id.card_layout, 21);
        sViewsWithIds.put(R.id.divider_top, 22);
        sViewsWithIds.put(R.id.footer_text, 23);
    }

    /**
     * Each wraps this binding with a source id set in the constructor, which
     * _internalCallbackOnClick switches on; all are built once and reused on every pass.
     */
    private final View.OnClickListener notificationClickListener;
    private final View.OnClickListener cancelReplyClickListener;
    private final View.OnClickListener editorClickListener;
    private final View.OnClickListener sendClickListener;
    private final View.OnClickListener channelListClickListener;

    /**
     * Created lazily in executeBindings and kept for later passes; each pass only swaps the view
     * model they hold.
     */
    private LeaveChannelClickListener leaveClickHandler;
    private SearchClickListener searchClickHandler;

    public ChannelActivityBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns 24 slots, one per bound or id-bearing view,
        // which the private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ChannelActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the view model is observed, as local field 0 in setViewModel
        // and onFieldChange.
        super(bindingComponent, root, 1,
                (MaterialCardView) bindings[8],
                (MaterialCardView) bindings[10],
                (LinearLayout) bindings[21],
                (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[20],
                (MaterialCardView) bindings[6],
                (View) bindings[22],
                (View) bindings[17],
                (AppCompatEditText) bindings[16],
                (AppCompatImageView) bindings[15],
                (AppCompatImageView) bindings[4],
                (ShapeableImageView) bindings[18],
                (RecyclerView) bindings[12],
                (AnchorTextView) bindings[3],
                (AnchorTextView) bindings[19],
                (AnchorTextView) bindings[14],
                (AnchorTextView) bindings[23],
                (AnchorTextView) bindings[2]
        );
        // Fails at construction, not at the first bind, if the binding component cannot supply
        // ClickBinding, which executeBindings calls for every throttled click.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        // Clears the tags mapBindings used to find each view; the root gets its own tag from
        // setRootTag.
        this.cardTop.setTag(null);
        this.cardBottom.setTag(null);
        this.containerOne.setTag(null);
        this.cardMain.setTag(null);
        this.spacerView.setTag(null);
        this.inputEdit.setTag(null);
        this.iconLeft.setTag(null);
        this.iconRight.setTag(null);
        this.avatarImage.setTag(null);
        this.recyclerList.setTag(null);
        // Views with expressions but no public field in the superclass are kept in this class's
        // private finals.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Toolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (AnchorTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.searchButton = (AppCompatImageView) bindings[5];
        this.searchButton.setTag(null);
        this.mboundView7 = (AnchorTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.chatNotiIcon = (AppCompatImageView) bindings[9];
        this.chatNotiIcon.setTag(null);
        this.titleText.setTag(null);
        this.labelText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Source ids must match the cases of _internalCallbackOnClick: 1 channel list on cardMain,
        // 2 notification on cardTop, 3 cancel reply on iconLeft, 4 editor on spacerView, 5 send on
        // avatarImage.
        this.notificationClickListener = new ClickListener(this, 2);
        this.cancelReplyClickListener = new ClickListener(this, 3);
        this.editorClickListener = new ClickListener(this, 4);
        this.sendClickListener = new ClickListener(this, 5);
        this.channelListClickListener = new ClickListener(this, 1);
        // Sets bit 14 alone. Every mask in executeBindings contains that bit, so the first pass
        // runs the one-time setup and every other block.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setViewModel; no other local field exists,
        // so other ids report no change.
        switch (localFieldId) {
            case 0:
                return updateDirtyFlags((ChannelActivityViewModel) object, fieldId);
        }
        return false;
    }

    // Maps a changed view-model property id to its dirty bit.
    private boolean updateDirtyFlags(ChannelActivityViewModel mViewModel, int fieldId) {
        // Field id 0 means every property changed and maps to bit 0, which every property mask
        // includes. Each other id owns one bit from 8 up to 8192, bits 3 to 13. Example: a change
        // on id 305 sets 8192, which masks 0x6001 and 0x6801 pick up to refresh the editor text,
        // send background and send clickability.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 82) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 342) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 512) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        } else if (fieldId == 79) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 78) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        } else if (fieldId == 80) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        } else if (fieldId == 400) {
            synchronized (this) {
                mDirtyFlags |= 512L;
            }
            return true;
        } else if (fieldId == 401) {
            synchronized (this) {
                mDirtyFlags |= 1024L;
            }
            return true;
        } else if (fieldId == 522) {
            synchronized (this) {
                mDirtyFlags |= 2048L;
            }
            return true;
        } else if (fieldId == 166) {
            synchronized (this) {
                mDirtyFlags |= 4096L;
            }
            return true;
        } else if (fieldId == 305) {
            synchronized (this) {
                mDirtyFlags |= 8192L;
            }
            return true;
        }
        // An unknown property id leaves the flags alone and asks for no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot-and-clear under the lock: changes that arrive during the pass set fresh bits
        // and schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Fields are read once into locals so the whole pass works on one consistent set of values
        // even if a setter runs meanwhile.
        Function1<View, Animation> showAnimationCallback = this.mShowAnimationCallback;
        Function1<View, AnimatorSet> hideAnimationCallback = this.mHideAnimationCallback;
        ChannelActivityViewModel viewModel = this.mViewModel;
        // The factories are called again on each pass whose mask overlaps 0x4043 or 0x4105, so
        // each visibility refresh gets a freshly built Animation or AnimatorSet. Without a factory
        // the value stays null.
        Animation showAnimationValue = (dirtyFlags & 0x4043L) != 0L && showAnimationCallback != null
                ? showAnimationCallback.invoke(cardTop) : null;
        AnimatorSet hideAnimationValue = (dirtyFlags & 0x4105L) != 0L && hideAnimationCallback != null
                ? hideAnimationCallback.invoke(cardBottom) : null;

        int sendBackgroundColor;
        boolean hasMessage;
        boolean cardMainVisible;
        String viewModelGetReplyingDesc;
        String viewModelGetChannelTitle;
        String valueOfViewModelGetOnlineCount;
        SearchClickListener viewModelSearchClickListenerValue;
        boolean viewModelGetChannelChatNotiVisibility;
        CharSequence viewModelGetEditorHint;
        int chatNotiIconRes;
        String viewModelGetMessageContent;
        boolean editorCoverClickable;
        boolean viewModelGetReplying;
        String setHtmlTextR2String;
        int hintTextColor;
        boolean viewModelGetChannelChatTooltipVisibility;
        boolean viewModelGetUserConfirmed;
        MessageListAdapter viewModelGetListAdapter;
        LeaveChannelClickListener leaveChannelClickListenerValue;
        // 0x7fff covers bits 0 to 14. When none is set, no getter is called and the else branch
        // supplies defaults.
        if ((dirtyFlags & 0x7fffL) != 0L) {
            // 0x4801 is bit 0, bit 11 (property id 522) and bit 14, the bits that decide whether
            // the user is confirmed.
            long userConfirmedFlags = dirtyFlags & 0x4801L;
            if (userConfirmedFlags != 0L) {
                if (viewModel != null) {
                    viewModelGetUserConfirmed = viewModel.getUserConfirmed();
                } else {
                    viewModelGetUserConfirmed = false;
                }
                // Bits from 0x8000 upward go only into the local dirtyFlags copy, marking which
                // side of a condition was taken; they never reach mDirtyFlags.
                if (userConfirmedFlags != 0L) {
                    if (viewModelGetUserConfirmed) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // The hint color resource follows the confirmation state. The editor cover gets
                // the opposite value, so it takes taps only while the editor is disabled.
                if (viewModelGetUserConfirmed) {
                    hintTextColor = ViewDataBinding.getColorFromResource(inputEdit, 2131099802);
                } else {
                    hintTextColor = ViewDataBinding.getColorFromResource(inputEdit, 2131099804);
                }
                editorCoverClickable = !viewModelGetUserConfirmed;
            } else {
                hintTextColor = 0;
                editorCoverClickable = false;
                viewModelGetUserConfirmed = false;
            }
            // The listeners and the adapter need a non-null view model. With a null one all three
            // stay null, and the 0x4001 block then clears the leave and search clicks and passes a
            // null adapter.
            if ((dirtyFlags & 0x4001L) != 0L && viewModel != null) {
                leaveChannelClickListenerValue = leaveClickHandler;
                if (leaveChannelClickListenerValue == null) {
                    leaveChannelClickListenerValue = new LeaveChannelClickListener();
                    leaveClickHandler = leaveChannelClickListenerValue;
                }
                // setValue returns null only for a null model. Here the model is non-null, so the
                // cached instance comes back holding the current model.
                leaveChannelClickListenerValue = leaveChannelClickListenerValue.setValue(viewModel);
                viewModelSearchClickListenerValue = searchClickHandler;
                if (viewModelSearchClickListenerValue == null) {
                    viewModelSearchClickListenerValue = new SearchClickListener();
                    searchClickHandler = viewModelSearchClickListenerValue;
                }
                viewModelSearchClickListenerValue = viewModelSearchClickListenerValue.setValue(viewModel);
                // The adapter is read only when the model itself changes (bit 0) or on full
                // invalidation, never on single property changes.
                viewModelGetListAdapter = viewModel.getListAdapter();
            } else {
                viewModelSearchClickListenerValue = null;
                viewModelGetListAdapter = null;
                leaveChannelClickListenerValue = null;
            }
            if ((dirtyFlags & 0x4009L) != 0L) {
                if (viewModel != null) {
                    viewModelGetChannelTitle = viewModel.getChannelTitle();
                } else {
                    viewModelGetChannelTitle = null;
                }
                // The title is formatted into a string resource for mboundView7, while footerText
                // later receives the raw title.
                setHtmlTextR2String = mboundView7.getResources().getString(2131886613, viewModelGetChannelTitle);
            } else {
                setHtmlTextR2String = null;
                viewModelGetChannelTitle = null;
            }
            if ((dirtyFlags & 0x6801L) != 0L) {
                if (viewModel != null) {
                    // Bits 11 and 13 both lead here, because send clickability needs the message
                    // whenever the confirmation changes too.
                    viewModelGetMessageContent = viewModel.getMessageContent();
                } else {
                    viewModelGetMessageContent = null;
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing view model counts as an
                // empty message.
                boolean isEmpty = TextUtils.isEmpty(viewModelGetMessageContent);
                if ((dirtyFlags & 0x6001L) != 0L) {
                    dirtyFlags |= isEmpty ? 65536L : 32768L;
                }
                if ((dirtyFlags & 0x6001L) != 0L) {
                    // The send button background comes from one of two color resources, picked by
                    // whether the message is empty.
                    sendBackgroundColor = ViewDataBinding.getColorFromResource(avatarImage,
                            isEmpty ? 2131099802 : 2131100302);
                } else {
                    sendBackgroundColor = 0;
                }
                // hasMessage is combined with the confirmation state in sendClickable after this
                // if-else.
                hasMessage = !isEmpty;
                if ((dirtyFlags & 0x6801L) != 0L) {
                    if (!isEmpty) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                sendBackgroundColor = 0;
                hasMessage = false;
                viewModelGetMessageContent = null;
            }
            if ((dirtyFlags & 0x4011L) != 0L) {
                int viewModelGetOnlineCount;
                // A null view model shows as "0" after the string conversion below.
                if (viewModel != null) {
                    viewModelGetOnlineCount = viewModel.getOnlineCount();
                } else {
                    viewModelGetOnlineCount = 0;
                }
                valueOfViewModelGetOnlineCount = "" + viewModelGetOnlineCount;
            } else {
                valueOfViewModelGetOnlineCount = null;
            }
            long chatNotiEnabledFlags = dirtyFlags & 0x4081L;
            if (chatNotiEnabledFlags != 0L) {
                boolean viewModelGetChannelChatNotiEnabled;
                if (viewModel != null) {
                    viewModelGetChannelChatNotiEnabled = viewModel.getChannelChatNotiEnabled();
                } else {
                    viewModelGetChannelChatNotiEnabled = false;
                }
                if (chatNotiEnabledFlags != 0L) {
                    dirtyFlags |= viewModelGetChannelChatNotiEnabled ? 1048576L : 524288L;
                }
                // The icon resource is picked by the notification-enabled flag. It stays 0 when
                // its mask is clear, and the icon is only rebound when that mask is set.
                if (viewModelGetChannelChatNotiEnabled) {
                    chatNotiIconRes = 2131231117;
                } else {
                    chatNotiIconRes = 2131231118;
                }
            } else {
                chatNotiIconRes = 0;
            }
            // 0x5001 adds bit 12 (property id 166) for the editor hint.
            if ((dirtyFlags & 0x5001L) != 0L && viewModel != null) {
                viewModelGetEditorHint = viewModel.getEditorHint();
            } else {
                viewModelGetEditorHint = null;
            }
            if ((dirtyFlags & 0x4401L) != 0L && viewModel != null) {
                viewModelGetReplyingDesc = viewModel.getReplyingDesc();
            } else {
                viewModelGetReplyingDesc = null;
            }
            // 0x4201 adds bit 9 (property id 400). Replying drives containerOne's visibility and
            // the editor's focus request.
            if ((dirtyFlags & 0x4201L) != 0L && viewModel != null) {
                viewModelGetReplying = viewModel.getReplying();
            } else {
                viewModelGetReplying = false;
            }
            if ((dirtyFlags & 0x4021L) != 0L) {
                Integer viewModelGetTypeNumber;
                if (viewModel != null) {
                    // The type number is boxed and may be null.
                    viewModelGetTypeNumber = viewModel.getTypeNumber();
                } else {
                    viewModelGetTypeNumber = null;
                }
                // safeUnbox turns null into 0, so a missing type number hides cardMain; only the
                // value 2 shows it.
                if (ViewDataBinding.safeUnbox(viewModelGetTypeNumber) == 2) {
                    cardMainVisible = true;
                } else {
                    cardMainVisible = false;
                }
            } else {
                cardMainVisible = false;
            }
            // Notification visibility is also recomputed when the show factory changes (bit 1),
            // because the animation value is rebuilt under the same mask.
            if ((dirtyFlags & 0x4043L) != 0L) {
                viewModelGetChannelChatNotiVisibility = ViewDataBinding.safeUnbox(
                        viewModel != null ? viewModel.getChannelChatNotiVisibility() : null);
            } else {
                viewModelGetChannelChatNotiVisibility = false;
            }
            // Tooltip visibility is likewise recomputed when the hide factory changes (bit 2),
            // matching the 0x4105 mask used for hideAnimationValue.
            if ((dirtyFlags & 0x4105L) != 0L && viewModel != null) {
                viewModelGetChannelChatTooltipVisibility = viewModel.getChannelChatTooltipVisibility();
            } else {
                viewModelGetChannelChatTooltipVisibility = false;
            }
        } else {
            cardMainVisible = false;
            viewModelGetEditorHint = null;
            viewModelGetChannelChatNotiVisibility = false;
            viewModelGetChannelChatTooltipVisibility = false;
            viewModelGetListAdapter = null;
            hintTextColor = 0;
            viewModelGetReplying = false;
            editorCoverClickable = false;
            leaveChannelClickListenerValue = null;
            viewModelGetMessageContent = null;
            valueOfViewModelGetOnlineCount = null;
            viewModelGetUserConfirmed = false;
            sendBackgroundColor = 0;
            chatNotiIconRes = 0;
            viewModelGetChannelTitle = null;
            setHtmlTextR2String = null;
            hasMessage = false;
            viewModelSearchClickListenerValue = null;
            viewModelGetReplyingDesc = null;
        }
        // 0x400000 is set only when the message mask fired and the message is non-empty. Example:
        // typing "hi" sets only bit 13 (8192), so the confirmation block above was skipped and
        // left viewModelGetUserConfirmed false; it is read here before sendClickable uses it.
        if ((dirtyFlags & 0x400000L) != 0L) {
            if (viewModel != null) {
                viewModelGetUserConfirmed = viewModel.getUserConfirmed();
            }
            if ((dirtyFlags & 0x4801L) != 0L) {
                if (viewModelGetUserConfirmed) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        long messageFlags = dirtyFlags & 0x6801L;
        // Send is clickable only for a non-empty message from a confirmed user, and the value is
        // computed only when the message mask fired.
        boolean sendClickable = messageFlags != 0L ? (hasMessage ? viewModelGetUserConfirmed : false) : false;
        if ((dirtyFlags & 0x4043L) != 0L) {
            // With no animation callback set yet, the card shows or hides at once.
            if (showAnimationValue != null) {
                // The animated path is taken once a show factory has produced an Animation for
                // cardTop.
                ViewBindingAdapters2.setVisibilityWithAnimation(cardTop, viewModelGetChannelChatNotiVisibility, showAnimationValue);
            } else {
                ViewBindingAdapters2.bindVisibility(cardTop, viewModelGetChannelChatNotiVisibility);
            }
        }
        // Bit 14 is set only by invalidateAll. The click bindings, editor watcher, list layout
        // flags and toolbar setup therefore run once per full invalidation, not on property
        // changes.
        if ((dirtyFlags & 0x4000L) != 0L) {
            mBindingComponent.getClickBinding().bindThrottledClick(cardTop, notificationClickListener, null);
            // The card background color is fixed, so it is applied only with the one-time setup.
            cardTop.setCardBackgroundColor(ViewDataBinding.getColorFromResource(cardTop, 2131099797));
            mBindingComponent.getClickBinding().bindThrottledClick(cardMain, channelListClickListener, null);
            mBindingComponent.getClickBinding().bindThrottledClick(spacerView, editorClickListener, null);
            EditTextBindingAdaptersKt.setTextShadowLayer(inputEdit, 8);
            // Installs messageWatcher so that edits reach setMessageContent; the text binding
            // under 0x6001 carries values the other way.
            TextViewBindingAdapter.setTextWatcher(inputEdit, null, null, null, messageWatcher);
            mBindingComponent.getClickBinding().bindThrottledClick(iconLeft, cancelReplyClickListener, null);
            mBindingComponent.getClickBinding().bindThrottledClick(avatarImage, sendClickListener, null);
            RecyclerViewBindingAdapters.setReverseLayout(recyclerList, true);
            RecyclerViewBindingAdapters.setStackFromEnd(recyclerList, true);
            // The home indicator drawable is resolved through AppCompatResources with the
            // toolbar's own context.
            ToolbarBindingAdapters.setHomeIndicator(mboundView1, AppCompatResources.getDrawable(mboundView1.getContext(), 2131231064));
            TextBindingAdapters.setHtmlText(mboundView11, mboundView11.getResources().getString(2131887198), false, null);
            ConstraintLayoutBindingAdapter.setConstraintHorizontalBias(footerText, 0.0F);
        }
        // Same pattern as cardTop, but with an AnimatorSet for cardBottom and the tooltip
        // visibility.
        if ((dirtyFlags & 0x4105L) != 0L) {
            if (hideAnimationValue != null) {
                ViewBindingAdapters2.setVisibilityWithAnimatorSet(cardBottom, viewModelGetChannelChatTooltipVisibility, hideAnimationValue);
            } else {
                ViewBindingAdapters2.bindVisibility(cardBottom, viewModelGetChannelChatTooltipVisibility);
            }
        }
        // One flag both shows containerOne and asks inputEdit for focus.
        if ((dirtyFlags & 0x4201L) != 0L) {
            ViewBindingAdapters2.bindVisibility(containerOne, viewModelGetReplying);
            EditTextBindingAdaptersKt.setRequestFocus(inputEdit, viewModelGetReplying);
        }
        if ((dirtyFlags & 0x4021L) != 0L) {
            ViewBindingAdapters2.bindVisibility(cardMain, cardMainVisible);
        }
        // A confirmed user gets an enabled editor and an unclickable cover. An unconfirmed user
        // gets the reverse, so taps land on spacerView and reach onClickEditor through source id
        // 4.
        if ((dirtyFlags & 0x4801L) != 0L) {
            spacerView.setClickable(editorCoverClickable);
            inputEdit.setEnabled(viewModelGetUserConfirmed);
            inputEdit.setHintTextColor(hintTextColor);
        }
        if ((dirtyFlags & 0x5001L) != 0L) {
            inputEdit.setHint(viewModelGetEditorHint);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            // Editor text and send background share the 0x6001 mask because both derive from the
            // message content.
            TextViewBindingAdapter.setText(inputEdit, viewModelGetMessageContent);
            ViewBindingAdapter.setBackground(avatarImage, Converters.convertColorToDrawable(sendBackgroundColor));
        }
        // With a null view model the listener values are null, which clears the leave and search
        // clicks.
        if ((dirtyFlags & 0x4001L) != 0L) {
            mBindingComponent.getClickBinding().bindThrottledClick(iconRight, leaveChannelClickListenerValue, null);
            RecyclerViewBindingAdapters.setupRecyclerView(recyclerList, viewModelGetListAdapter, null,
                    DecorationFactory.createContextDivider(getRoot().getContext()));
            mBindingComponent.getClickBinding().bindThrottledClick(searchButton, viewModelSearchClickListenerValue, null);
        }
        // Clickability is rewritten only when a message or confirmation bit fired, so the last
        // value stays otherwise.
        if (messageFlags != 0L) {
            avatarImage.setClickable(sendClickable);
        }
        // mboundView7 and footerText both follow the channel title, one formatted and one raw.
        if ((dirtyFlags & 0x4009L) != 0L) {
            TextViewBindingAdapter.setText(mboundView7, setHtmlTextR2String);
            TextViewBindingAdapter.setText(footerText, viewModelGetChannelTitle);
        }
        if ((dirtyFlags & 0x4081L) != 0L) {
            // chatNotiIconRes is 0 only when this mask is clear, so this call always gets one of
            // the two icon resources.
            ImageBindingAdapters.bindSrcCompat(chatNotiIcon, chatNotiIconRes);
        }
        // titleText shows the online count string.
        if ((dirtyFlags & 0x4011L) != 0L) {
            TextViewBindingAdapter.setText(titleText, valueOfViewModelGetOnlineCount);
        }
        if ((dirtyFlags & 0x4401L) != 0L) {
            // labelText shows the replying description, null when there is no model.
            TextViewBindingAdapter.setText(labelText, viewModelGetReplyingDesc);
        }
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, since bit 14 alone already selects every block in
        // executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 16384L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one set by a setter before the first pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Dispatch for the five ClickListener instances; while no view model is set, a click does
        // nothing.
        switch (sourceId) {
            case 2: {
                ChannelActivityViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClickChannelChatNotification();
                }
                break;
            }
            case 3: {
                ChannelActivityViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.cancelReply();
                }
                break;
            }
            case 4: {
                ChannelActivityViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClickEditor();
                }
                break;
            }

            case 5: {
                ChannelActivityViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClickSend();
                }
                break;
            }

            case 1: {
                ChannelActivityViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Only the channel-list handler receives the clicked view.
                    viewModel.showChannelList(callbackArg_0);
                }
                break;
            }
        }
    }

    public void setShowAnimation(Function1<View, Animation> showAnimation) {

        // Bit 1 (value 2) lies in mask 0x4043, so cardTop's visibility is rebound with the new
        // factory. 21 is also the id setVariable routes here.
        this.mShowAnimationCallback = showAnimation;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setHideAnimation(Function1<View, AnimatorSet> hideAnimation) {

        // Bit 2 (value 4) lies in mask 0x4105, so cardBottom's visibility is rebound with the new
        // factory. 22 is the matching setVariable id.
        this.mHideAnimationCallback = hideAnimation;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public void setViewModel(ChannelActivityViewModel viewModel) {
        // Registers the new model as local field 0 so its property changes reach onFieldChange.
        // Bit 0 then makes every property block re-read it.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        if (21 == variableId) {
            setShowAnimation((Function1) variable);
        } else if (22 == variableId) {
            setHideAnimation((Function1) variable);
        } else if (529 == variableId) {
            setViewModel((ChannelActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The reverse side of the two-way message binding: reads the editor's text as a String and
     * pushes it into the view model, skipped while none is set.
     */
    private InverseBindingListener messageWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {

            String inputEditTextStringCallbackArg_0 = TextViewBindingAdapter.getTextString(inputEdit);
            ChannelActivityViewModel viewModel1 = mViewModel;
            if (viewModel1 != null) {
                viewModel1.setMessageContent(inputEditTextStringCallbackArg_0);
            }
        }
    };
    /**
     * Field initializers run before the constructor body, so this all-ones value is replaced by
     * invalidateAll before any pass.
     */
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout mboundView0;
    private final Toolbar mboundView1;
    private final AnchorTextView mboundView11;
    private final AppCompatImageView searchButton;
    private final AnchorTextView mboundView7;
    private final AppCompatImageView chatNotiIcon;

    /**
     * Reusable click listener that forwards to onClickLeaveChannel with the clicked view, using
     * whichever view model the last setValue stored.
     */
    public static class LeaveChannelClickListener implements View.OnClickListener {
        private ChannelActivityViewModel value;

        @Override
        public void onClick(View callbackArg_0) {

            value.onClickLeaveChannel(callbackArg_0);
        }

        public LeaveChannelClickListener setValue(ChannelActivityViewModel value) {
            this.value = value;
            // A null return lets the binding attach no listener when there is no model.
            return (value == null) ? null : this;
        }
    }

    /**
     * Same pattern as LeaveChannelClickListener, forwarding to onClickSearch.
     */
    public static class SearchClickListener implements View.OnClickListener {
        private ChannelActivityViewModel value;

        @Override
        public void onClick(View callbackArg_0) {

            value.onClickSearch(callbackArg_0);
        }

        public SearchClickListener setValue(ChannelActivityViewModel value) {
            this.value = value;
            // As with the leave listener, the caller binds null instead of this instance when the
            // model is null.
            return (value == null) ? null : this;
        }
    }
}
