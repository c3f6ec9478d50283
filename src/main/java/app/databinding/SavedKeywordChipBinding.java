/*
 * Binds one String variable, id 149, into tvInput's text, using a single dirty bit. setVariable
 * stores the string, sets the bit and requests a rebind. executeBindings then takes a snapshot of
 * the flags and clears them under the lock. It writes the text only when the bit was set, so
 * repeated rebinds with no new value leave the view alone.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.R;

/**
 * Binding of chip_saved_keyword (a recent search keyword): variable 149 (displayName) is the text
 * of tvInput; btnClose is looked up by the holder.
 */
public class SavedKeywordChipBinding extends ViewDataBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the two looked-up views take slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvInput, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvInput;
    @NonNull
    public final ImageView btnClose;

    @Nullable
    private String mDisplayName;
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll in the
     * constructor narrows the flags to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SavedKeywordChipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the slot count: root, tvInput and btnClose.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SavedKeywordChipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.tvInput = (TextView) bindings[1];
        this.btnClose = (ImageView) bindings[2];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is rejected with false, and nothing is stored.
        if (variableId != 149) {
            return false;
        }
        // A value that is not a String throws ClassCastException here, before any flag changes.
        mDisplayName = (String) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags together means a setVariable that runs during the
            // write sets the bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // A null mDisplayName is passed through as null text.
            TextViewBindingAdapter.setText(this.tvInput, mDisplayName);
        }
    }
}
