/*
 * Binds a two-text card layout that has no bound variables, so the binding only tracks whether a
 * rebind is pending. The constructor maps three views from the root, hands the two text views to
 * the DualTextBinding parent and then calls invalidateAll, which raises the pending flag.
 * executeBindings clears that flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

public class CardBinding extends DualTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final MaterialCardView cardView;
    /**
     * Pending-rebind flag: any nonzero value makes hasPendingBindings report true. invalidateAll
     * sets it to 1 and executeBindings resets it to 0.
     */
    private long interfaceFlags = -1L;

    public CardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.interfaceFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            return this.interfaceFlags != 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.interfaceFlags = 1L;
        }

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object source, int interfaceId) {

        return switch (localFieldId) {
            default -> false;
        };

    }

    /**
     * Reports every variable id as handled without storing the value.
     */
    @Override
    public boolean setVariable(int interfaceId, @Nullable Object variable) {
        boolean flag = true;

        return flag;
    }

    private CardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 0 is the card itself, and slots 1 and 2 come from the id map in the static block.
        // Slot 2 (subtitleText) is passed before slot 1 (titleText).
        super(bindingComponent, root, 0, (AnchorTextView) bindings[2], (AnchorTextView) bindings[1]);

        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);

        this.setRootTag(root);

        this.invalidateAll();
    }

    static {
        // Maps the two text view ids to binding slots 1 and 2, leaving slot 0 for the root card.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.subtitleText, 2);
    }

}
