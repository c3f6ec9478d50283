/*
 * Concrete binding for a picker layout: a ConstraintLayout root holding a RecyclerView whose
 * adapter follows the bound ClickableListAdapter. Setters record a change as a bit in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits, and gives the list its
 * adapter only when the adapter bit or the full-rebind bit is set. The picker variable is stored
 * but drives no view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.adapter2.ClickableListAdapter;

public class BottomPickerBinding2 extends BottomPickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to the single
     * full-rebind bit 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BottomPickerBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two views, root and list, into an array indexed as the private
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BottomPickerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: neither variable is observed for field changes, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Any id other than 283 and 208 leaves all state untouched and reports false.
        if (283 == variableId) {
            setAdapter((ClickableListAdapter) variable);
        }
        else if (208 == variableId) {
            setPicker((com.caldetix.jasoseol.common.dialog.bottompicker.BottomPicker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPicker(@Nullable com.caldetix.jasoseol.common.dialog.bottompicker.BottomPicker Picker) {
        this.bottomPicker = Picker;
    }
    public void setAdapter(@Nullable ClickableListAdapter Adapter) {
        this.pickerOption = Adapter;
        synchronized(this) {
            // Bit 0x1 marks the adapter as changed; executeBindings masks with 0x5, so either this
            // bit or the full-rebind bit 0x4 rebinds it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(283);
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
        ClickableListAdapter pickerOption = this.pickerOption;
        // 0x5 is adapter bit 0x1 plus full bit 0x4; after setAdapter alone dirtyFlags is 0x1, and
        // 0x1 & 0x5 = 0x1, so the list gets the new adapter, which may be null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setAdapter(pickerOption);
        }
    }
}
