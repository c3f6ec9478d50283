/*
 * Binds a layout whose only mapped child is an AnchorTextView, and binds no expressions. There are
 * no observer slots, onFieldChange always returns false, and executeBindings only clears the flag
 * that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class AnchorTextLayoutBinding extends AnchorTextItemBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public AnchorTextLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private AnchorTextLayoutBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero observer slots, since no field is ever registered.
        super(bindingComponent, root, 0
            , (AnchorTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIdMap = new SparseIntArray();
        // Puts the view with this resource id at bindings index 1, which the private constructor
        // passes on as the AnchorTextView; index 0 is the root.
        AnchorTextLayoutBinding.viewIdMap.put(2131363178, 1);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass just clears the flag, and hasPendingBindings turns false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
