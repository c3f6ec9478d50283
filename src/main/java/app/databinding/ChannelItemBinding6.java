/*
 * Binds a ChannelItemViewModel to a channel row: an icon, a title and an online-count description
 * inside a clickable ConstraintLayout. The view model is observed as local field 1, and the
 * Channel returned by its getValidChannel is observed as local field 0. Changes to either one
 * reach onFieldChange, set bits in mDirtyFlags and schedule executeBindings. executeBindings
 * fetches the channel, reads its image URL, title and online count, and writes them to the views,
 * using empty strings when there is no channel. A click on the root goes through mCallback1 to
 * _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.db.entity.Channel;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel;

import callback.ClickListener;

@SuppressWarnings("unchecked")
public class ChannelItemBinding6 extends ChannelItemBinding5 implements ClickListener.ClickHandler{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps guidelineTop to slot 4 so that mapBindings places that view, which the parent then
        // receives as bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineTop, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // callback
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bit 0x1 means the channel changed, 0x2 means the view model was replaced and 0x4 means a
     * full invalidation. The starting value of -1 marks everything pending until the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1;


    public ChannelItemBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChannelItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (View) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (AnchorTextView) bindings[2]
            , (AnchorTextView) bindings[3]
            );
        // executeBindings calls mBindingComponent.getClickBinding(), so the component's support
        // for ClickBinding is checked here, at construction, rather than at the first bind.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick. This class has a single
        // callback, so that id is never checked there.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (529 == variableId) {
            setViewModel((ChannelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ChannelItemViewModel ViewModel) {
        // Moves the local field 1 observer to the new view model, so its property changes reach
        // onViewModelChanged; with null, the old one stops reporting.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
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
                return onChannelChanged((Channel) object, fieldId);
            case 1 :
                return onViewModelChanged((ChannelItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChannelChanged(Channel Channel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed, so it marks the view model as replaced (0x2).
     * Field id 73 marks only the channel bit (0x1). Either bit is enough, because both make
     * executeBindings call getValidChannel again.
     */
    private boolean onViewModelChanged(ChannelItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        ChannelItemViewModel viewModel = this.viewModel;
        Channel viewModelChannel;
        boolean viewModelChannelNotNull;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelChannel = viewModel.getValidChannel();
            }
            else {
                viewModelChannel = null;
            }
            // Re-points local field 0 at the current channel, so the observer follows the channel;
            // a null channel ends that observation.
            updateRegistration(0, viewModelChannel);
            viewModelChannelNotNull = viewModelChannel != null;
            // select which of the channel's values are read below
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelChannelNotNull) {
                        // 0x150 turns on 0x10 (image URL), 0x40 (online count) and 0x100 (title).
                        // 0xa8 sets none of these, so nothing is read from a missing channel.
                        dirtyFlags |= 0x150L;
                }
                else {
                        dirtyFlags |= 0xa8L;
                }
            }
        }
        else {
            viewModelChannelNotNull = false;
            viewModelChannel = null;
        }
        String viewModelChannelImageUrl = (dirtyFlags & 0x10L) != 0 && viewModelChannel != null ? viewModelChannel.getImageUrl() : null;
        String viewModelChannelOnlineCountText;
        if ((dirtyFlags & 0x40L) != 0) {
            int viewModelChannelOnlineCount = viewModelChannel != null ? viewModelChannel.getOnlineCount() : 0;
            // The count is formatted into a string resource as its single argument. This branch
            // runs only when the channel was non-null, so the 0 fallback does not apply here.
            viewModelChannelOnlineCountText = this.descriptionText.getResources().getString(2131886754, Integer.valueOf(viewModelChannelOnlineCount));
        }
        else {
            viewModelChannelOnlineCountText = null;
        }
        String viewModelChannelTitle = (dirtyFlags & 0x100L) != 0 && viewModelChannel != null ? viewModelChannel.getTitle() : null;
        if ((dirtyFlags & 0x7L) != 0) {
            // With no channel, all three values become empty strings, so the icon, title and
            // description are cleared rather than left showing what they held before.
            if (!viewModelChannelNotNull) {
                viewModelChannelImageUrl = "";
            }
            if (!viewModelChannelNotNull) {
                viewModelChannelOnlineCountText = "";
            }
            if (!viewModelChannelNotNull) {
                viewModelChannelTitle = "";
            }
        }
        else {
            viewModelChannelTitle = null;
            viewModelChannelOnlineCountText = null;
            viewModelChannelImageUrl = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // All three views are rewritten whenever any of the bits 0x1, 0x2 or 0x4 is set, even
            // if only one value changed.
            ImageBindingAdapters.bindImageUrl(this.icon, viewModelChannelImageUrl, 0.0F, null, null, null, 0, 0, 4, null);
            TextViewBindingAdapter.setText(this.titleText, viewModelChannelTitle);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelChannelOnlineCountText);
        }
        // Throttled click handling and the ripple foreground depend on no variable, so they are
        // applied only on a full invalidation (0x4): after construction or after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            mBindingComponent.getClickBinding().bindThrottledClick(this.mboundView0, mCallback1, null);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.setRippleForeground(this.mboundView0, ViewDataBinding.getColorFromResource(this.mboundView0, 2131099797), 0.0F);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads this.viewModel at click time, so the latest view model gets the click. With none set,
        // the click does nothing.
        ChannelItemViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onClick();
        }
    }
}
