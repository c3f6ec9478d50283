/*
 * Concrete binding for the user info modification screen. It ties a ViewPager2 to a tab layout and
 * toolbar, using a pager adapter variable and a view model that supplies tab titles and a tab
 * listener. Setters and view-model notifications only set bits in dirtyFlags and request a rebind.
 * executeBindings consumes those bits and picks which of the pager adapter, tabs, listener, first
 * page and home icon to update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.base.FragmentListStateAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters;
import com.caldetix.jasoseol.features.userinfomodification.UserInfoModificationViewModel;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class UserInfoModificationBindingImpl extends UserInfoModificationBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The fragment container is located by id and stored at slot 4 of the 5-slot array that
        // mapBindings fills; the constructor casts it to the content container.
        viewIdMap.put(R.id.fragment_container, 4);
    }

    private final CoordinatorLayout rootLayout;
    private final ViewPager2 viewPager;

    // bit 0: viewModel, bit 1: baseState, bit 2: initial bind
    private long dirtyFlags = -1;
    public UserInfoModificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private UserInfoModificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the view model registration made
        // in setViewModel.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[4]
                , (TabLayout) bindings[2]
                , (Toolbar) bindings[1]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager2) bindings[3];
        this.viewPager.setTag(null);
        this.tabLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // invalidateAll sets only bit 2 (0x4). Every mask in executeBindings (0x5, 0x6, 0x4)
        // includes it, so the first pass runs all blocks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each known id casts the value and calls its setter, and a wrong type throws
        // ClassCastException. Any other id returns false and leaves the state unchanged.
        if (6 == variableId) {
            setBaseState((FragmentListStateAdapter) variable);
        }
        else if (529 == variableId) {
            setViewModel((UserInfoModificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBaseState(FragmentListStateAdapter baseState) {
        this.baseState = baseState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setViewModel(UserInfoModificationViewModel viewModel) {
        // This subscribes to the new view model in slot 0, replacing any earlier one, so its
        // notifications reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((UserInfoModificationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(UserInfoModificationViewModel ViewModel, int fieldId) {
        // Only a whole-object change (field id 0) is handled. Any other property id returns false
        // and triggers no rebind. So tabItems and tabListener are re-read only when the view model
        // is replaced, reports all fields changed, or a full rebind runs.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change made during binding leaves
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FragmentListStateAdapter baseState = this.baseState;
        UserInfoModificationViewModel viewModel = this.viewModel;
        TabLayout.OnTabSelectedListener tabSelectListener = null;
        List<String> tabItems = null;

        // 0x5 is bits 0 and 2. With a null view model, both locals stay null and null is passed to
        // the tab adapters below.
        if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tabItems
                    tabItems = viewModel.getTabItems();
                    // read viewModel.tabListener
                    tabSelectListener = viewModel.getTabListener();
                }
        }
        // 0x6 is bits 1 and 2. This block runs before the tab block, so when both fire the pager
        // already holds baseState by the time setTabsWithPager runs.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewPagerBindingAdapters.setPagerAdapter(this.viewPager, baseState);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewPagerBindingAdapters.setTabsWithPager(this.viewPager, this.tabLayout, null, tabItems);
            ViewPagerBindingAdapters.setTabSelectedListener(this.tabLayout, tabSelectListener);
        }
        // Only a full rebind resets the pager to page 0 and sets the back-arrow icon. For example,
        // replacing the view model later (flags 0x1) refreshes the tabs and listener but keeps the
        // current page.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewPagerBindingAdapters.setCurrentPage(this.viewPager, 0, false, false, null);
            ToolbarBindingAdapters.setHomeIndicator(this.toolbar, AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.ic_arrow_back));
        }
    }
}
