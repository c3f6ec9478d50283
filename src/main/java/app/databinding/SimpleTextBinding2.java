/*
 * Holds a root ConstraintLayout and one text view but binds no variables: setVariable reports
 * success without storing anything, and executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleTextBinding2 extends SimpleTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363171, 1);
    }

    @NonNull
    private final ConstraintLayout mRootView;

    private long mDirtyFlags;

    public SimpleTextBinding2(@Nullable DataBindingComponent DataBindingComponent, @NonNull View view) {
        // Two slots: slot 0 is the root and slot 1 is the id-mapped text view.
        this(DataBindingComponent, view, ViewDataBinding.mapBindings(DataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private SimpleTextBinding2(DataBindingComponent DataBindingComponent, View view, Object[] bindings) {
        // Zero local observables, so onFieldChange always returns false.
        super(DataBindingComponent, view, 0, (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only flag bit, so hasPendingBindings reports true until executeBindings
            // clears it.
            this.mDirtyFlags = 1;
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
        // Returns true for every variable id and keeps no value, so setting a variable never marks
        // anything dirty or requests a rebind.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object var2, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
