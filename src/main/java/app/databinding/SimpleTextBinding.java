/*
 * Shows one string in the AnchorTextView tx inside a LinearLayout root. setText, or setVariable
 * with id 251, stores it in the superclass field text, sets bit 1 and schedules a rebind.
 * executeBindings writes it when bit 1 or the full-rebind bit 2 is set. Nothing is observed, so
 * only these setters cause updates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public class SimpleTextBinding extends TextBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    static {
        includes = null;
        viewIdMap = null;
    }

    // views
    private final LinearLayout rl;
    private final AnchorTextView tx;

    public SimpleTextBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root LinearLayout at 0 and tx at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private SimpleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable slots, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
        );
        this.rl = (LinearLayout) bindings[0];
        this.rl.setTag(null);
        this.tx = (AnchorTextView) bindings[1];
        this.tx.setTag(null);
        setRootTag(root);
        // Bit 2 makes the first pass write the text even if setText was never called, in which
        // case tx gets null.
        invalidateAll();
    }

    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String text = this.text;
        // Mask 3 covers bit 1 (new text) and bit 2 (full rebind).
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(tx, text);
        }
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (251 == variableId) {
            // A variable that is not a String fails the cast with a ClassCastException.
            setText((String) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    // Each bit marks a variable whose views need rebinding.
    private long mDirtyFlags = 0xffffffffffffffffL;
}
