/*
 * Binds a ChipFilterValue to a chip made of a MaterialCardView and a label, switching the card
 * background, card stroke and label text colors between two resource sets by the value's checked
 * state. setValue or an observed change of the value sets a bit in dirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits, rereads isChecked and applies all
 * three colors.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.core.model.model.filter.ChipFilterValue;
import com.caldetix.jasoseol.core.ui.binding.adapter.CardStrokeBindingAdapter;

public class ChipFilterItemBinding2 extends ChipFilterItemBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseViewIds;
    // views
    private final com.google.android.material.card.MaterialCardView cardView;

    static {
        includedLayouts = null;
        sparseViewIds = null;
    }

    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the full-refresh bit 0x4.
     */
    private long dirtyFlags = -1L;

    public ChipFilterItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The layout is mapped into a two-slot array: slot 0 is the card and slot 1 the label
        // handed to the parent class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sparseViewIds));
    }

    private ChipFilterItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[1]
        );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because any bit in mask 0x7 already makes executeBindings
            // recompute every color.
            dirtyFlags = 0x4L;
        }

        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (97 == variableId) {
            setValue((ChipFilterValue) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onValueChanged((ChipFilterValue) object, fieldId);
        }
        return false;
    }

    /**
     * Marks the dirty bits for the chip value field that changed.
     */
    private boolean onValueChanged(ChipFilterValue value, int fieldId) {
        // Field id 0 marks the whole object changed and id 93 a single property; both lead to the
        // same full recolor, and any other id returns false so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 93) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the bits and zeroing them under the lock means a change arriving mid-update
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean valueIsChecked = false;
        ChipFilterValue value = this.chipFilterValue;
        int cardBackgroundColor = 0;
        int labelTextColor = 0;
        int cardStrokeColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if (value != null) {
                valueIsChecked = value.isChecked();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(valueIsChecked) {
                    dirtyFlags |= 0x150L;
                } else {
                    dirtyFlags |= 0xa8L;
                }
            }

            // Checked picks the first resource in each pair and unchecked the second; a null value
            // leaves valueIsChecked false, so it shows the unchecked colors.
            cardBackgroundColor = ViewDataBinding.getColorFromResource(cardView, valueIsChecked ? 2131099690 : 2131100354);
            labelTextColor = ViewDataBinding.getColorFromResource(label, valueIsChecked ? 2131100312 : 2131099804);
            cardStrokeColor = ViewDataBinding.getColorFromResource(cardView, valueIsChecked ? 2131099692 : 2131099799);
        }

        if ((dirtyFlags & 0x7L) != 0) {

            this.cardView.setCardBackgroundColor(cardBackgroundColor);
            CardStrokeBindingAdapter.setCardStrokeColor(this.cardView, cardStrokeColor);
            this.label.setTextColor(labelTextColor);
        }
    }

    public void setValue(ChipFilterValue value) {
        // Registering on local field 0 subscribes to the new value's change notifications, so its
        // later property changes arrive through onFieldChange case 0.
        updateRegistration(0, value);
        this.chipFilterValue = value;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
}
