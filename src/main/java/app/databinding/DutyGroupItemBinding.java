/*
 * Binds one duty group item: a card whose chip state and name text come from a DutyGroup, and
 * whose click passes that DutyGroup to DutyGroupChipViewModel.toggleChip. Both objects are
 * observed, and setters and change callbacks only set bits in mDirtyFlags. executeBindings later
 * clears the bits and updates only the parts whose masks match. The callback's bit 0x2 is set but
 * never tested in executeBindings, because the click reads the callback field when it happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;
import app.main.viewmodels.DutyGroupChipViewModel;

import com.caldetix.jasoseol.core.model.model.filter.Chip;
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup;
import com.caldetix.jasoseol.core.ui.binding.adapter.ChipNumberPickerBindingAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

public class DutyGroupItemBinding extends DutyGroupBinding implements ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id. The card in slot 0 and the name text in slot 1 both come from the
     * two tagged slots that mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final MaterialCardView mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    // state
    private long mDirtyFlags = -1L;

    public DutyGroupItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DutyGroupItemBinding(DataBindingComponent bindingComponent, View root, Object[] fieldObjects) {
        super(bindingComponent, root, 2
            , (AnchorTextView) fieldObjects[1]
            );
        this.mboundView0 = (MaterialCardView) fieldObjects[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It is part of both masks 0xd and 0x9, and alone it
                // attaches the click listener.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 251 selects the duty group and 529 the callback view model; any other id returns
            // false.
            if (251 == variableId) {
                setDutyGroup((DutyGroup) variable);
            }
            else if (529 == variableId) {
                setCallback((DutyGroupChipViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setDutyGroup(DutyGroup DutyGroup) {
        // Slot 0 observes the duty group, so its property changes reach onChangeDutyGroup.
        updateRegistration(0, DutyGroup);
        this.mDutyGroup = DutyGroup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }
    public void setCallback(DutyGroupChipViewModel Callback) {
        updateRegistration(1, Callback);
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDutyGroup((DutyGroup) object, fieldId);
            case 1 :
                return onChangeCallback((DutyGroupChipViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDutyGroup(DutyGroup DutyGroup, int fieldId) {
        // Property 95 sets 0x4, which is in the chip-state mask 0xd but not in the name mask 0x9.
        // Such a change therefore refreshes the chip look without rereading the name.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCallback(DutyGroupChipViewModel Callback, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        DutyGroup dutyGroup = mDutyGroup;
        DutyGroupChipViewModel callback = mCallback;
        // Both fields are read once at click time. A null callback drops the click, but a null
        // duty group is still passed to toggleChip.
        if (callback != null) {
            callback.toggleChip(dutyGroup);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DutyGroup dutyGroup = mDutyGroup;
        Chip dutyGroupChipState = null;
        String dutyGroupName = null;

        // For example, after setDutyGroup the flags are 0x1, which matches both 0xd and 0x9, so
        // chip state and name are both read. If dutyGroup is null, both stay null and are still
        // applied.
        if ((dirtyFlags & 0xdL) != 0) {
                if (dutyGroup != null) {
                    // read dutyGroup.chipState
                    dutyGroupChipState = dutyGroup.getChipState();
                }
            if ((dirtyFlags & 0x9L) != 0) {
                if (dutyGroup != null) {
                    // read dutyGroup.name
                    dutyGroupName = dutyGroup.getName();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener object never changes, so it is attached only on a full refresh.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The card and the name's text color follow the same chip state, so they are updated
            // together.
            ChipNumberPickerBindingAdapter.bindChipState(this.mboundView0, dutyGroupChipState);
            TextBindingAdapters.setChipTextColor(this.nameText, dutyGroupChipState, false);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, dutyGroupName);
        }
    }
}
