/*
 * Binds the closed-recruit list layout to a ClosedRecruitListAdapter and a
 * ClosedRecruitListViewModel through a bit set of dirty flags. Setters and observed view-model
 * changes OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the object lock, then updates only the views whose bits are set. Bit 0x1 is the
 * view model, 0x2 the adapter, 0x4 and 0x8 two observed view-model properties, and 0x10 a full
 * invalidation.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import resources.DrawableResolver;
import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ToolbarBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.garmeren.ClosedRecruitListViewModel;
import com.caldetix.jasoseol.features.garmeren.listadapter.ClosedRecruitListAdapter;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class ClosedRecruitListBinding extends AbstractClosedRecruitListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.delimiter to slot 5 of the six-slot bindings array, which the constructor passes
     * up as contentView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    private final CircularProgressIndicator progressIndicator;
    @NonNull
    private final AnchorTextView titleView;

    /**
     * Pending-update bits. The starting value -1 marks everything dirty until the constructor's
     * invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delimiter, 5);
    }

    public ClosedRecruitListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-entry array (indices 0 to 5) with the root's views, found from
        // the layout's tags and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ClosedRecruitListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (View) bindings[5]
                , (RecyclerView) bindings[3]
                , (Toolbar) bindings[1]
        );

        // Clearing each tag drops the marker that mapBindings used to find the view.
        this.recyclerView.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.titleView = (AnchorTextView) bindings[2];
        this.titleView.setTag(null);
        this.progressIndicator = (CircularProgressIndicator) bindings[4];
        this.progressIndicator.setTag(null);
        this.toolbar.setTag(null);

        this.setRootTag(root);
        // Sets bit 0x10, which every mask in executeBindings includes, so the first pass binds
        // every view.
        invalidateAll();
    }

    /**
     * fieldId 0 (the whole object changed) sets 0x1. fieldId 315 sets 0x4, which only the title
     * update (mask 0x15) checks, and 285 sets 0x8, which only the progress indicator (mask 0x19)
     * checks. Any other id returns false, leaves the flags as they are and asks for no rebind.
     */
    private boolean onChangeViewModel(ClosedRecruitListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 315) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 285) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ClosedRecruitListViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Marks only bit 0x2, so the next pass reruns the RecyclerView setup and leaves the title and
     * progress indicator alone. It notifies id 283, the same id setVariable routes here.
     */
    public void setAdapter(@Nullable ClosedRecruitListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    public void setViewModel(@Nullable ClosedRecruitListViewModel ViewModel) {
        // Moves change observation on slot 0 to the new view model before the field is replaced.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside the lock means a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // adapter
        ClosedRecruitListAdapter Adapter = this.adapter;
        // viewModel.name
        String viewModelName = null;
        // viewModel
        ClosedRecruitListViewModel viewModel = this.viewModel;
        // viewModel.loading
        boolean viewModelLoading = false;

        // 0x1d is 0x10|0x8|0x4|0x1, every bit that can change a view-model read. With a null view
        // model, loading stays false and name stays null, and those defaults are still pushed to
        // the views.
        if ((dirtyFlags & 0x1dL) != 0) {


            if ((dirtyFlags & 0x19L) != 0 && viewModel != null) {

                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
            }
            if ((dirtyFlags & 0x15L) != 0 && viewModel != null) {

                    // read viewModel.name
                    viewModelName = viewModel.getName();
            }
        }

        // Runs only on full invalidation: the item animator is set to null and the toolbar home
        // indicator is set from a fixed drawable resource.
        if ((dirtyFlags & 0x10L) != 0) {

            RecyclerViewBindingAdapters.setItemAnimator(this.recyclerView, null);
            ToolbarBindingAdapters.setHomeIndicator(this.toolbar, DrawableResolver.getDrawable(this.toolbar.getContext(), 2131231064));
        }
        // Example: setAdapter alone leaves dirtyFlags at 0x2. Then only this block runs, since the
        // 0x1d, 0x15 and 0x19 tests all fail.
        if ((dirtyFlags & 0x12L) != 0) {

            RecyclerViewBindingAdapters.setupRecyclerView(this.recyclerView, Adapter, null, null);
        }
        // 0x15 is 0x10|0x4|0x1, so the title refreshes on a full rebind, a new view model, or
        // fieldId 315.
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelName);
        }
        // 0x19 is 0x10|0x8|0x1, so indicator visibility follows loading on a full rebind, a new
        // view model, or fieldId 285.
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBindingAdapters2.bindVisibility(this.progressIndicator, viewModelLoading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit still waits for executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than ORing. Any pending bits are dropped, but 0x10 is in every
        // mask, so nothing is missed.
        synchronized (this) {
            this.mDirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes 283 to setAdapter and 529 to setViewModel. Any other id returns false, telling
        // the caller this layout has no such variable. A value of the wrong type throws
        // ClassCastException from the cast.
        boolean variableSet = true;
        if (283 == variableId) {
            setAdapter((ClosedRecruitListAdapter) variable);
        }
        else if (529 == variableId) {
            setViewModel((ClosedRecruitListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
