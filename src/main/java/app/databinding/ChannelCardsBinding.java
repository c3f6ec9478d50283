/*
 * Binds up to three Channel entries into three card rows and shows statusText2 only when none of
 * them is present. Each row shows an image, a title and a string resource formatted with that
 * channel's online count. Each Channel is registered as an observable in slots 0 to 2, so a change
 * reported by it comes back through onFieldChange and sets the same dirty bit its setter sets.
 * executeBindings takes the bits under the lock, works out each row's values and visibility, and
 * writes only the rows whose bits are set. Clicks on the three rows share one handler, which
 * passes the matching channel to a single callback.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.db.entity.Channel;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ChannelCardsBinding extends ChannelItemBinding3 implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 channel, 0x2 highlightedChannel, 0x4 selectedChannel, 0x8 click callback and 0x10
     * full rebind; executeBindings also sets 0x20 to 0x100 in its local copy to record branch
     * results. The field starts with every bit set until the constructor's invalidateAll leaves
     * only 0x10.
     */
    private long dirtyFlags = -1L;
    private final View.OnClickListener clickListenerOne;
    private final View.OnClickListener clickListenerThree;
    private final View.OnClickListener clickListenerTwo;
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout rowThreeLayout;
    private final AnchorTextView statusText2;

    static {
        sIncludes = null;
        // These views have ids but no binding tag; mapBindings places the three dividers at slots
        // 14 to 16 of its 17-slot array, after the tagged views at 0 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_1, 14);
        sViewsWithIds.put(R.id.divider_2, 15);
        sViewsWithIds.put(R.id.divider_3, 16);
    }

    public ChannelCardsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public void setChannelOne(com.caldetix.jasoseol.core.db.entity.Channel channelOne) {
        // Registers channelOne as the observable in slot 0 in place of the previous one, so
        // onFieldChange case 0 follows this channel from now on.
        this.updateRegistration(0, channelOne);
        this.channel = channelOne;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(74);
        super.requestRebind();
    }

    private ChannelCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[5], (View) bindings[14], (View) bindings[15], (View) bindings[16], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[10], (AnchorTextView) bindings[3], (AnchorTextView) bindings[7], (AnchorTextView) bindings[11], (AnchorTextView) bindings[4], (AnchorTextView) bindings[8], (AnchorTextView) bindings[12]);

        // Fails at construction if no binding component was supplied, because executeBindings
        // binds throttled clicks through its ClickBinding.
        this.ensureBindingComponentIsNotNull(ClickBinding.class);
        // Clears the layout tags that mapBindings read to find each view.
        this.containerLayout.setTag(null);
        this.itemLayout.setTag(null);
        this.iconView.setTag(null);
        this.arrowIcon.setTag(null);
        this.checkIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText2 = (AnchorTextView) bindings[13];
        this.statusText2.setTag(null);
        this.rowThreeLayout = (ConstraintLayout) bindings[9];
        this.rowThreeLayout.setTag(null);
        this.nameText.setTag(null);
        this.codeText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        this.descriptionText.setTag(null);
        this.actionText.setTag(null);
        this.setRootTag(root);
        // The number given to each listener is the case _internalCallbackOnClick switches on:
        // executeBindings attaches 1 to containerLayout, 2 to itemLayout and 3 to rowThreeLayout.
        this.clickListenerOne = new ClickListener(this, 1);
        this.clickListenerThree = new ClickListener(this, 3);
        this.clickListenerTwo = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.caldetix.jasoseol.core.db.entity.Channel channelOne = this.channel;
        com.caldetix.jasoseol.core.db.entity.Channel channelTwo = this.highlightedChannel;
        com.caldetix.jasoseol.core.db.entity.Channel channelThree = this.selectedChannel;
        // 0x17 covers the three channel bits and the full-rebind bit but not 0x8, so a new click
        // callback on its own computes and writes nothing.
        long dirtyFlags2 = dirtyFlags & 0x17L;
        boolean channelTwoNull = true;
        String channelInfoFormatOne;
        boolean channelOneNull;
        String imageUrlOne;
        String channelTitleOne;
        boolean channelNotNullOne;
        if (dirtyFlags2 != 0L) {
            // Row one is recomputed only for the channel bit or a full rebind; a null channel
            // gives a null image and title, count 0 and a hidden row.
            if ((dirtyFlags & 0x11L) != 0L) {
                int channelOnlineCountOne;
                if (channelOne != null) {
                    imageUrlOne = channelOne.getImageUrl();
                    channelOnlineCountOne = channelOne.getOnlineCount();
                    channelTitleOne = channelOne.getTitle();
                } else {
                    imageUrlOne = null;
                    channelOnlineCountOne = 0;
                    channelTitleOne = null;
                }
                channelNotNullOne = channelOne != null;
                // The count is formatted into the string even when the channel is missing, in
                // which case it is built from 0.
                channelInfoFormatOne = this.statusText.getResources().getString(2131886754, channelOnlineCountOne);
            } else {
                channelInfoFormatOne = null;
                imageUrlOne = null;
                channelTitleOne = null;
                channelNotNullOne = false;
            }
            // 0x40 in the local flags records that channel is null; the empty-state test below
            // reads it, and it is never written back to the field.
            channelOneNull = channelOne == null;
            if (dirtyFlags2 != 0L) {
                if (channelOneNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            channelOneNull = false;
            channelInfoFormatOne = null;
            channelTitleOne = null;
            channelNotNullOne = false;
            imageUrlOne = null;
        }
        String channelInfoFormatTwo;
        boolean channelNotNullTwo;
        String channelTitleTwo;
        String imageUrlTwo;
        // The row for highlightedChannel is recomputed on bit 0x2 or a full rebind; a null channel
        // again yields null values and count 0.
        if ((dirtyFlags & 0x12L) != 0L) {
            channelNotNullTwo = channelTwo != null;
            int channelOnlineCountTwo;
            if (channelTwo != null) {
                channelTitleTwo = channelTwo.getTitle();
                channelOnlineCountTwo = channelTwo.getOnlineCount();
                imageUrlTwo = channelTwo.getImageUrl();
            } else {
                channelTitleTwo = null;
                channelOnlineCountTwo = 0;
                imageUrlTwo = null;
            }
            channelInfoFormatTwo = this.actionText.getResources().getString(2131886754, channelOnlineCountTwo);
        } else {
            channelInfoFormatTwo = null;
            channelNotNullTwo = false;
            channelTitleTwo = null;
            imageUrlTwo = null;
        }
        String channelInfoFormatThree;
        boolean channelNotNullThree;
        String imageUrlThree;
        String channelTitleThree;
        // The row for selectedChannel is recomputed on bit 0x4 or a full rebind, with the same
        // null handling.
        if ((dirtyFlags & 0x14L) != 0L) {
            channelNotNullThree = channelThree != null;
            int channelOnlineCountThree;
            if (channelThree != null) {
                imageUrlThree = channelThree.getImageUrl();
                channelTitleThree = channelThree.getTitle();
                channelOnlineCountThree = channelThree.getOnlineCount();
            } else {
                imageUrlThree = null;
                channelTitleThree = null;
                channelOnlineCountThree = 0;
            }
            channelInfoFormatThree = this.descriptionText.getResources().getString(2131886754, channelOnlineCountThree);
        } else {
            channelInfoFormatThree = null;
            channelNotNullThree = false;
            channelTitleThree = null;
            imageUrlThree = null;
        }
        // Example: channel is null and selectedChannel is set, so 0x40 is set but channelThree is
        // not null; this stays false, 0x80 is set instead of 0x100, channelTwoNull turns false and
        // statusText2 is hidden. 0x100 is set only when channel and selectedChannel are both null,
        // and then highlightedChannel decides.
        boolean channelOneAndThreeNull = (dirtyFlags & 0x40L) != 0L && channelThree == null;
        long dirtyFlags3 = dirtyFlags & 0x17L;
        if (dirtyFlags3 != 0L) {
            if (!channelOneNull) {
                channelOneAndThreeNull = false;
            }
            if (dirtyFlags3 != 0L) {
                if (channelOneAndThreeNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            channelOneAndThreeNull = false;
        }
        // channelTwoNull starts true and stays true only when 0x100 was set and highlightedChannel
        // is null; every other path clears it.
        if ((dirtyFlags & 0x100L) != 0L) {
            if (channelTwo != null) {
                channelTwoNull = false;
            }
        } else {
            channelTwoNull = false;
        }
        long dirtyFlags4 = dirtyFlags & 0x17L;
        // statusText2 is visible only while all three channels are null.
        boolean allChannelsNull = dirtyFlags4 != 0L && channelOneAndThreeNull && channelTwoNull;
        // containerLayout is visible only while channel is non-null.
        if ((dirtyFlags & 0x11L) != 0L) {
            ViewBindingAdapters2.bindVisible(this.containerLayout, channelNotNullOne);
            ImageBindingAdapters.loadImage(this.iconView, imageUrlOne, 0.0F, null, null, null, 0, 0, 4, null);
            TextViewBindingAdapter.setText(this.nameText, channelTitleOne);
            TextViewBindingAdapter.setText(this.statusText, channelInfoFormatOne);
        }
        // The click handlers and row backgrounds depend on no variable, so they are applied only
        // on a full rebind; the listeners read the channels when a click happens.
        if ((dirtyFlags & 0x10L) != 0L) {
            mBindingComponent.getClickBinding().bindThrottledClick(this.containerLayout, this.clickListenerOne, null);
            ViewBindingAdapters2.bindBackgroundColor(this.containerLayout,
                    ViewDataBinding.getColorFromResource(this.containerLayout, 2131099797), 0.0F);
            mBindingComponent.getClickBinding().bindThrottledClick(this.itemLayout, this.clickListenerTwo, null);
            ViewBindingAdapters2.bindBackgroundColor(this.itemLayout,
                    ViewDataBinding.getColorFromResource(this.itemLayout, 2131099797), 0.0F);
            mBindingComponent.getClickBinding().bindThrottledClick(this.rowThreeLayout, this.clickListenerThree, null);
            ViewBindingAdapters2.bindBackgroundColor(this.rowThreeLayout,
                    ViewDataBinding.getColorFromResource(this.rowThreeLayout, 2131099797), 0.0F);
        }
        // itemLayout and its views show selectedChannel, the same channel that click id 2 passes
        // on.
        if ((dirtyFlags & 0x14L) != 0L) {
            ViewBindingAdapters2.bindVisible(this.itemLayout, channelNotNullThree);
            ImageBindingAdapters.loadImage(this.arrowIcon, imageUrlThree, 0.0F, null, null, null, 0, 0, 4, null);
            TextViewBindingAdapter.setText(this.codeText, channelTitleThree);
            TextViewBindingAdapter.setText(this.descriptionText, channelInfoFormatThree);
        }
        // rowThreeLayout and its views show highlightedChannel, the same channel that click id 3
        // passes on.
        if ((dirtyFlags & 0x12L) != 0L) {
            ImageBindingAdapters.loadImage(this.checkIcon, imageUrlTwo, 0.0F, null, null, null, 0, 0, 4, null);
            ViewBindingAdapters2.bindVisible(this.rowThreeLayout, channelNotNullTwo);
            TextViewBindingAdapter.setText(this.subtitleText, channelTitleTwo);
            TextViewBindingAdapter.setText(this.actionText, channelInfoFormatTwo);
        }
        // dirtyFlags4 uses the same 0x17 mask, so statusText2 is checked again whenever any
        // channel changes or on a full rebind.
        if (dirtyFlags4 != 0L) {
            ViewBindingAdapters2.bindVisible(this.statusText2, allChannelsNull);
        }
    }

    public void setChannelTwo(com.caldetix.jasoseol.core.db.entity.Channel channelTwo) {
        // Stores into highlightedChannel, observed in slot 1, and marks bit 0x2.
        this.updateRegistration(1, channelTwo);
        this.highlightedChannel = channelTwo;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(76);
        super.requestRebind();
    }

    /**
     * Bit 0x8 is in no mask executeBindings tests; the callback is read only when a click happens,
     * so the change applies from the next click.
     */
    public void setClickListener(Function1<Channel, Unit> clickListener) {
        this.onChannelClick = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(339);
        super.requestRebind();
    }

    public void setChannelThree(com.caldetix.jasoseol.core.db.entity.Channel channelThree) {
        // Stores into selectedChannel, observed in slot 2, and marks bit 0x4.
        this.updateRegistration(2, channelThree);
        this.selectedChannel = channelThree;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int view, View sourceView) {
        // Each case reads the clicked row's channel and the shared callback when the click
        // happens; without a callback the click is ignored, a null channel is passed as null, and
        // other ids do nothing.
        switch (view) {
            case 1:
                com.caldetix.jasoseol.core.db.entity.Channel channel = this.channel;
                Function1<com.caldetix.jasoseol.core.db.entity.Channel, kotlin.Unit> func = this.onChannelClick;
                if (func != null) {
                    func.invoke(channel);
                }
                break;
            case 2:
                com.caldetix.jasoseol.core.db.entity.Channel channelSelect = this.selectedChannel;
                Function1<com.caldetix.jasoseol.core.db.entity.Channel, kotlin.Unit> funcInvoke = this.onChannelClick;
                if (funcInvoke != null) {
                    funcInvoke.invoke(channelSelect);
                }
                break;
            case 3:
                com.caldetix.jasoseol.core.db.entity.Channel channelTwoLocal = this.highlightedChannel;
                Function1<com.caldetix.jasoseol.core.db.entity.Channel, kotlin.Unit> funcInvoke2 = this.onChannelClick;
                if (funcInvoke2 != null) {
                    funcInvoke2.invoke(channelTwoLocal);
                }
                break;
        }
    }

    private boolean onChannelOneChanged(com.caldetix.jasoseol.core.db.entity.Channel channelOne, int dirtyFlags) {
        // Only field id 0 sets the bit and returns true to ask for a rebind; a change reported for
        // any other field id returns false and leaves the views unchanged.
        switch (dirtyFlags) {
            case 0:
            {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int dirtyFlags, Object sourceValue, int fieldId) {
        // The first argument is the slot given to updateRegistration: 0 for channel, 1 for
        // highlightedChannel, 2 for selectedChannel; other slots return false.
        switch (dirtyFlags) {
            case 0:
                return onChannelOneChanged((com.caldetix.jasoseol.core.db.entity.Channel) sourceValue, fieldId);
            case 1:
                return onChannelTwoChanged((com.caldetix.jasoseol.core.db.entity.Channel) sourceValue, fieldId);
            case 2:
                return onChannelThreeChanged((com.caldetix.jasoseol.core.db.entity.Channel) sourceValue, fieldId);
        }
        return false;
    }

    private boolean onChannelTwoChanged(com.caldetix.jasoseol.core.db.entity.Channel channelTwo, int dirtyFlags) {
        switch (dirtyFlags) {
            case 0:
            {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variable, Object value) {
        // Id 74 goes to channel, 76 to highlightedChannel, 75 to selectedChannel and 339 to the
        // callback; any other id returns false.
        boolean variableSet = true;
        if (74 == variable) {
            this.setChannelOne((Channel) value);
        } else if (76 == variable) {
            this.setChannelTwo((Channel) value);
        } else if (339 == variable) {
            this.setClickListener((Function1<Channel, kotlin.Unit>) value);
        } else if (75 == variable) {
            this.setChannelThree((Channel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChannelThreeChanged(com.caldetix.jasoseol.core.db.entity.Channel channelThree, int dirtyFlags) {
        // Field id 0 marks the selectedChannel bit 0x4, in the same way as the other two handlers.
        switch (dirtyFlags) {
            case 0:
            {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

}
