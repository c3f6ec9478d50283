/*
 * Binds a layout whose only view is a LinearLayout root, with no variables and no expressions,
 * keeping just the dirty-flag bookkeeping ViewDataBinding expects. invalidateAll sets bit 0x1 and
 * requests a rebind, and executeBindings only clears the flags. hasPendingBindings therefore turns
 * false after the first pass, and no view is ever changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleLayoutBinding extends EmptyLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SingleLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SingleLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, because nothing here registers an observable.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int dirtyFlags, Object sourceValue, int fieldId) {
        // With no registered observables, no change can arrive here, so this never asks for a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variable, Object value) {
        // Ignores the value and reports true for every id, since no view reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

}
