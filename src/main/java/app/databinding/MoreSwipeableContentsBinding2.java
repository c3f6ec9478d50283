/*
 * Binds a toolbar, a tab layout and a ViewPager2 to a view model that supplies tab titles as a
 * StateFlow of string lists, plus a tab-selection callback. The view model is observed in slot 1
 * and the flow it exposes in slot 0; a change from either sets bits in dirtyFlags under a lock and
 * requests a rebind. executeBindings snapshots the bits, re-reads the flow and its current list,
 * and pushes toolbar, pager and tab settings through the project's binding adapters. Settings that
 * do not depend on the model are applied only on a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caldetix.jasoseol.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class MoreSwipeableContentsBinding2 extends MoreSwipeableContentsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        // The app bar layout has an id but no binding tag, so mapBindings places it at slot 4
        // through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 4);
    }

    // views
    @NonNull
    private final CoordinatorLayout rootLayout;
    @NonNull
    private final Toolbar toolbar;

    // property
    private long dirtyFlags = -1L;

    public MoreSwipeableContentsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, toolbar, tab layout and pager are found by tag at 0 to 3, and the
        // app bar at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MoreSwipeableContentsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for the tab-item flow and 1 for the view
        // model.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[4]
                , (ViewPager2) bindings[3]
                , (TabLayout) bindings[2]
                );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        // Clearing each tag removes the binding marker that mapBindings read to locate the view.
        this.contentPager.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // Sets only the all-bit 0x4, which falls inside the masks 0x7 and 0x6 tested in
        // executeBindings, so the first pass runs every branch.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (529 == variableId) {
            setViewModel((com.caldetix.jasoseol.features.moreswipeablecontents.MoreSwipeableContentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Moves the slot 1 observation to the new model and marks bit 0x2. The flow in slot 0 is
     * re-registered on the next executeBindings, not here.
     */
    public void setViewModel(@Nullable com.caldetix.jasoseol.features.moreswipeablecontents.MoreSwipeableContentsViewModel viewModel) {
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTabItemsChanged((kotlinx.coroutines.flow.StateFlow<java.util.List<java.lang.String>>) object, fieldId);
            case 1 :
                return onViewModelChanged((com.caldetix.jasoseol.features.moreswipeablecontents.MoreSwipeableContentsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each emitted list sets bit 0x1. That is enough for executeBindings to re-read the value and
     * rebuild the tabs without touching the selection callback.
     */
    private boolean onTabItemsChanged(kotlinx.coroutines.flow.StateFlow<java.util.List<java.lang.String>> tabItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(com.caldetix.jasoseol.features.moreswipeablecontents.MoreSwipeableContentsViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under one lock, so an emission that arrives during the pass sets a fresh
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.List<java.lang.String> tabItemsValue = null;
        com.caldetix.jasoseol.features.moreswipeablecontents.MoreSwipeableContentsViewModel viewModel = this.viewModel;
        kotlinx.coroutines.flow.StateFlow<java.util.List<java.lang.String>> tabItems = null;
        kotlin.jvm.functions.Function1<com.google.android.material.tabs.TabLayout.Tab, kotlin.Unit> viewModelOnTabSelected = null;
        android.graphics.drawable.Drawable viewRootResourcesGetDrawableR_drawable_ic_arrow_back_black = null;

        // Any of the three bits re-reads the flow from the current model. With a null model, the
        // flow and its list stay null, and null is what reaches the pager adapter below.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    //read viewModel.getTabItems()
                    tabItems = viewModel.getTabItems();
                }
                // Registering again on every pass keeps slot 0 tied to whichever flow the current
                // model returns. Emissions reach the binding only once a lifecycle owner is set on
                // it.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, tabItems);


                if (tabItems != null) {
                    //read viewModel.getTabItems().getValue()
                    tabItemsValue = tabItems.getValue();
                }


                // The callback is re-read only on a model change or a full invalidate. Example: an
                // emission alone gives flags 0x1, so this read and the setOnTabSelected call below
                // are both skipped and the callback is not pushed again.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            //read viewModel.getOnTabSelected()
                            viewModelOnTabSelected = viewModel.getOnTabSelected();
                        }
                }
        }
        // Settings that do not depend on the model are applied only on a full invalidate: the home
        // indicator drawable, an offscreen page limit of 3 and the tab text color resource.
        if ((dirtyFlags & 0x4L) != 0) {

                // AppCompatResources loads the drawable with the toolbar's context and also
                // resolves vector drawables on older platform versions.
                viewRootResourcesGetDrawableR_drawable_ic_arrow_back_black = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.toolbar.getContext(), 2131231064);

            com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters.setHomeIndicator(this.toolbar, viewRootResourcesGetDrawableR_drawable_ic_arrow_back_black);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters.setPageOffscreenLimit(this.contentPager, 3);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters.setTabTextColors(this.tabLayout, 2131099806, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any bit, so each new tab list or model rebinds the tabs to the pager with
            // the given resource id and the current list, which may be null.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters.setTabsWithPager(this.contentPager, this.tabLayout, 2131558507, tabItemsValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters.setOnTabSelected(this.tabLayout, viewModelOnTabSelected);
        }
    }
}
