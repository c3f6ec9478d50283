/*
 * Binds a card layout that has no binding expressions. The constructor has mapBindings locate six
 * views, passes the barriers, the image and the two text views to the superclass, and keeps the
 * root card itself. With nothing to bind, dirtyFlags only records whether a pass is pending:
 * invalidateAll sets it and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

public class CardSectionBinding extends BaseLayoutBinding2 {

    private static final IncludedLayouts includedLayouts = null;

    /**
     * Maps view ids to slots 1 to 5 of the array that mapBindings fills; slot 0 is the root card,
     * which the constructor reads separately.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(2131362332, 2);
        viewsWithIds.put(2131362760, 4);
        viewsWithIds.put(2131363147, 5);
        viewsWithIds.put(2131362493, 1);
        viewsWithIds.put(2131363070, 3);
    }
    private final MaterialCardView cardView;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true even before the
     * constructor reaches invalidateAll.
     */
    private long dirtyFlags = -1;

    public CardSectionBinding(DataBindingComponent bindingComponent, View utilView) {
        this(bindingComponent, utilView, ViewDataBinding.mapBindings(bindingComponent, utilView, 6, includedLayouts, viewsWithIds));
    }


    private CardSectionBinding(DataBindingComponent bindingComponent, View utilView, Object[] bindings) {
        // Zero observed fields, since nothing in this binding is registered for change
        // notifications.
        super(bindingComponent, utilView, 0, (Barrier) bindings[2]
        , (AppCompatImageView) bindings[1], (Barrier) bindings[4]
        , (AnchorTextView) bindings[3], (AnchorTextView) bindings[5]);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);

        setRootTag(utilView);

        // Marks the binding dirty and schedules the first executeBindings pass, which only resets
        // the flags.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
        // this layout has no binding expressions
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
