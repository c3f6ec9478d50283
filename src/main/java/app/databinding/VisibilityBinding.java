/*
 * Shows or hides an inner LinearLayout according to an ObservableBoolean. setVisible, or
 * setVariable with id 225, registers the flag as observable 0, sets dirty bit 0x1 and requests a
 * rebind. Any later change to the flag arrives through onFieldChange and sets the same bit.
 * executeBindings reads the flag when bit 0x1 or the full-refresh bit 0x2 is set and passes its
 * value to bindVisibility.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

public class VisibilityBinding extends ObservableFlagBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this value with
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public VisibilityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two entries are mapped: the root FrameLayout at index 0 and the inner LinearLayout at
        // index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private boolean onVisibleChanged(ObservableBoolean visibleFlag, int bindingPropertyId) {
        // Changes to an ObservableBoolean are reported with property id 0, so every flip of the
        // flag lands in this branch.
        if (bindingPropertyId == 0) {
            synchronized (this) {

                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean visibleFlag = mVisibleFlag;
        // A null flag leaves this false, so the layout is bound as not visible.
        boolean getVisible = false;
        // Mask 0x3 is the flag bit 0x1 or the full-refresh bit 0x2. For example, after a flip,
        // dirtyFlags is 0x1 and the new value is applied.
        long flag = dirtyFlags & 0x3L;

        if (flag != 0) {
            if (visibleFlag != null) {
                getVisible = visibleFlag.get();
            }
        }

        if (flag != 0) {
            // Only the inner LinearLayout is toggled; the root FrameLayout keeps its own
            // visibility.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2.bindVisibility(this.mboundView1, getVisible);
        }
    }

    public void setVisible(@Nullable ObservableBoolean Visible) {
        // Registering under local id 0 ties the flag to onFieldChange case 0 and replaces any flag
        // registered there before.
        updateRegistration(0, Visible);
        this.mVisibleFlag = Visible;
        synchronized (this) {

            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(225);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (225 == variableId) {
            setVisible((androidx.databinding.ObservableBoolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private VisibilityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // One observable slot is reserved for the flag. No views are passed to the superclass, so
        // both views are held in this class.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

}
