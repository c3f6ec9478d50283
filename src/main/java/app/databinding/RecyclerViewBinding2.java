/*
 * Binds a layout that is only a RecyclerView, and sets it up from one bindable value of type
 * RecyclerView.n_2. Setting it marks bit 0x1 and invalidateAll marks 0x2; on the next
 * executeBindings, either bit passes the value to RecyclerViewBindingAdapters.setupRecyclerView as
 * its fourth argument, with null for the adapter and the third argument.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecyclerViewBinding2 extends RecyclerViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RecyclerViewBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The single slot is the RecyclerView itself, which is also the root of the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RecyclerViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The full-rebind bit set here makes the first executeBindings call setupRecyclerView even
        // if no value was ever set, in which case null is passed.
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
        // 138 is the only variable id this binding accepts; others return false.
        if (138 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.n_2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.n_2 LayoutManager) {
        // The setter is named for a layout manager, but the value goes into the superclass field
        // itemDecoration, which executeBindings reads back.
        this.itemDecoration = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        androidx.recyclerview.widget.RecyclerView.n_2 layoutManager = this.itemDecoration;

        // 0x3 matches a set value or a full rebind; there are no observed fields, so nothing else
        // can start this call.
        if ((dirtyFlags & 0x3L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setupRecyclerView(this.recyclerView, null, null, layoutManager);
        }
    }
    // dirty flag bits: 0x1 itemDecoration, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
