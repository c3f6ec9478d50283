/*
 * Binds a coordinator-layout screen with a toolbar, a recycler view and two text views to an
 * adapter and an observable view model. Each setter records what changed as a bit in mDirtyFlags
 * and requests a rebind. View-model property notifications add more bits through onFieldChange.
 * executeBindings then takes and clears the flags under the lock and updates only the views whose
 * masks match. Bit 0x1 is the view model as a whole, 0x2 the adapter, 0x4 the title property, 0x8
 * the description, and 0x10 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class AlarmRecruitListBinding2 extends AlarmRecruitListBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final CoordinatorLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AlarmRecruitListBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the bound views of root into a five-slot array, indexed 0 to 4,
        // which the private constructor casts to their view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AlarmRecruitListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3]
                , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]
        );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        this.emptyText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the views are filled without any setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, yet it lies in every mask executeBindings tests (0x1d, 0x12,
                // 0x19, 0x15 and 0x10), so one bit refreshes every view and also runs the setup
                // that nothing else triggers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means executeBindings has not yet
            // consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric binding id to the matching setter; an unknown id changes
     * nothing and returns false. A value of the wrong type for a known id throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 283: adapter
        if (283 == variableId) {
            setAdapter((com.caldetix.jasoseol.features.alarm.recruitlist.adapter.AlarmRecruitListAdapter) variable);
        }
        // 529: viewModel
        else if (529 == variableId) {
            setViewModel((com.caldetix.jasoseol.features.alarm.recruitlist.AlarmRecruitListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The adapter is stored but not observed, so later changes inside it never mark this binding
     * dirty; only bit 0x2 is set, which reruns just the recycler setup.
     */
    public void setAdapter(com.caldetix.jasoseol.features.alarm.recruitlist.adapter.AlarmRecruitListAdapter adapter) {
        this.adapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }
    public void setViewModel(com.caldetix.jasoseol.features.alarm.recruitlist.AlarmRecruitListViewModel viewModel) {
        // Moves the slot-0 observer to the new view model, so its property notifications arrive at
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 is in both the title mask 0x15 and the description mask 0x19, so a new view
            // model, or null, re-reads both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    /**
     * Returning true tells the base class the change needs a rebind; notifications from any slot
     * other than 0 are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelFieldChanged((com.caldetix.jasoseol.features.alarm.recruitlist.AlarmRecruitListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means all properties changed and marks the whole model (0x1); title and
     * description set only their own bit, and unknown ids return false so no rebind is scheduled.
     */
    private boolean onModelFieldChanged(com.caldetix.jasoseol.features.alarm.recruitlist.AlarmRecruitListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // title
        else if (fieldId == 490) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // description
        else if (fieldId == 143) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a change arriving during the
            // bind sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetix.jasoseol.features.alarm.recruitlist.adapter.AlarmRecruitListAdapter adapter = this.adapter;
        com.caldetix.jasoseol.features.alarm.recruitlist.AlarmRecruitListViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDescription = null;

        // 0x1d covers the bits whose values come from the view model; when only the adapter
        // changed (0x2), no getter is called.
        if ((dirtyFlags & 0x1dL) != 0) {


                if ((dirtyFlags & 0x15L) != 0) {
                    // With a null view model the title stays null, and the text view is cleared.
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                }
        }
        // Runs only after invalidateAll: it removes the recycler's item animator and sets the
        // toolbar home indicator from a drawable resource.
        if ((dirtyFlags & 0x10L) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setItemAnimator(this.recyclerView, null);
            com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters.setHomeIndicator(this.toolbar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.toolbar.getContext(), 2131231064));
        }
        // Example: setAdapter sets 0x2, and 0x2 & 0x12 is nonzero, so setupRecyclerView runs; 0x2
        // & 0x19 and 0x2 & 0x15 are zero, so both texts are left alone.
        if ((dirtyFlags & 0x12L) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setupRecyclerView(this.recyclerView, adapter, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The description goes to emptyText; TextViewBindingAdapter.setText skips text equal
            // to what is already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelDescription);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The title goes to countText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelTitle);
        }
    }
}
