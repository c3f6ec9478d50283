/*
 * Binds a PopularChannelsViewModel to a title, a TabLayout and a ViewPager2. The view model
 * supplies the title text, the pager adapter and a list of group names that become the tabs.
 * setViewModel registers it in slot 0. onChangeViewModel maps field 490 to the title bit 0x2 and
 * field 481 to the names bit 0x4, and executeBindings re-reads only the pending properties.
 * Single-direction scrolling and the tab text colors are set only on the full-refresh bit 0x8.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PopularChannelsBindingImpl extends TabPagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public PopularChannelsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }
    private PopularChannelsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by the view model.
        super(bindingComponent, root, 1
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pager.setTag(null);
        this.tabLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask, so this reruns every adapter call.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (529 == variableId) {
            setViewModel((app.channel.viewmodel.PopularChannelsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.channel.viewmodel.PopularChannelsViewModel ViewModel) {
        // Moves slot 0's change listener to the new view model.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 reaches the adapter, title and tabs masks, but not the one-time 0x8 setup.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.channel.viewmodel.PopularChannelsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(app.channel.viewmodel.PopularChannelsViewModel ViewModel, int fieldId) {
        // Id 0 dirties all properties; 490 is the title (0x2) and 481 is dutyGroupNames (0x4).
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 490) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 481) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        // viewModel.pagerAdapter
        com.caldetix.jasoseol.features.main.chat.adapter.PopularEmploymentsChannelsPagerAdapter viewModelPagerAdapter = null;
        // viewModel
        app.channel.viewmodel.PopularChannelsViewModel viewModel = this.viewModel;
        // viewModel.title4
        java.lang.String viewModelTitle4 = null;
        // viewModel.dutyGroupNames
        java.util.List viewModelDutyGroupNames = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8 | 0x4 | 0x1 for dutyGroupNames and 0xb for the title. The pager adapter
            // (0x9) has no bit of its own, so it is re-read only for a new view model or a full
            // refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dutyGroupNames
                        viewModelDutyGroupNames = viewModel.getDutyGroupNames();
                    }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title4
                        viewModelTitle4 = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0x9L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pagerAdapter
                        viewModelPagerAdapter = viewModel.getPagerAdapter();
                    }
            }
        }
        // The adapter is attached before setTabsWithPager runs in the same pass.
        if ((dirtyFlags & 0x9L) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters.setPagerAdapter(this.pager, viewModelPagerAdapter);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Both settings are constant, so they are applied only under the full-refresh bit.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters.setSingleScrollDirectionEnforced(this.pager, true);
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters.setTabTextColors(this.tabLayout, 2131099806, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Tabs are built from the names list with a constant layout resource id. A null view
            // model passes a null list.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters.setTabsWithPager(this.pager, this.tabLayout, 2131558507, viewModelDutyGroupNames);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.title4
        flag 2 (0x4L): viewModel.dutyGroupNames
        flag 3 (0x8L): null
    flag mapping end*/
}
