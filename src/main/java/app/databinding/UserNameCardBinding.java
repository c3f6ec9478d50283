/*
 * Binds a single string, set through setDisplayName, into the text view inside a MaterialCardView.
 * Setting the string marks bit 0x1, and invalidateAll marks bit 0x2. Both fall within mask 0x3, so
 * executeBindings applies the current string whenever either is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

public class UserNameCardBinding extends CardTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both tables are null, so mapBindings fills its two slots from bound views alone.
        sViewsWithIds = null;
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    public UserNameCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private UserNameCardBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // Zero observable slots are passed, because a plain String is not observed, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[1]
        );
        this.cardView.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the flags are cleared, so the text reflects the latest value set
        // before this pass. A null value still goes to setText.
        java.lang.String title = mTitle;

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized (this) {
                {
                return mDirtyFlags != 0;
                }
            }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 alone still passes mask 0x3, so the first pass pushes the current value
                // even when it was never set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 149 maps to setDisplayName. Any other id returns false. A value that is not a
            // String fails on the cast.
            if (149 == variableId) {
                setDisplayName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDisplayName(java.lang.String Title) {
        // The field is stored before the dirty bit is set, so a pass triggered by this bit reads
        // the new value.
        this.mTitle = Title;
        synchronized (this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
