/*
 * Binds a layout whose only mapped view is its ConstraintLayout root and which declares no
 * variables, so the binding cycle here only tracks whether a rebind is pending. The constructor
 * maps the root, clears its tag and calls invalidateAll, which sets one dirty bit and requests a
 * rebind. executeBindings then just clears that bit, so hasPendingBindings turns false;
 * setVariable and onFieldChange record no state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintBinding extends EmptyBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout root;
    // runtime
    private long dirtyFlags = -1;

    public ConstraintBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the inflated hierarchy into a one-slot array; with no included layouts
        // and no id table, slot 0 holds the root.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    private ConstraintBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
