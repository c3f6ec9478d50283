/*
 * Connects a graduate schools adapter to the RecyclerView at the root of its layout.
 * setSchoolsAdapter or setVariable with id 6 stores the adapter and sets bit 0x1, invalidateAll
 * sets 0x2, and executeBindings hands the current adapter to setupRecyclerView whenever either bit
 * is set. No observable fields are registered, so onFieldChange has nothing to handle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GraduateSchoolsBindingImpl extends AiGraduateSchoolsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no included layouts and no id lookups, mapBindings fills its single slot with the
        // root RecyclerView.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView0;

    public GraduateSchoolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private GraduateSchoolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // initialize
        this.mboundView0 = (androidx.recyclerview.widget.RecyclerView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first bind runs even with no adapter set, passing null to setupRecyclerView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 makes the next executeBindings pass its 0x3 check.
                mDirtyFlags = 0x2L;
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
            // 6 is the adapter variable id, also sent by setSchoolsAdapter to
            // notifyPropertyChanged; other ids return false.
            if (6 == variableId) {
                setSchoolsAdapter((com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AIGraduateSchoolsAdapter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setSchoolsAdapter(@Nullable com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AIGraduateSchoolsAdapter SchoolsAdapter) {
        this.schoolsAdapter = SchoolsAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means an adapter set during binding triggers another pass
            // rather than being dropped.
            mDirtyFlags = 0;
        }
        com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AIGraduateSchoolsAdapter schoolsAdapter = this.schoolsAdapter;

        if ((dirtyFlags & 0x3L) != 0) {
            // The two trailing arguments are literal nulls here, and the adapter itself may be
            // null.
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setupRecyclerView(this.mboundView0, schoolsAdapter, null, null);
        }
    }
}
