/*
 * Binds a screen with a toolbar, tabs and a ViewPager2, whose pages come from a host adapter and
 * whose tab labels come from the view model. A full rebind (bit 0x4) sets up the fixed parts once:
 * the toolbar's home indicator, the pager's scrolling options and the search click. Setting the
 * host (0x2) sets the pager adapter again, and a change to the view model (0x1) links the tabs
 * again to the current tab items. A click on the content container is passed to the view model's
 * search method.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickListener;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.base.FragmentListStateAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters;
import com.caldetix.jasoseol.features.main.recruit.recruitlist.RecruitListViewModel;

import java.util.List;

public class RecruitListBinding4 extends RecruitListBinding3 implements ClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The app bar, tab layout and search icon have no binding expressions, so they are found
        // by id and put into slots 4 to 6 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.action_search, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.Toolbar toolbar;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public RecruitListBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 0 to 3 are the tagged root, toolbar, content container and pager, and 4 to 6
        // are the views found by id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecruitListBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            );
        // The root and toolbar are kept only in this class; the other views are fields of the
        // superclass.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.pager.setTag(null);
        this.contentContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickListener(this, 1);
        // The click listener is built before this call, so the first pass, which only sees bit
        // 0x4, can attach it to the content container.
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
        if (349 == variableId) {
            setHost((com.caldetix.jasoseol.core.ui.base.FragmentListStateAdapter) variable);
        }
        else if (529 == variableId) {
            setViewModel((com.caldetix.jasoseol.features.main.recruit.recruitlist.RecruitListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The setter is named for the host, but the value is stored in the superclass field presenter,
     * which executeBindings reads back as the pager adapter.
     */
    public void setHost(@Nullable com.caldetix.jasoseol.core.ui.base.FragmentListStateAdapter Host) {
        this.presenter = Host;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(349);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.caldetix.jasoseol.features.main.recruit.recruitlist.RecruitListViewModel ViewModel) {
        // Registration slot 0 lets notifyChange on the view model come back through
        // onChangeViewModel; only field id 0, a whole-object change, is handled, so changes to
        // single properties are ignored here.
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
                return onChangeViewModel((com.caldetix.jasoseol.features.main.recruit.recruitlist.RecruitListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.caldetix.jasoseol.features.main.recruit.recruitlist.RecruitListViewModel object, int fieldId) {
        if (fieldId == 0) {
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
        FragmentListStateAdapter host = this.presenter;
        List viewModelTabItems = null;
        RecruitListViewModel viewModel = this.viewModel;

        // Tab items are read only when the view model changes or on a full rebind; with a null
        // view model a null list is passed on.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTabItems()
                    viewModelTabItems = viewModel.getTabItems();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // These settings use only constants, so they are applied once per full rebind and not
            // after each variable change.
            ToolbarBindingAdapters.setHomeIndicator(this.toolbar, null);
            ViewPagerBindingAdapters.reduceDragSensitivity(this.pager, true);
            ViewPagerBindingAdapters.setSingleScrollDirectionEnforced(this.pager, true);
            ViewPagerBindingAdapters.setPageOffscreenLimit(this.pager, 3);
            this.contentContainer.setOnClickListener(mCallback3);
        }
        // 0x6 is the host bit or a full rebind; it does not depend on the view model, so the pager
        // adapter is set before the tabs are linked to the pager in the same pass.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewPagerBindingAdapters.setPagerAdapter(this.pager, host);
        }
        // Tabs are linked again whenever the items may have changed, and the pager is passed in so
        // the tabs follow its pages.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewPagerBindingAdapters.setTabsWithPager(this.pager, this.tabLayout, null, viewModelTabItems);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read when the click happens; with none set, the click does nothing.
        com.caldetix.jasoseol.features.main.recruit.recruitlist.RecruitListViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            viewModel.searchRecruit(callbackArg_0);
        }
    }
    // dirty flag bits: 0x1 viewModel, 0x2 host, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
