/*
 * Binds the resume list screen: several buttons, a filter list and a main list, loading and empty
 * states, a count text and a swipe layout. Four variables (fragment, filter adapter, concat
 * adapter and view model) each own a dirty bit set by their setter. The view model is also
 * observed, so its property changes set bits 0x10 to 0x100 through onChangeViewModel.
 * executeBindings takes the bits, computes only the values whose bits are set, then writes each
 * view under the same mask. Clicks go through five ClickListener ids to _internalCallbackOnClick,
 * which calls the fragment or view model held at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.main.resumelist.ResumeListFragment;
import com.caldetix.jasoseol.features.main.resumelist.ResumeListViewModel;
import com.caldetix.jasoseol.features.main.resumelist.listadapter.ResumeCategoryFilterListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import callback.ClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ResumeListBindingImpl extends ResumeListBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no expressions get binding slots 14 to 19, so mapBindings finds them
     * and the constructor hands them to the superclass. These slots are never tagged or bound
     * here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131361883, 14);
        sViewsWithIds.put(2131363171, 15);
        sViewsWithIds.put(2131362114, 16);
        sViewsWithIds.put(2131363189, 17);
        sViewsWithIds.put(2131362213, 18);
        sViewsWithIds.put(2131362927, 19);
    }
    private final LinearLayout mboundView11;
    private final SwipeRefreshLayout mboundView9;
    private final CoordinatorLayout mboundView0;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final FrameLayout mboundView13;
    private long mDirtyFlags = -1L;
    /**
     * Created lazily on the first pass that has a fragment, then rebound to each new fragment, so
     * one listener object is reused.
     */
    private FragmentRefreshCallback mFragmentRefreshCallback;
    private ViewModelRefreshCallback mViewModelRefreshCallback;

    public ResumeListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twenty slots, indexes 0 to 19; the last six are filled through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ResumeListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // One local observable slot, 0, which setViewModel points at the view model.
        super(bindingComponent, root, 1,
            (AppBarLayout) bindings[14],
            (MaterialButton) bindings[8],
            (MaterialButton) bindings[12],
            (ConstraintLayout) bindings[6],
            (LinearLayout) bindings[16],
            (View) bindings[18],
            (AppCompatImageView) bindings[2],
            (AppCompatImageView) bindings[3],
            (ImageView) bindings[7],
            (RecyclerView) bindings[5],
            (RecyclerView) bindings[10],
            (Toolbar) bindings[1],
            (AnchorTextView) bindings[19],
            (AnchorTextView) bindings[4],
            (AnchorTextView) bindings[15],
            (AnchorTextView) bindings[17]
            );
        // executeBindings calls mBindingComponent.getClickBinding(), so the component must supply
        // ClickBinding. This check fails at construction instead of during the first pass.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.settingsButton.setTag(null);
        this.profileImage.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (SwipeRefreshLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.filterRecycler.setTag(null);
        this.listRecycler.setTag(null);
        this.toolbar.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Ids 1 to 5 come back as callbackArg0. executeBindings attaches them to the back,
        // settings, profile, left and right buttons in that order.
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback5 = new ClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, which every mask in executeBindings includes, so the first pass writes
            // every view and binds every click.
            mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (208 == variableId) {
            setFragment((ResumeListFragment) variable);
        }
        else if (407 == variableId) {
            setFilterAdapter((ResumeCategoryFilterListAdapter) variable);
        }
        else if (116 == variableId) {
            setAdapter((ConcatAdapter) variable);
        }
        else if (529 == variableId) {
            setViewModel((ResumeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The fragment is not observed. Its bit 0x2 only rebuilds FragmentRefreshCallback and rebinds
     * the right button's click.
     */
    public void setFragment(ResumeListFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    /**
     * Bit 0x4 only re-runs setupRecyclerView for the filter list.
     */
    public void setFilterAdapter(ResumeCategoryFilterListAdapter FilterAdapter) {
        this.filterAdapter = FilterAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(407);
        super.requestRebind();
    }
    /**
     * Bit 0x8 only re-runs setupRecyclerView for the main list.
     */
    public void setAdapter(ConcatAdapter Adapter) {
        this.concatAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    public void setViewModel(ResumeListViewModel ViewModel) {
        // Moves observer slot 0 to the new view model. Bit 0x1 is in every view model mask, so all
        // its properties are re-read and the refresh listener is rebound to it.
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
                return onChangeViewModel((ResumeListViewModel) object, fieldId);
        }
        return false;
    }

    // Marks the bindings that depend on the changed view model property as dirty.
    private boolean onChangeViewModel(ResumeListViewModel ViewModel, int fieldId) {
        // Field id 0 sets the same bit as replacing the view model, so every property is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 285) {
            // loading
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 413) {
            // resumes count
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 412) {
            // alarm visibility
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 431) {
            // scroll position
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 178) {
            // empty state
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Unknown field ids return false and so cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets a fresh bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResumeListFragment fragment = this.fragment;
        ResumeCategoryFilterListAdapter filterAdapter = this.filterAdapter;
        ConcatAdapter adapter = this.concatAdapter;
        ResumeListViewModel viewModel = this.viewModel;
        FragmentRefreshCallback fragmentRefreshCallback = null;
        ViewModelRefreshCallback viewModelRefreshCallback = null;
        boolean viewModelIsEmpty = false;
        boolean viewModelAlarmHidden = false;
        boolean viewModelIsLoading = false;
        boolean viewModelIsLoadingInvert = false;
        String countViewText = null;
        int countViewTextColor = 0;
        int viewModelScrollPosition = 0;

        // The callback is built only when a fragment exists. With a null fragment the local stays
        // null, and null is passed to bindThrottledClick at the 0x202 step.
        if ((dirtyFlags & 0x202L) != 0 && fragment != null) {
            if (mFragmentRefreshCallback == null) {
                mFragmentRefreshCallback = new FragmentRefreshCallback();
            }
            fragmentRefreshCallback = mFragmentRefreshCallback.bind(fragment);
        }

        // 0x3f1 is the view model bit, the five property bits and 0x200. The fragment and adapter
        // bits 0x2, 0x4 and 0x8 do not need this block.
        if ((dirtyFlags & 0x3f1L) != 0) {

            if ((dirtyFlags & 0x301L) != 0 && viewModel != null) {
                viewModelIsEmpty = viewModel.getEmpty();
            }

            if ((dirtyFlags & 0x241L) != 0) {
                // With no view model the result is true, because the missing visibility counts as
                // false before the negation. The result drives rootLayout's visibility at the
                // 0x241 step.
                viewModelAlarmHidden = !(viewModel != null ? viewModel.getResumeListAlarmVisibility() : false);
            }

            if ((dirtyFlags & 0x211L) != 0) {
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.getLoading();
                }
                // While loading, the settings button is not clickable, mboundView13 is marked
                // visible, and the swipe layout gets true through setRefreshing.
                viewModelIsLoadingInvert = !(viewModelIsLoading);
            }

            if ((dirtyFlags & 0x221L) != 0) {
                int viewModelResumesCount = 0;
                if (viewModel != null) {
                    viewModelResumesCount = viewModel.getResumesCount();
                }
                // For a count of 3 the text is "3" and the second color resource is used. A count
                // of 0, which is also the value when there is no view model, gives "0" and the
                // first resource.
                countViewText = String.valueOf(viewModelResumesCount);
                boolean viewModelCountZero = viewModelResumesCount == 0;
                if (viewModelCountZero) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
                countViewTextColor = getColorFromResource(this.emptyText, viewModelCountZero ? 2131099802 : 2131099694);
            }

            if ((dirtyFlags & 0x281L) != 0 && viewModel != null) {
                // With no view model the position stays 0, and 0 is still passed to
                // scrollToPosition.
                viewModelScrollPosition = viewModel.getScroll();
            }

            // Rebound whenever the view model bit is set. When there is no view model the local
            // stays null, and setOnRefresh receives null.
            if ((dirtyFlags & 0x201L) != 0 && viewModel != null) {
                if (mViewModelRefreshCallback == null) {
                    mViewModelRefreshCallback = new ViewModelRefreshCallback();
                }
                viewModelRefreshCallback = mViewModelRefreshCallback.bind(viewModel);
            }
        }

        // Bound only on a full rebind, because these click handlers read this.viewModel or
        // this.fragment when pressed. The toolbar's home indicator is set to null in the same
        // pass.
        if ((dirtyFlags & 0x200L) != 0) {
            mBindingComponent.getClickBinding().bindThrottledClick(this.leftButton, this.mCallback4, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.backButton, this.mCallback1, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.settingsButton, this.mCallback2, null);
            mBindingComponent.getClickBinding().bindThrottledClick(this.profileImage, this.mCallback3, null);
            ToolbarBindingAdapters.setHomeIndicator(this.toolbar, null);
        }

        if ((dirtyFlags & 0x202L) != 0) {
            // Only the right button gets an extra callback, and it changes with the fragment, so
            // this step also follows bit 0x2.
            mBindingComponent.getClickBinding().bindThrottledClick(this.rightButton, this.mCallback5, fragmentRefreshCallback);
        }

        if ((dirtyFlags & 0x241L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.rootLayout, viewModelAlarmHidden);
        }

        if ((dirtyFlags & 0x211L) != 0) {
            this.settingsButton.setClickable(viewModelIsLoadingInvert);
            ViewBindingAdapters2.bindVisibility(this.mboundView13, viewModelIsLoading);
            ViewBindingAdapters.setRefreshing(this.mboundView9, viewModelIsLoading);
        }

        if ((dirtyFlags & 0x301L) != 0) {
            // The empty flag defaults to false when there is no view model.
            ViewBindingAdapters2.bindVisibility(this.mboundView11, viewModelIsEmpty);
        }

        if ((dirtyFlags & 0x201L) != 0) {
            ViewBindingAdapters.setOnRefresh(this.mboundView9, viewModelRefreshCallback);
        }

        if ((dirtyFlags & 0x204L) != 0) {
            // Each list is set up again only when its own adapter variable changes or on a full
            // rebind.
            RecyclerViewBindingAdapters.setupRecyclerView(this.filterRecycler, filterAdapter, null, null);
        }

        if ((dirtyFlags & 0x281L) != 0) {
            RecyclerViewBindingAdapters.scrollToPosition(this.listRecycler, viewModelScrollPosition);
        }

        if ((dirtyFlags & 0x208L) != 0) {
            RecyclerViewBindingAdapters.setupRecyclerView(this.listRecycler, adapter, null, null);
        }

        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, countViewText);
            this.emptyText.setTextColor(countViewTextColor);
        }
    }
    // Listener Stub Implementations
    public static class FragmentRefreshCallback implements Function0<Unit> {
        private ResumeListFragment value;
        @Override
        public Unit invoke() {
            value.showNewResumeTypeDialog();
            return null;
        }
        /**
         * Returns null rather than itself for a null fragment, so no callback is passed on. invoke
         * assumes the last bind received a non-null fragment.
         */
        public FragmentRefreshCallback bind(ResumeListFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class ViewModelRefreshCallback implements SwipeRefreshLayout.OnRefreshListener {
        private ResumeListViewModel value;
        @Override
        public void onRefresh() {
            value.onRefresh();
        }
        /**
         * Same pattern for the view model: a null value yields no listener, and onRefresh assumes
         * a non-null value was bound.
         */
        public ViewModelRefreshCallback bind(ResumeListViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // Callback Methods
    @Override
    public final void _internalCallbackOnClick(int callbackArg0, View view) {
        // callbackArg0 selects the action by the ids assigned in the constructor. Each case reads
        // the current field at click time and does nothing when it is null.
        switch(callbackArg0) {
            case 1: {
                ResumeListViewModel viewModel1 = this.viewModel;
                boolean viewModelViewModelNull = (viewModel1) != (null);
                if(viewModelViewModelNull) {
                    viewModel1.onClickSearchResume();
                }
                return;
            }
            case 2: {
                ResumeListFragment fragment1 = this.fragment;
                boolean fragmentNull = (fragment1) != (null);
                if(fragmentNull) {
                    fragment1.showFilterDialog();
                }
                return;
            }
            case 3: {
                ResumeListViewModel viewModel1 = this.viewModel;
                boolean viewModelViewModelNull = (viewModel1) != (null);
                if(viewModelViewModelNull) {
                    viewModel1.onClickAlarmClose();
                }
                return;
            }
            case 4: {
                ResumeListFragment fragment1 = this.fragment;
                boolean fragmentNull = (fragment1) != (null);
                if(fragmentNull) {
                    fragment1.onClickActionButton();
                }
                return;
            }
            case 5: {
                ResumeListViewModel viewModel1 = this.viewModel;
                boolean viewModelViewModelNull = (viewModel1) != (null);
                if(viewModelViewModelNull) {
                    viewModel1.onClickAddResume();
                }
                return;
            }
        }
    }
}
