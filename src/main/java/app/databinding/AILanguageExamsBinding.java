/*
 * Binds an AILanguageExamsAdapter to the layout's root RecyclerView. setAdapter and invalidateAll
 * each record a dirty bit under the instance lock and request a rebind. executeBindings later
 * takes a snapshot of those bits, clears them and, if either bit is set, hands the adapter to
 * RecyclerViewBindingAdapters.setupRecyclerView. setVariable is the generic entry point, and it
 * routes variable id 6 to setAdapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.features.airesumecreate.airesumehistory.adapter.AILanguageExamsAdapter;

public class AILanguageExamsBinding extends AILanguageExamsBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final RecyclerView mboundView0;
    /**
     * Bit 0x1 marks a new adapter and bit 0x2 a full invalidation. The constructor's invalidateAll
     * call replaces the -1L start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public AILanguageExamsBinding(DataBindingComponent bindingComponent, View root) {
        // One binding slot, with no includes and no id-mapped views: slot 0 is the root
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AILanguageExamsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setAdapter((AILanguageExamsAdapter) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that this layout has no variable with that id.
            return variableSet;
    }

    @Override
    public void setAdapter(AILanguageExamsAdapter Adapter) {
        this.adapter = Adapter;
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
            mDirtyFlags = 0;
        }
        AILanguageExamsAdapter adapter = this.adapter;

        // Mask 0x3 covers both bits. The adapter is therefore set on the first pass after
        // construction and again after each setAdapter call, and a null adapter is passed on as it
        // is.
        if ((dirtyFlags & 0x3L) != 0) {

            RecyclerViewBindingAdapters.setupRecyclerView(this.mboundView0, adapter, null, null);
        }
    }
}
