/*
 * Drives a channel list screen from a tab view model and a pager adapter: tabs, a view pager, an
 * edit-mode bar, a loading overlay and four clickable views. Setters and observer callbacks only
 * set dirty bits under the object lock and request a rebind. executeBindings then takes the bits,
 * calls only the view model getters whose bits are set, and pushes the values into the views. The
 * edit-mode ObservableBoolean is registered again on each pass through its block. All four click
 * listeners share one handler, which routes by source id to view model methods.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.R;

public class ChannelListTabBinding extends FragmentChannelListBinding implements callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have ids but no binding tags, so they take fixed slots 11 and 12 in the
        // mapped array.
        sViewsWithIds.put(R.id.scroll_view, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    private final android.widget.FrameLayout loadingView;
    private final androidx.constraintlayout.widget.ConstraintLayout editModeBar;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;

    public ChannelListTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: 0 to 10 come from tagged views, and 11 and 12 come from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ChannelListTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observer slots, matching the cases in onFieldChange: 0 for the
        // edit-mode observable and 1 for the view model.
        super(bindingComponent, root, 2
                , (com.google.android.material.appbar.AppBarLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.viewpager2.widget.ViewPager2) bindings[9]
                , (android.view.View) bindings[12]
                , (com.google.android.material.tabs.TabLayout) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[7]
                , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[8]
        );
        // Fails at construction if no binding component is supplied, because executeBindings calls
        // getClickBinding on it for the throttled clicks.
        ensureBindingComponentIsNotNull(com.caldetix.jasoseol.core.ui.binding.ClickBinding.class);
        this.container.setTag(null);
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingView = (android.widget.FrameLayout) bindings[10];
        this.loadingView.setTag(null);
        this.editModeBar = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.editModeBar.setTag(null);
        this.viewPager.setTag(null);
        this.tabLayout.setTag(null);
        this.toolbar.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new callback.ClickListener(this, 3);
        mCallback1 = new callback.ClickListener(this, 1);
        mCallback4 = new callback.ClickListener(this, 4);
        mCallback3 = new callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 means a full rebind. It is part of every group mask in executeBindings
                // except the derived 0x80 check, so the first pass sets every view.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (349 == variableId) {
            setUiState((com.caldetix.jasoseol.core.ui.base.FragmentListStateAdapter) variable);
        }
        else if (529 == variableId) {
            setViewModel((com.caldetix.jasoseol.features.main.chat.ChannelListTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiState(com.caldetix.jasoseol.core.ui.base.FragmentListStateAdapter UiState) {
        // Stored in the inherited baseViewModel field. Bit 0x4 reruns only the pager-adapter
        // block, mask 0x24.
        this.baseViewModel = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(349);
        super.requestRebind();
    }
    public void setViewModel(com.caldetix.jasoseol.features.main.chat.ChannelListTabViewModel ViewModel) {
        // Moves observer slot 1 to the new view model, so its change notifications arrive in
        // onChangeViewModel.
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
                return onChangeViewModelEditModeObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.caldetix.jasoseol.features.main.chat.ChannelListTabViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * A notification with field id 0 sets 0x1. That bit reruns the edit-mode group (mask 0x2b) and
     * the visibility block (mask 0x23). Any other id marks nothing.
     */
    private boolean onChangeViewModelEditModeObservable(androidx.databinding.ObservableBoolean ViewModelEditModeObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 marks the view model like a new instance (0x2). Id 362 sets 0x8, which reruns the
     * edit-mode and position groups. Id 285 sets 0x10, which only the loading group (mask 0x32)
     * tests. Other ids return false.
     */
    private boolean onChangeViewModel(com.caldetix.jasoseol.features.main.chat.ChannelListTabViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 362) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 285) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        com.caldetix.jasoseol.core.ui.base.FragmentListStateAdapter baseViewModel = this.baseViewModel;
        com.caldetix.jasoseol.features.main.chat.ChannelListTabViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelEditModeObservable = null;
        boolean viewModelEditModeObservableGet = false;
        boolean notViewModelEditModeObservableGet = false;
        boolean viewModelLoading = false;
        int viewModelPosition = 0;
        java.util.List<java.lang.String> viewModelTabItems = null;
        kotlin.jvm.functions.Function1<com.google.android.material.tabs.TabLayout.Tab, kotlin.Unit> viewModelOnTabSelected = null;

        if ((dirtyFlags & 0x3bL) != 0) {



                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                }
                if ((dirtyFlags & 0x2bL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.editModeObservable
                            viewModelEditModeObservable = viewModel.getEditModeObservable();
                        }
                        // Registering here keeps slot 0 pointing at whatever observable the view
                        // model returns now. If the view model or its observable is null, slot 0
                        // points at nothing.
                        updateRegistration(0, viewModelEditModeObservable);


                        if (viewModelEditModeObservable != null) {
                            // read viewModel.editModeObservable.get()
                            viewModelEditModeObservableGet = viewModelEditModeObservable.get();
                        }


                        // read !viewModel.editModeObservable.get()
                        notViewModelEditModeObservableGet = !viewModelEditModeObservableGet;
                    // Local bits record the branch taken. Only outside edit mode (0x80) is the
                    // position read and compared with 2 below; edit mode sets 0x40.
                    if((dirtyFlags & 0x2bL) != 0) {
                        if(notViewModelEditModeObservableGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
                if ((dirtyFlags & 0x2aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.position
                            viewModelPosition = viewModel.getPosition();
                        }
                }
                if ((dirtyFlags & 0x22L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tabItems
                            viewModelTabItems = viewModel.getTabItems();
                            // read viewModel::onTabSelected
                            viewModelOnTabSelected = viewModel.getOnTabSelected();
                        }

                }
        }

        boolean viewModelPositionInt2 = false;
        boolean viewPositionInt2 = false;

        // Example: edit mode false and position 2 sets 0x80, so this check and the ternary below
        // both give true and imageFirst receives true. With edit mode true, 0x40 is set and
        // imageFirst receives false whatever the position.
        if((dirtyFlags & 0x80L) != 0) {



                if (viewModel != null) {
                    // read viewModel.position
                    viewModelPosition = viewModel.getPosition();
                }


                // read viewModel.position == 2
                viewModelPositionInt2 = viewModelPosition == 2;
        }
        if((dirtyFlags & 0x2bL) != 0) {



                // read !viewModel.editModeObservable.get() ? viewModel.position == 2 : false
                viewPositionInt2 = notViewModelEditModeObservableGet ? viewModelPositionInt2 : false;
        }

        if ((dirtyFlags & 0x23L) != 0) {

            // container receives the edit-mode value, while imageSecond and editModeBar receive
            // its negation. With a null view model, edit mode reads as false, so the latter two
            // receive true.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.container, viewModelEditModeObservableGet);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.imageSecond, notViewModelEditModeObservableGet);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.editModeBar, notViewModelEditModeObservableGet);
        }
        // Listeners and fixed view settings depend on no variable, so they are set only on a full
        // rebind. imageFirst and textFirst get plain listeners; imageSecond and textSecond go
        // through the throttled ClickBinding.
        if ((dirtyFlags & 0x20L) != 0) {

            this.imageFirst.setOnClickListener(mCallback3);
            mBindingComponent.getClickBinding().bindThrottledClick(this.imageSecond, mCallback1, null);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters.setSingleScrollDirectionEnforced(this.viewPager, true);
            com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters.setHomeIndicator(this.toolbar, null);
            this.textFirst.setOnClickListener(mCallback2);
            mBindingComponent.getClickBinding().bindThrottledClick(this.textSecond, mCallback4, null);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.imageFirst, viewPositionInt2);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.loadingView, viewModelLoading);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters.setPagerAdapter(this.viewPager, baseViewModel);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Runs on 0x2, 0x8 or 0x20. With a null view model, the page passed is 0.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters.setCurrentPage(this.viewPager, viewModelPosition, false, true, null);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Tab titles and the selection callback are refreshed only when the view model is
            // replaced or fully notified, or on a full rebind. Field ids 362 and 285 do not
            // refresh them.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters.setTabsWithPager(this.viewPager, this.tabLayout, null, viewModelTabItems);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters.setOnTabSelected(this.tabLayout, viewModelOnTabSelected);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.caldetix.jasoseol.features.main.chat.ChannelListTabViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;


        // Each case checks the view model for null at click time, so a click before setViewModel,
        // or after it was set to null, does nothing.
        switch(sourceId) {
            case 3: {
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {




                    viewModel.onClickCancelEditMode();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel.onClickSearchChannel();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickLeaveChats();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {




                    viewModel.onClickEditMode();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
