/*
 * Binds an AISubDutyAdapter to the RecyclerView that forms the root of its layout. setVariable and
 * setSubDutyAdapter store the adapter, set dirty bit 0x1 and request a rebind, and invalidateAll
 * sets bit 0x2. executeBindings then hands the root RecyclerView and the adapter to
 * RecyclerViewBindingAdapters.setupRecyclerView whenever either bit is set. Nothing is observed,
 * so onFieldChange never marks anything dirty.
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
import com.caldetix.jasoseol.features.airesumecreate.aiduty.adapter.AISubDutyAdapter;

@SuppressWarnings("unchecked")
public class AiSubDutyBinding extends AiDutySubListBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final RecyclerView mboundView0;
    /**
     * Starts with every bit set, so a binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1;


    public AiSubDutyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AiSubDutyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RecyclerView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 6 is accepted; any other id returns false and leaves the adapter as it was. A
        // non-null value of another type for id 6 throws ClassCastException at the cast.
        if (6 == variableId) {
            setSubDutyAdapter((AISubDutyAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubDutyAdapter(@Nullable AISubDutyAdapter SubDutyAdapter) {
        this.adapter = SubDutyAdapter;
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
            // Flags are copied and cleared under the lock, so a setter that runs during binding
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AISubDutyAdapter subDutyAdapter = adapter;

        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerViewBindingAdapters.setupRecyclerView(this.mboundView0, subDutyAdapter, null, null);
        }
    }
}
