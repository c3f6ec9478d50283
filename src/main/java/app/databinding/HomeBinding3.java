package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.main.home.HomeViewModel;

/**
 * Binds the home screen and its included toolbar. The mDirtyFlags bits are: 0x1 toolbar binding,
 * 0x2 view model, 0x4 adapter, 0x8 showToolbar, 0x10 view model property 285, 0x20 view model
 * property 207, and 0x40 full rebind.
 */
public class HomeBinding3 extends HomeBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot count of 6 matches mapBindings in the constructor. The toolbar_home layout
        // included under slot 0 is bound into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
                , new String[] {"toolbar_home"}
                , new int[] {4}
                , new int[] {2131558845});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362067, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final com.caldetix.jasoseol.core.ui.common.FloatingActionBar floatingActionBar;
    // variables
    @Nullable
    private RefreshListener refreshAndroidxSwiperefreshlayoutSwipeRefreshLayoutOnRefreshListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public HomeBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local field ids: 0 for the toolbar binding and 1 for the view model.
        super(bindingComponent, root, 2
            , (HomeBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // Makes the toolbar binding a child of this one, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.appBarBinding);
        this.recyclerView.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.floatingActionBar = (com.caldetix.jasoseol.core.ui.common.FloatingActionBar) bindings[3];
        this.floatingActionBar.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Also invalidates the toolbar, since its variables are set from here.
                mDirtyFlags = 0x40L;
        }
        appBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this binding too.
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (283 == variableId) {
            setAdapter((com.caldetix.jasoseol.features.main.home.adapter.HomeListAdapter) variable);
        }
        else if (144 == variableId) {
            setShowToolbar((java.lang.Boolean) variable);
        }
        else if (529 == variableId) {
            setViewModel((com.caldetix.jasoseol.features.main.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.caldetix.jasoseol.features.main.home.adapter.HomeListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    public void setShowToolbar(@Nullable java.lang.Boolean ShowToolbar) {
        this.mShowToolbar = ShowToolbar;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.caldetix.jasoseol.features.main.home.HomeViewModel ViewModel) {
        // Observed as local field 1. Its property changes arrive in onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its observers follow the same lifecycle.
        appBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((HomeBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.caldetix.jasoseol.features.main.home.HomeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * No mask in executeBindings contains 0x1. The bit only makes hasPendingBindings true, and the
     * toolbar's own values are applied by executeBindingsOn at the end.
     */
    private boolean onChangeToolbar(HomeBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.caldetix.jasoseol.features.main.home.HomeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 285) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 207) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        com.caldetix.jasoseol.features.main.home.adapter.HomeListAdapter adapter = mAdapter;
        java.lang.Boolean showToolbar = mShowToolbar;
        com.caldetix.jasoseol.features.main.home.HomeViewModel viewModel = mViewModel;
        boolean viewModelLoading = false;
        RefreshListener viewModelRefreshAndroidxSwiperefreshlayoutSwipeRefreshLayoutOnRefreshListenerRefreshListener = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnFabClosedKotlinJvmFunctionsFunction0 = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnFabShowKotlinJvmFunctionsFunction0 = null;
        com.caldetix.jasoseol.core.model.model.serverdriven.FloatingActionBarUi viewModelFloatingActionBarUiNullableFloatingBarUi = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnFabClickedKotlinJvmFunctionsFunction0 = null;

        // 0x72 covers 0x2, 0x10 and 0x20, the only bits that require reading the view model.
        if ((dirtyFlags & 0x72L) != 0) {



                if ((dirtyFlags & 0x52L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                }
                if ((dirtyFlags & 0x42L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.onFabClicked
                            viewModelOnFabClickedKotlinJvmFunctionsFunction0 = viewModel.getOnFabClicked();
                            // read viewModel.onFabShow
                            viewModelOnFabShowKotlinJvmFunctionsFunction0 = viewModel.getOnFabShow();
                            // one refresh listener is reused for every view model
                            RefreshListener refreshListenerObj = refreshAndroidxSwiperefreshlayoutSwipeRefreshLayoutOnRefreshListener;
                            if (refreshListenerObj == null) {
                                refreshListenerObj = new RefreshListener();
                                refreshAndroidxSwiperefreshlayoutSwipeRefreshLayoutOnRefreshListener = refreshListenerObj;
                            }
                            viewModelRefreshAndroidxSwiperefreshlayoutSwipeRefreshLayoutOnRefreshListenerRefreshListener = refreshListenerObj.setRefreshHandler(viewModel);
                            // read viewModel.onFabClosed
                            viewModelOnFabClosedKotlinJvmFunctionsFunction0 = viewModel.getOnFabClosed();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.floatingActionBar
                            viewModelFloatingActionBarUiNullableFloatingBarUi = viewModel.getFloatingActionBar();
                        }
                }
            }
        if ((dirtyFlags & 0x48L) != 0) {
            this.appBarBinding.setShowAlert(showToolbar);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.appBarBinding.setViewModel(viewModel);
            binding.BadgeBindingAdapter.setOnFabClicked(this.floatingActionBar, viewModelOnFabClickedKotlinJvmFunctionsFunction0);
            binding.BadgeBindingAdapter.setOnFabClosed(this.floatingActionBar, viewModelOnFabClosedKotlinJvmFunctionsFunction0);
            binding.BadgeBindingAdapter.setOnFabShow(this.floatingActionBar, viewModelOnFabShowKotlinJvmFunctionsFunction0);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters.setOnRefresh(this.swipeRefresh, viewModelRefreshAndroidxSwiperefreshlayoutSwipeRefreshLayoutOnRefreshListenerRefreshListener);
        }
        // Runs only on a full rebind, so this RecyclerView setup is applied once rather than on
        // each variable change.
        if ((dirtyFlags & 0x40L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setIgnoreSwipeLayout(this.recyclerView, this.swipeRefresh);
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setSingleScrollDirection(this.recyclerView, true);
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setHasFixedSize(this.recyclerView, true);
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setItemViewCacheSize(this.recyclerView, 10);
        }
        // A new adapter reruns only this setup call. The scroll and cache settings above are not
        // reapplied.
        if ((dirtyFlags & 0x44L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setupRecyclerView(this.recyclerView, adapter, null, null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            binding.BadgeBindingAdapter.setFloatingActionBarUi(this.floatingActionBar, viewModelFloatingActionBarUiNullableFloatingBarUi);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters.setRefreshing(this.swipeRefresh, viewModelLoading);
        }
        // Runs last, so the toolbar binds after it has received showAlert and the view model
        // above.
        executeBindingsOn(appBarBinding);
    }
    // Listener Stub Implementations
    public static class RefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
        private HomeViewModel value;
        /**
         * Returns null for a null view model, so setOnRefresh receives null instead of this
         * listener.
         */
        public RefreshListener setRefreshHandler(HomeViewModel viewModel) {
            this.value = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onRefresh() {
            // Calls refresh on whichever view model was stored last.
            this.value.refresh();
        }
    }

}
