/*
 * Binds a root RecyclerView to an AIExperiencesAdapter. setAdapter stores the adapter, marks bit 1
 * and requests a rebind, and executeBindings passes it to setupRecyclerView whenever bit 1 or the
 * full-rebind bit 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AIExperiencesAdapter;

public class ExperienceListBinding extends AIExperiencesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 1 means the adapter changed and bit 2 means a full rebind; mask 3 covers both.
     */
    private long mDirtyFlags;

    @NonNull
    private final RecyclerView mRecyclerView;

    public ExperienceListBinding(@Nullable DataBindingComponent DataBindingComponent, @NonNull View view) {
        // A single slot, index 0, which is the root RecyclerView itself.
        this(DataBindingComponent, view, ViewDataBinding.mapBindings(DataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ExperienceListBinding(DataBindingComponent DataBindingComponent, View view, Object[] bindings) {
        // Zero local observables, so onFieldChange has no field to report and returns false.
        super(DataBindingComponent, view, 0);
        this.mDirtyFlags = -1;
        this.mRecyclerView = (RecyclerView) bindings[0];
        this.mRecyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; for any other id the method returns false, telling the
        // caller it was not bound here.
        if (6 == variableId) {
            setAdapter((AIExperiencesAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable AIExperiencesAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object var2, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AIExperiencesAdapter adapter = this.adapter;
        if ((dirtyFlags & 3) != 0) {
            // A null adapter is passed through, along with two null trailing arguments. Example:
            // setAdapter after the first bind gives flags 1, and 1 & 3 is nonzero, so the setup
            // runs again.
            RecyclerViewBindingAdapters.setupRecyclerView(this.mRecyclerView, adapter, null, null);
        }
    }
}
