/*
 * Binds a screen holding one RecyclerView to a preview-channel view model and a list adapter. The
 * model supplies the list's bottom padding and a position to scroll to, and the adapter is
 * installed on the list. Setters and model field callbacks mark dirty bits and request a rebind;
 * executeBindings consumes them and updates only the affected list properties. The model is
 * observed, so its padding and scroll changes apply without another setter call; the adapter is
 * not observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.features.recruitdetail.previewchannel.PreviewChannelViewModel;
import com.caldetix.jasoseol.features.recruitdetail.previewchannel.adapter.PreviewChannelListAdapter;

/**
 * Dirty bits: 0x1 means the view model was replaced or fully changed, 0x2 the adapter, 0x4
 * emptyPadding, 0x8 scrollTo, and 0x10 a full invalidation.
 */
public class PreviewChannelListBinding extends PreviewChannelBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public PreviewChannelListBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private PreviewChannelListBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The slot count 1 covers the view model, observed in slot 0; index 1 of the mapped views
        // is the list.
        super(component, view, 1, (RecyclerView) bindings[1]);
        this.channelList.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PreviewChannelListAdapter adapter = this.adapter;
        PreviewChannelViewModel viewModel = this.viewModel;
        int viewModelEmptyPadding = 0;
        int viewModelScrollTo = 0;

        // Bit 0x2 alone skips this block, since the adapter needs nothing read from the model.
        // Example: a scrollTo change sets 0x8, which passes 0x1d and 0x19 but not 0x15, so only
        // the scroll position is read and applied.
        if ((dirtyFlags & 0x1dL) != 0) {
            // With no view model, 0 is passed for both the bottom padding and the scroll position.
            if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {
                viewModelEmptyPadding = viewModel.getEmptyPadding();
            }
            if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {
                viewModelScrollTo = viewModel.getScrollTo();
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.channelList, viewModelEmptyPadding);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            RecyclerViewBindingAdapters.scrollToPosition(this.channelList, viewModelScrollTo);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Runs only on adapter replacement or a full invalidation; the two trailing arguments
            // are always null here.
            RecyclerViewBindingAdapters.setupRecyclerView(this.channelList, adapter, null, null);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to all three apply masks, so the next pass sets padding, scroll
                // position and adapter.
                mDirtyFlags = 0x10L;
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
        // adapter
        if (283 == variableId) {
            setAdapter((PreviewChannelListAdapter) variable);
        }
        // viewModel
        else if (529 == variableId) {
            setViewModel((PreviewChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable PreviewChannelListAdapter Adapter) {
        // The adapter is stored without updateRegistration, so changes inside it never mark this
        // binding dirty.
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    public void setViewModel(@Nullable PreviewChannelViewModel ViewModel) {
        // Moves observation to the new model so its field changes reach onChangeViewModel as slot
        // 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.caldetix.jasoseol.features.recruitdetail.previewchannel.PreviewChannelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PreviewChannelViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // emptyPadding
        else if (fieldId == 179) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // scrollTo
        else if (fieldId == 433) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other field ids return false and request no rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
