/*
 * Binds a row of up to four channel cards and a header title to a ManagersChatItemViewModel
 * presenter. Each card stays visible only while its channel is non-null, and its icon loads the
 * channel's image url. Two labels per card show the last message and the last chat name, both
 * computed by the presenter for that channel. Five observable slots feed onFieldChange, which sets
 * bits in mDirtyFlags, and executeBindings rewrites only the cards whose masks overlap those bits.
 * Card clicks return through _internalCallbackOnClick to presenter.onItemClick with the matching
 * channel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;
import com.caldetix.jasoseol.core.db.entity.Channel;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;
import app.channel.viewmodel.ManagersChatItemViewModel;

public class ChannelCardBinding extends ChannelSelectBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps six id-only views to slots 18–23. These are passed to the base class, and nothing in
     * this class writes to them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Source id 1. It passes mFirstChannel to onItemClick.
     */
    @Nullable
    private final View.OnClickListener firstCardClickListener;
    /**
     * Source id 4. It passes mFourthChannel to onItemClick.
     */
    @Nullable
    private final View.OnClickListener fourthCardClickListener;
    /**
     * Source id 2. It passes mSecondChannel to onItemClick.
     */
    @Nullable
    private final View.OnClickListener secondCardClickListener;
    /**
     * Source id 3. It passes mThirdChannel to onItemClick.
     */
    @Nullable
    private final View.OnClickListener thirdCardClickListener;
    /**
     * Pending-work bits. Bit 1 is the first channel, 2 the fourth, 4 the third and 8 the second.
     * Bit 16 is a new presenter or its field 0, 32 is presenter field 490, and 64 is a full
     * rebind.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout rootCard;

    public ChannelCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a 24-element array, and the private constructor unpacks it by index.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0 of a channel counts, so a Channel notification for any other single field is
     * ignored and redraws nothing.
     */
    private boolean onFirstChannelChanged(Channel channel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Called for observable slot 3, which setSecondChannel registers. It sets bit 8, the same bit
     * that setSecondChannel sets.
     */
    private boolean onFourthChannelChanged(Channel channel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Called for slot 2, which setThirdChannel registers, and sets that setter's bit 4.
     */
    private boolean onThirdChannelChanged(Channel channel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Called for observable slot 1, which setFourthChannel registers. It sets bit 2, the same bit
     * that setFourthChannel sets.
     */
    private boolean onSecondChannelChanged(Channel channel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Field 0 sets bit 16, which refreshes all presenter-derived text. Field 490 sets bit 32,
     * which only the title mask 112 includes.
     */
    private boolean onPresenterChanged(ManagersChatItemViewModel managersChatItemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId != 490) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    /**
     * Source ids 1–4 pick the first to fourth channel. The channel is read at click time and
     * passed even if null, while a null presenter drops the click.
     */
    @Override // callback.ClickListener.ClickHandler
    public final void _internalCallbackOnClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId == 4) {
                        ManagersChatItemViewModel presenter = this.mChannelSelection;
                        Channel channel = this.mFourthChannel;
                        if (presenter != null) {
                            presenter.onItemClick(channel);
                        }
                    }
                } else {
                    Channel channel = this.mThirdChannel;
                    ManagersChatItemViewModel presenter = this.mChannelSelection;
                    if (presenter != null) {
                        presenter.onItemClick(channel);
                    }
                }
            } else {
                Channel channel = this.mSecondChannel;
                ManagersChatItemViewModel presenter = this.mChannelSelection;
                if (presenter != null) {
                    presenter.onItemClick(channel);
                }
            }
        } else {
            Channel channel = this.mFirstChannel;
            ManagersChatItemViewModel presenter = this.mChannelSelection;
            if (presenter != null) {
                presenter.onItemClick(channel);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The variables are read once into locals, so one pass sees a consistent set even if a
        // setter runs at the same time.
        Channel firstChannel = this.mFirstChannel;
        Channel fourthChannel = this.mFourthChannel;
        Channel thirdChannel = this.mThirdChannel;
        Channel secondChannel = this.mSecondChannel;
        ManagersChatItemViewModel presenter = this.mChannelSelection;
        // 81 is 64|16|1, which matches a new first channel, a new presenter or a full rebind. The
        // image and visibility depend only on the channel, so they also need 65 (64|1). For
        // example, dirty = 16 gives 16&81 = 16, so the texts are recomputed, but 16&65 = 0, so the
        // image is left alone.
        long firstChannelFlags = dirtyFlags & 81;
        String firstImageUrl;
        boolean firstVisible;
        if (firstChannelFlags != 0 && (dirtyFlags & 65) != 0) {
            firstImageUrl = firstChannel != null ? firstChannel.getImageUrl() : null;
            firstVisible = firstChannel != null;
        } else {
            firstImageUrl = null;
            firstVisible = false;
        }
        // The same pattern for the fourth card: 82 = 64|16|2 and 66 = 64|2.
        long fourthChannelFlags = dirtyFlags & 82;
        String fourthImageUrl;
        boolean fourthVisible;
        if (fourthChannelFlags != 0 && (dirtyFlags & 66) != 0) {
            fourthImageUrl = fourthChannel != null ? fourthChannel.getImageUrl() : null;
            fourthVisible = fourthChannel != null;
        } else {
            fourthImageUrl = null;
            fourthVisible = false;
        }
        // The third card uses 84 = 64|16|4 and 68 = 64|4.
        long thirdChannelFlags = dirtyFlags & 84;
        boolean thirdVisible;
        String thirdImageUrl;
        if (thirdChannelFlags != 0 && (dirtyFlags & 68) != 0) {
            thirdVisible = thirdChannel != null;
            thirdImageUrl = thirdChannel != null ? thirdChannel.getImageUrl() : null;
        } else {
            thirdImageUrl = null;
            thirdVisible = false;
        }
        // The second card uses 88 = 64|16|8 and 72 = 64|8.
        long secondChannelFlags = dirtyFlags & 88;
        boolean secondVisible;
        String secondImageUrl;
        if (secondChannelFlags != 0 && (dirtyFlags & 72) != 0) {
            secondVisible = secondChannel != null;
            secondImageUrl = secondChannel != null ? secondChannel.getImageUrl() : null;
        } else {
            secondImageUrl = null;
            secondVisible = false;
        }
        String thirdMessage;
        String secondMessage;
        String fourthMessage;
        String firstChatName;
        String thirdChatName;
        String secondChatName;
        String fourthChatName;
        String title;
        String firstMessage;
        // 127 is the union of all bits. When none is set, every text stays null and is never
        // written.
        if ((dirtyFlags & 127) != 0) {
            // The message and chat name come from the presenter rather than the channel, which is
            // why these texts also refresh when only the presenter changes.
            if (thirdChannelFlags != 0 && presenter != null) {
                thirdChatName = presenter.getLastChatName(thirdChannel);
                thirdMessage = presenter.getLastMessageText(thirdChannel);
            } else {
                thirdMessage = null;
                thirdChatName = null;
            }
            if (secondChannelFlags != 0 && presenter != null) {
                secondChatName = presenter.getLastChatName(secondChannel);
                secondMessage = presenter.getLastMessageText(secondChannel);
            } else {
                secondMessage = null;
                secondChatName = null;
            }
            if (fourthChannelFlags != 0 && presenter != null) {
                fourthChatName = presenter.getLastChatName(fourthChannel);
                fourthMessage = presenter.getLastMessageText(fourthChannel);
            } else {
                fourthMessage = null;
                fourthChatName = null;
            }
            // 112 is 64|32|16, so the title follows a new presenter or its field 490 but ignores
            // channel changes.
            if ((dirtyFlags & 112) != 0 && presenter != null) {
                title = presenter.getTitle();
            } else {
                title = null;
            }
            if (firstChannelFlags != 0 && presenter != null) {
                firstMessage = presenter.getLastMessageText(firstChannel);
                firstChatName = presenter.getLastChatName(firstChannel);
            } else {
                firstChatName = null;
                firstMessage = null;
            }
        } else {
            firstChatName = null;
            fourthMessage = null;
            thirdMessage = null;
            secondMessage = null;
            thirdChatName = null;
            secondChatName = null;
            fourthChatName = null;
            title = null;
            firstMessage = null;
        }
        // Visibility and the icon image are written together. The trailing arguments to
        // bindImageUrl are the same fixed values for all four icons.
        if ((dirtyFlags & 65) != 0) {
            ViewBindingAdapters2.bindVisibility(this.firstCard, firstVisible);
            ImageBindingAdapters.bindImageUrl(this.fifthIcon, firstImageUrl, 0.0f, null, null, null, 0, 0, 4, null);
        }
        // Bit 64 comes only from invalidateAll, so the throttled click listeners are attached once
        // per full rebind.
        if ((dirtyFlags & 64) != 0) {
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.firstCard, this.firstCardClickListener, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.secondCard, this.secondCardClickListener, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.thirdCard, this.thirdCardClickListener, null);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.fourthCard, this.fourthCardClickListener, null);
        }
        if ((dirtyFlags & 72) != 0) {
            ViewBindingAdapters2.bindVisibility(this.secondCard, secondVisible);
            ImageBindingAdapters.bindImageUrl(this.sixthIcon, secondImageUrl, 0.0f, null, null, null, 0, 0, 4, null);
        }
        if ((dirtyFlags & 68) != 0) {
            ViewBindingAdapters2.bindVisibility(this.thirdCard, thirdVisible);
            ImageBindingAdapters.bindImageUrl(this.seventhIcon, thirdImageUrl, 0.0f, null, null, null, 0, 0, 4, null);
        }
        if ((dirtyFlags & 66) != 0) {
            ViewBindingAdapters2.bindVisibility(this.fourthCard, fourthVisible);
            ImageBindingAdapters.bindImageUrl(this.eighthIcon, fourthImageUrl, 0.0f, null, null, null, 0, 0, 4, null);
        }
        // The first channel's last message goes into the title view and its chat name into
        // fourthLabel. The other cards follow: second to firstLabel and fifthLabel, third to
        // secondLabel and sixthLabel, fourth to thirdLabel and seventhLabel.
        if (firstChannelFlags != 0) {
            TextViewBindingAdapter.setText(this.title, firstMessage);
            TextViewBindingAdapter.setText(this.fourthLabel, firstChatName);
        }
        if (secondChannelFlags != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, secondMessage);
            TextViewBindingAdapter.setText(this.fifthLabel, secondChatName);
        }
        if (thirdChannelFlags != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, thirdMessage);
            TextViewBindingAdapter.setText(this.sixthLabel, thirdChatName);
        }
        if (fourthChannelFlags != 0) {
            TextViewBindingAdapter.setText(this.thirdLabel, fourthMessage);
            TextViewBindingAdapter.setText(this.seventhLabel, fourthChatName);
        }
        // eighthLabel holds the header title from presenter.getTitle.
        if ((dirtyFlags & 112) != 0) {
            TextViewBindingAdapter.setText(this.eighthLabel, title);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Stays true until executeBindings has consumed every pending bit.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // Sets exactly 64 and replaces any pending bits. Every mask in executeBindings includes
        // 64, so the next pass rewrites all cards and attaches the clicks.
        synchronized (this) {
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }
    /**
     * Registers slot 0, sets bit 1 and announces variable id 74 before requesting a rebind.
     */
    public void setFirstChannel(@Nullable Channel channel) {
        updateRegistration(0, channel);
        this.mFirstChannel = channel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    /**
     * Registers slot 3 but sets bit 8. onFieldChange routes slot 3 to a handler that also sets bit
     * 8, so both paths refresh the second card.
     */
    public void setSecondChannel(@Nullable Channel channel) {
        updateRegistration(3, channel);
        this.mSecondChannel = channel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    /**
     * Registers slot 2, sets bit 4 and announces variable id 76.
     */
    public void setThirdChannel(@Nullable Channel channel) {
        updateRegistration(2, channel);
        this.mThirdChannel = channel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    /**
     * Registers slot 1 but sets bit 2, which matches the bit that slot 1's handler sets. It
     * announces variable id 77.
     */
    public void setFourthChannel(@Nullable Channel channel) {
        updateRegistration(1, channel);
        this.mFourthChannel = channel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Registers slot 4 and sets bit 16, which every per-card text mask and the title mask include.
     * It announces variable id 529.
     */
    public void setPresenter(@Nullable ManagersChatItemViewModel managersChatItemViewModel) {
        updateRegistration(4, managersChatItemViewModel);
        this.mChannelSelection = managersChatItemViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each observable slot to its handler. Slot 4 is the presenter, and any other slot
        // returns false.
        if (localFieldId == 0) {
            return onFirstChannelChanged((Channel) object, fieldId);
        }
        if (localFieldId == 1) {
            return onSecondChannelChanged((Channel) object, fieldId);
        }
        if (localFieldId == 2) {
            return onThirdChannelChanged((Channel) object, fieldId);
        }
        if (localFieldId == 3) {
            return onFourthChannelChanged((Channel) object, fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        return onPresenterChanged((ManagersChatItemViewModel) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts ids 74–77 for the four channels and 529 for the presenter; others return false.
        // A value of the wrong type fails at the cast.
        if (74 == variableId) {
            setFirstChannel((Channel) variable);
            return true;
        } else if (77 == variableId) {
            setFourthChannel((Channel) variable);
            return true;
        } else if (76 == variableId) {
            setThirdChannel((Channel) variable);
            return true;
        } else if (75 == variableId) {
            setSecondChannel((Channel) variable);
            return true;
        } else if (529 != variableId) {
            return false;
        } else {
            setPresenter((ManagersChatItemViewModel) variable);
            return true;
        }
    }

    private ChannelCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // The base class gets 5 as its observable-slot count, followed by the cards, the id-only
        // views, the icons and the labels, taken from fixed array indices.
        super(bindingComponent, view, 5, (MaterialCardView) bindings[2], (MaterialCardView) bindings[6], (MaterialCardView) bindings[10], (MaterialCardView) bindings[14], (View) bindings[19], (View) bindings[18], (AppCompatImageView) bindings[20], (AppCompatImageView) bindings[21], (AppCompatImageView) bindings[22], (AppCompatImageView) bindings[23], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[16], (AnchorTextView) bindings[5], (AnchorTextView) bindings[9], (AnchorTextView) bindings[13], (AnchorTextView) bindings[17], (AnchorTextView) bindings[3], (AnchorTextView) bindings[7], (AnchorTextView) bindings[11], (AnchorTextView) bindings[15], (AnchorTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        // Checks up front that the binding component is present, because executeBindings calls
        // getClickBinding on it.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        // Clearing the tags removes the markers mapBindings used to find each bound view.
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.thirdCard.setTag(null);
        this.fourthCard.setTag(null);
        this.fifthIcon.setTag(null);
        this.sixthIcon.setTag(null);
        this.seventhIcon.setTag(null);
        this.eighthIcon.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootCard = linearLayout;
        linearLayout.setTag(null);
        this.title.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        this.fifthLabel.setTag(null);
        this.sixthLabel.setTag(null);
        this.seventhLabel.setTag(null);
        this.eighthLabel.setTag(null);
        setRootTag(view);
        // Each listener's source id is the number _internalCallbackOnClick switches on to choose
        // the channel.
        this.secondCardClickListener = new ClickListener(this, 2);
        this.thirdCardClickListener = new ClickListener(this, 3);
        this.fourthCardClickListener = new ClickListener(this, 4);
        this.firstCardClickListener = new ClickListener(this, 1);
        // This leaves mDirtyFlags at 64, so the first executeBindings does a full bind.
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362368, 18);
        sparseIntArray.put(2131362213, 19);
        sparseIntArray.put(2131362435, 20);
        sparseIntArray.put(2131362436, 21);
        sparseIntArray.put(2131362437, 22);
        sparseIntArray.put(2131362438, 23);
    }
}
