/*
 * Binds a layout whose root is a LinearLayout holding one RecyclerView, and sets up that list from
 * a single bindable adapter. Setting the adapter marks bit 0x1 and asks for a rebind;
 * invalidateAll marks bit 0x2. On the next executeBindings, either bit makes the list get set up
 * again, with a new default spaced divider.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GeneralListBinding2 extends GeneralListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * mapBindings collects 2 views from the layout: slot 0 is the root LinearLayout and slot 1 is
     * the RecyclerView handed to the superclass.
     */
    public GeneralListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GeneralListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer is overwritten here, so a new binding starts with only the
        // full-rebind bit set.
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
        // 283 is the binding variable id for the adapter; any other id is reported back as not
        // handled.
        if (283 == variableId) {
            setAdapter((com.caldetix.jasoseol.core.ui.adapter.GeneralListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x1 is OR-ed in, so a full-rebind bit already pending is kept until executeBindings
     * runs.
     */
    public void setAdapter(@Nullable com.caldetix.jasoseol.core.ui.adapter.GeneralListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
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
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caldetix.jasoseol.core.ui.adapter.GeneralListAdapter adapter = this.adapter;

        // 0x3 covers both the adapter bit and the full-rebind bit; a null adapter is still passed
        // through.
        if ((dirtyFlags & 0x3L) != 0) {
            com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters.setupRecyclerView(this.recyclerView, adapter, null, recyclerview.DecorationFactory.createDefaultSpacedDivider());
        }
    }
    // dirty flag bits: 0x1 adapter, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
