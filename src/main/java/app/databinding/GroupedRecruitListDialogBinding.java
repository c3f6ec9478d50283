/*
 * Connects a dialog layout holding a RecyclerView and a loading overlay to a
 * GroupedRecruitListDialogViewModel and a GroupedRecruitListAdapter. Setters and the view model's
 * change notifications only OR bits into dirtyFlags and request a rebind. executeBindings later
 * takes and clears that mask, then pushes the adapter and the loading state into the views whose
 * bits are set. The constructor ends with invalidateAll, so the first pass binds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.main.recruit.GroupedRecruitListDialogViewModel;
import com.caldetix.jasoseol.features.main.recruit.listadapter.GroupedRecruitListAdapter;

public class GroupedRecruitListDialogBinding extends GroupedRecruitListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout contentContainer;
    @NonNull
    private final FrameLayout loadingOverlay;
    // Bit mask of bindings waiting to be re-evaluated; 8 forces a full rebind
    private long dirtyFlags;

    static {
        includes = null;
        // This view has no binding expression, so it is found by resource id. It lands at index 3
        // of the array mapBindings returns, which the private constructor passes up as the image
        // view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.grouped_recruit_list_dialog_progress_bar, 3);
    }

    public GroupedRecruitListDialogBinding(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings returns 4 views, indexed as the private constructor expects: 0 is the root
        // FrameLayout, 1 the RecyclerView, 2 the loading overlay and 3 the progress bar.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, includes, sViewsWithIds));
    }

    private GroupedRecruitListDialogBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // The 1 is the number of observable slots. Slot 0 holds the view model, and onFieldChange
        // ignores every other slot number.
        super(dataBindingComponent, root, 1, (AppCompatImageView) objArr[3], (RecyclerView) objArr[1]);
        // The -1 is replaced at the end of this constructor by invalidateAll, which leaves only
        // the full-rebind bit set.
        this.dirtyFlags = -1;
        this.recyclerView.setTag(null);
        this.contentContainer = (FrameLayout) objArr[0];
        this.contentContainer.setTag(null);
        this.loadingOverlay = (FrameLayout) objArr[2];
        this.loadingOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returning true makes the library schedule a rebind. Field id 0 means the whole view model
     * changed and marks bit 1. Id 285 marks bit 4, which executeBindings treats as a loading-state
     * change. Any other id is ignored.
     */
    private boolean onViewModelChange(GroupedRecruitListDialogViewModel groupedRecruitListDialogViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 285) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelChange((GroupedRecruitListDialogViewModel) object, fieldId);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 8 alone is in every mask executeBindings
            // tests. It also gates the one-time setHasFixedSize call.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Unknown ids return false, so the caller can tell the variable was not applied here: 283
        // is the adapter and 529 the view model.
        if (283 == variableId) {
            setListAdapter((GroupedRecruitListAdapter) value);
        } else if (529 != variableId) {
            return false;
        } else {
            setViewModel((GroupedRecruitListDialogViewModel) value);
        }
        return true;
    }

    public void setViewModel(@Nullable GroupedRecruitListDialogViewModel groupedRecruitListDialogViewModel) {
        // Moves the change listener from the previous view model to the new one, or drops it on
        // null, before the field is replaced.
        updateRegistration(0, groupedRecruitListDialogViewModel);
        this.mViewModel = groupedRecruitListDialogViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    public void setListAdapter(@Nullable GroupedRecruitListAdapter groupedRecruitListAdapter) {
        this.mAdapter = groupedRecruitListAdapter;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Reading and clearing happen together under the lock. A bit set by a setter or
        // notification while the views are being updated therefore stays set for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GroupedRecruitListAdapter groupedRecruitListAdapter = this.mAdapter;
        GroupedRecruitListDialogViewModel groupedRecruitListDialogViewModel = this.mViewModel;
        // 0xA is bit 2 (adapter) plus bit 8 (full), and 0xD is bits 1, 4 and 8. For example, if
        // the view model announces field 285, flags is 4: loadingFlags is 4 and adapterFlags is 0,
        // so only the overlay's visibility is updated.
        long adapterFlags = flags & 0xaL;
        long loadingFlags = flags & 0xdL;
        // With no view model, or when no relevant bit is set, the overlay is treated as not
        // loading.
        boolean loading = loadingFlags != 0 && groupedRecruitListDialogViewModel != null ? groupedRecruitListDialogViewModel.getLoading() : false;
        if ((flags & 8) != 0) {
            RecyclerViewBindingAdapters.setHasFixedSize(this.recyclerView, true);
        }
        if (adapterFlags != 0) {
            RecyclerViewBindingAdapters.setupRecyclerView(this.recyclerView, groupedRecruitListAdapter, null, null);
        }
        if (loadingFlags != 0) {
            ViewBindingAdapters2.bindVisibility(this.loadingOverlay, loading);
        }
    }
}
