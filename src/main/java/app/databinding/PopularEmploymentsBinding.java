package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function1;

import com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters;
import com.caldetix.jasoseol.features.main.home.adapter.PopularEmploymentsPagerListAdapter;
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.PopularEmploymentsViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Binds a view model to a pager and its tab row, with tab titles taken from the view model's
 * LiveData list of names.
 */
public class PopularEmploymentsBinding extends HomeTabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363171, 3);
    }
    // views
    private final ConstraintLayout mboundView0;
    // state
    private long mDirtyFlags = -1L;

    public PopularEmploymentsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PopularEmploymentsBinding(DataBindingComponent bindingComponent, View root, Object[] fieldObjects) {
        super(bindingComponent, root, 2
            , (ViewPager2) fieldObjects[2]
            , (TabLayout) fieldObjects[1]
            , (AnchorTextView) fieldObjects[3]
            );
        this.mboundView0 = (ConstraintLayout) fieldObjects[0];
        this.mboundView0.setTag(null);
        this.viewPager.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit. It is also the only bit that applies the fixed
                // tab text colors.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (529 == variableId) {
                setViewModel((PopularEmploymentsViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Slot 1 watches the view model, and replacing it marks 0x2. That makes the pass reread the
     * adapter, the callbacks and the names LiveData.
     */
    public void setViewModel(PopularEmploymentsViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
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
                return onChangeViewModelDutyGroupNames((LiveData<List<String>>) object, fieldId);
            case 1 :
                return onChangeViewModel((PopularEmploymentsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 tracks the names LiveData. A new list value marks only 0x1, so the tabs are rebuilt
     * without reapplying the adapter or callbacks.
     */
    private boolean onChangeViewModelDutyGroupNames(LiveData<List<String>> ViewModelDutyGroupNames, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PopularEmploymentsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // localize variables for thread safety
        // viewModel
        PopularEmploymentsViewModel viewModel = mViewModel;
        // viewModel.onTabSelected
        Function1<TabLayout.Tab, kotlin.Unit> viewModelOnTabSelected = null;
        // viewModel.pagerAdapter
        PopularEmploymentsPagerListAdapter viewModelPagerAdapter = null;
        // viewModel.pageCallback
        ViewPager2.i_2 viewModelPageCallback = null;
        // viewModel.dutyGroupNames
        LiveData<List<String>> viewModelDutyGroupNames = null;
        // viewModel.dutyGroupNames.getValue()
        List<String> viewModelDutyGroupNamesGetValue = null;

        // 0x7 covers all three bits. The registration below is redone on every such pass, so slot
        // 0 follows whichever LiveData the current view model returns, and gets null when there is
        // no view model.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dutyGroupNames
                        viewModelDutyGroupNames = viewModel.getDutyGroupNames();
                    }
                    updateLiveDataRegistration(0, viewModelDutyGroupNames);

                    if (viewModelDutyGroupNames != null) {
                        // read viewModel.dutyGroupNames.getValue()
                        viewModelDutyGroupNamesGetValue = viewModelDutyGroupNames.getValue();
                    }

            if((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.onTabSelected
                        viewModelOnTabSelected = viewModel.getOnTabSelected();
                        // read viewModel.pagerAdapter
                        viewModelPagerAdapter = viewModel.getPagerAdapter();
                        // read viewModel.pageCallback
                        viewModelPageCallback = viewModel.getPageCallback();
                    }
            }
        }
        // This runs before the tab step, so when both apply the adapter is already on the pager
        // when the tabs are built. A null view model passes null for all three.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewPagerBindingAdapters.bindOnPageChangeCallback(this.viewPager, viewModelPageCallback);
            ViewPagerBindingAdapters.setPagerAdapter(this.viewPager, viewModelPagerAdapter);
            ViewPagerBindingAdapters.setOnTabSelected(this.tabLayout, viewModelOnTabSelected);
        }
        // A missing view model, LiveData or LiveData value gives a null name list.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewPagerBindingAdapters.setTabsWithPager(this.viewPager, this.tabLayout, 2131558507, viewModelDutyGroupNamesGetValue);
        }
        // The colors depend on no variable, so they are set only on a full pass.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewPagerBindingAdapters.setTabTextColors(this.tabLayout, 2131099806, null);
        }
    }
}
