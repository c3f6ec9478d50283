/*
 * Binds a layout whose root is a MaterialCardView holding one AnchorTextView, which is found by id
 * and handed to the superclass. It declares no variables and observes no fields, so a rebind does
 * nothing except clear its dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

public class CardItemBinding extends AnchorTextBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the id to slot 1 of the bindings array, which the private constructor casts to
        // AnchorTextView; slot 0 is the root card.
        sViewsWithIds.put(2131362860, 1);
    }

    // views
    @NonNull
    private final MaterialCardView TagsBinding;
    // runtime
    private long mDirtyFlags = -1L;

    public CardItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two slots are enough: slot 0 for the root and slot 1 for the id-mapped view, with no
        // included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CardItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // The 0 tells the base class there are no observed local fields, which fits onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (AnchorTextView) bindings[1]
        );
        // views
        this.TagsBinding = (MaterialCardView) bindings[0];
        this.TagsBinding.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No values are written to any view, so clearing the flags is the whole pass.
            mDirtyFlags = 0x0L;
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
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }
}
