/*
 * Binds five views to three variables: two list adapters and an observable view model. Setters and
 * view-model property notifications OR bits into mDirtyFlags and request a rebind. executeBindings
 * then snapshots and clears those bits and updates only the views whose bits are set. The view
 * model is observed in local slot 0 through updateRegistration, so its changes arrive via
 * onFieldChange, and one throttled click listener on the refresh button forwards to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListener;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.searchchannel.adapter.ChannelRecentEmploymentListAdapter;
import com.caldetix.jasoseol.features.searchchannel.adapter.SearchChannelListAdapter;
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchResultViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.button.MaterialButton;
import recyclerview.DecorationFactory;

public class SearchResultBindingImpl extends SearchResultBinding implements ClickListener.ClickHandler {

    /**
     * Both tables are null: there are no included layouts, and every bound view is found through
     * its binding tag rather than by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 view model replaced or wholly changed, 0x2 recent-employment adapter, 0x4
     * channel-list adapter, 0x8 expansion visibility, 0x10 recent-employments visibility, 0x20
     * full invalidation. The -1 start value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    private final NestedScrollView mRoot;
    private final RecyclerView mChannelListRecycler;
    private final MaterialButton mRefreshButton;
    private final AnchorTextView mRequestResumeRankingTitle;
    private final RecyclerView mRequestResumeRankingRecycler;
    // listeners
    private final View.OnClickListener mCallback11;

    public SearchResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a five-slot array, indexes 0 to 4, matching the casts
        // in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, used by the view model at index 0.
        super(bindingComponent, root, 1
            );
        // Throws at construction if no DataBindingComponent was supplied, because executeBindings
        // calls getClickBinding on it.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.mRoot = (NestedScrollView) bindings[0];
        // Each setTag(null) removes the marker tag mapBindings used to find the view; setRootTag
        // then attaches this binding to root.
        this.mRoot.setTag(null);
        this.mChannelListRecycler = (RecyclerView) bindings[1];
        this.mChannelListRecycler.setTag(null);
        this.mRefreshButton = (MaterialButton) bindings[2];
        this.mRefreshButton.setTag(null);
        this.mRequestResumeRankingTitle = (AnchorTextView) bindings[3];
        this.mRequestResumeRankingTitle.setTag(null);
        this.mRequestResumeRankingRecycler = (RecyclerView) bindings[4];
        this.mRequestResumeRankingRecycler.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ClickListener(this, 1);
        // Schedules the first pass with only 0x20 set, which is enough to run every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment rather than OR: any pending bits are folded into 0x20, which appears in every
        // mask in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, even a single property change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // This is used from the data binding framework's executor.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Read and zeroed under the lock, so a change arriving mid-pass sets fresh bits and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        ChannelRecentEmploymentListAdapter recentEmploymentAdapter = this.recentEmploymentAdapter;
        SearchChannelListAdapter channelListAdapter = this.channelListAdapter;
        SearchResultViewModel viewModel = this.viewModel;
        boolean viewModelRecentEmploymentsVisibility;
        boolean viewModelExpansionContentsVisibility;

        // 0x39 is 0x20|0x10|0x8|0x1, so the view model is read only when it, one of its two
        // visibility properties, or everything changed. Example: a lone 0x4 (channel adapter set)
        // skips this and leaves both values false, and their blocks are skipped too.
        if ((dirtyFlags & 0x39L) != 0) {
            // read viewModel.getRecentEmploymentsVisibility()
            viewModelRecentEmploymentsVisibility = (dirtyFlags & 0x31L) != 0 && viewModel != null ? viewModel.getRecentEmploymentsVisibility() : false;
            // read viewModel.getExpansionContentsVisibility()
            viewModelExpansionContentsVisibility = (dirtyFlags & 0x29L) != 0 && viewModel != null ? viewModel.getExpansionContentsVisibility() : false;
        }
        else {
            viewModelExpansionContentsVisibility = false;
            viewModelRecentEmploymentsVisibility = false;
        }
        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {
            // Runs on 0x24 (channel adapter set or full invalidation). The recycler is reset with
            // the adapter and a divider built from one color resource and two dimension resources,
            // with the two false flags passed through unchanged.
            RecyclerView channelListRecycler = mChannelListRecycler;
            RecyclerViewBindingAdapters.setupRecyclerView(channelListRecycler, channelListAdapter, null,
                    DecorationFactory.createDrawableDivider(getColorFromResource(channelListRecycler, 2131099798),
                    mChannelListRecycler.getResources().getDimension(2131165266), false, false,
                    mChannelListRecycler.getResources().getDimension(2131165277)));
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // 0x29 is 0x20|0x8|0x1; with a null view model the button is bound with false.
            ViewBindingAdapters2.bindVisibility(mRefreshButton, viewModelExpansionContentsVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only on full invalidation, so the listener is attached once and not on every
            // property change.
            mBindingComponent.getClickBinding().bindThrottledClick(mRefreshButton, mCallback11, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // 0x31 covers the view model, its recent-employments property, or full invalidation.
            ViewBindingAdapters2.bindVisibility(mRequestResumeRankingTitle, viewModelRecentEmploymentsVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // This recycler gets a null decoration, unlike the channel list.
            RecyclerViewBindingAdapters.setupRecyclerView(mRequestResumeRankingRecycler, recentEmploymentAdapter, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is ignored because the one listener here has id 1; with no view model the click
        // does nothing.
        SearchResultViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onClickExpansionContents();
        }
    }
    /**
     * Only slot 0 is registered; a true result makes ViewDataBinding schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SearchResultViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SearchResultViewModel viewModel, int fieldId) {
        // Id 0 sets the broad 0x1 bit, which reaches every view-model block; each other known id
        // maps to one bit, and unknown ids return false and cause no rebind.
        if (fieldId == 0) {
            // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 189) {
            // expansionContentsVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 383) {
            // recentEmploymentsVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setChannelListAdapter(SearchChannelListAdapter channelListAdapter) {
        // Each setter stores the value, marks its bit, notifies this binding's listeners with its
        // variable id and schedules a pass; 283 here and 382 and 529 below are the ids setVariable
        // dispatches on.
        this.channelListAdapter = channelListAdapter;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    @Override
    public void setRecentEmploymentAdapter(ChannelRecentEmploymentListAdapter recentEmploymentAdapter) {
        this.recentEmploymentAdapter = recentEmploymentAdapter;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(382);
        super.requestRebind();
    }
    @Override
    public void setViewModel(SearchResultViewModel viewModel) {
        // Moves the slot-0 observer to the new view model and drops the old one, so the old one no
        // longer triggers rebinds; null only unregisters.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // A value of the wrong type throws ClassCastException at the cast; unknown ids return
        // false and leave state untouched.
        boolean variableSet = true;
        if (382 == variableId) {
            setRecentEmploymentAdapter((ChannelRecentEmploymentListAdapter) variable);
        }
        else if (283 == variableId) {
            setChannelListAdapter((SearchChannelListAdapter) variable);
        }
        else if (529 == variableId) {
            setViewModel((SearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
