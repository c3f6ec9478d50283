/*
 * Drives the search-channel screen's root layout: it forwards the activity and view model into two
 * included search-bar bindings, shows one of them according to the view model's current fragment
 * type, and shows a loading overlay while the view model reports loading. Setters and view model
 * property changes set bits in dirtyFlags; executeBindings clears them, recomputes only the values
 * whose bits are set, pushes results to views and children, and then runs the children's own
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner reach both included bindings
 * as well as this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.searchchannel.SearchChannelActivity;
import com.caldetix.jasoseol.features.searchchannel.SearchChannelActivityViewModel;
import com.caldetix.jasoseol.features.searchchannel.SearchChannelFragmentType;
import com.google.android.material.appbar.AppBarLayout;

public class SearchChannelActivityBinding2 extends SearchChannelBinding4 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseViewIds;
    // views
    private final CoordinatorLayout coordinatorLayout;
    private final AppBarLayout appBarLayout;
    private final SearchChannelActivityBinding searchChannelEditText;
    private final SearchChannelBinding3 searchChannelsEditText;
    private final FrameLayout loadingContainer;

    static {
        // Slot 1, the app bar, holds two included layouts placed at binding slots 3 and 4; the
        // coordinator id is mapped to slot 5 and passed to the parent as a FrameLayout.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1,
                new String[]{"layout_search_channel_edit_text", "layout_search_channels_edit_text"},
                new int[]{3, 4},
                new int[]{R.layout.layout_search_channel_edit_text, R.layout.layout_search_channels_edit_text});
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.coordinator, 5);
    }

    /**
     * Bits: 0x1 view model replaced, 0x2 activity, 0x4 currentFragmentType, 0x8 loading, 0x10 full
     * refresh.
     */
    private long dirtyFlags = -1L;

    public SearchChannelActivityBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, sparseViewIds));
    }

    private SearchChannelActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.FrameLayout) bindings[5]);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.appBarLayout = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.searchChannelEditText = (SearchChannelActivityBinding) bindings[3];
        // Registering each included binding as contained ties it to this binding's lifecycle and
        // rebinding.
        setContainedBinding(this.searchChannelEditText);
        this.searchChannelsEditText = (SearchChannelBinding3) bindings[4];
        setContainedBinding(this.searchChannelsEditText);
        this.loadingContainer = (android.widget.FrameLayout) bindings[2];
        this.loadingContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh also resets the children, since their state must catch up with
            // whatever this binding pushes into them.
            dirtyFlags = 0x10L;
        }

        searchChannelEditText.invalidateAll();
        searchChannelsEditText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in either included binding counts as pending here, because executeBindings
        // ends by running theirs.
        if (searchChannelEditText.hasPendingBindings()) return true;
        if (searchChannelsEditText.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setActivity((SearchChannelActivity) variable);
        } else if (529 == variableId) {
            setViewModel((SearchChannelActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((SearchChannelActivityViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchChannelEditText.setLifecycleOwner(lifecycleOwner);
        searchChannelsEditText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean viewModelLoading = false;
        boolean viewModelIsSearch = false;
        boolean viewModelIsMoreChannels = false;
        SearchChannelFragmentType viewModelCurrentFragmentType = null;
        SearchChannelActivity activity = this.activity;
        SearchChannelActivityViewModel viewModel = this.viewModel;
        boolean temp = false;
        // Mask 0x12 means the activity changed or a full refresh is due; only then is the activity
        // pushed into the children.
        temp = (dirtyFlags & 0x12L) != 0;

        // Mask 0x1d covers every bit except the activity bit, which needs no view model reads.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if(viewModel == null) {
                    viewModelLoading = false;
                } else {
                    viewModelLoading = viewModel.getLoading();
                }
            }
            // For example a currentFragmentType change sets 0x4; 0x4 & 0x15 is nonzero, so the
            // type is reread, while 0x4 & 0x19 is zero and the loading overlay is left alone.
            if ((dirtyFlags & 0x15L) != 0) {

                // A null view model gives a null type, so both comparisons are false and both
                // search bars receive false.
                viewModelCurrentFragmentType = viewModel == null ? null : viewModel.getCurrentFragmentType();
                viewModelIsSearch = viewModelCurrentFragmentType == SearchChannelFragmentType.SEARCH;
                viewModelIsMoreChannels = viewModelCurrentFragmentType == SearchChannelFragmentType.MORE_CHANNELS;
            }
        }

        if ((dirtyFlags & 0x15L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.searchChannelEditText.getRoot(), viewModelIsSearch);
            ViewBindingAdapters2.bindVisibility(this.searchChannelsEditText.getRoot(), viewModelIsMoreChannels);
        }

        if (temp) {
            this.searchChannelEditText.setActivity(activity);
            this.searchChannelsEditText.setActivity(activity);
        }

        // The children get the view model only on replacement or full refresh; changes to its
        // properties reach them through their own observation.
        if ((dirtyFlags & 0x11L) != 0) {
            this.searchChannelEditText.setViewModel(viewModel);
            this.searchChannelsEditText.setViewModel(viewModel);
        }

        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.loadingContainer, viewModelLoading);
        }
        // Children bind last so they see the activity and view model set above in this same pass.
        executeBindingsOn(searchChannelEditText);
        executeBindingsOn(searchChannelsEditText);
    }

    /**
     * Marks the dirty bits for the view model field that changed.
     */
    private boolean onViewModelChanged(SearchChannelActivityViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 126) {
            // currentFragmentType
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 285) {
            // loading
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public void setActivity(SearchChannelActivity activity) {
        this.activity = activity;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setViewModel(SearchChannelActivityViewModel viewModel) {
        // Local field 0 observes the view model, so its property changes come back through
        // onViewModelChanged with the field ids listed there.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }
}
