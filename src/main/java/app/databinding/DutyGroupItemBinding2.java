/*
 * Binds one duty-group card: its name, a numeric count, a tinted icon and a chip state look, all
 * drawn from an observable DutyGroup. The DutyGroup and a DutyChipViewModel sit in registration
 * slots 0 and 1. onChangeDutyGroup turns property ids into separate dirty bits, so only the
 * affected views are rebuilt. The item index and node list are only stored; on a card tap,
 * _internalCallbackOnClick hands them to selectChip together with the current group.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;
import app.main.viewmodels.DutyChipViewModel;

import com.caldetix.jasoseol.core.model.model.filter.Chip;
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup;
import com.caldetix.jasoseol.core.model.model.filter.DutyNode;
import com.caldetix.jasoseol.core.ui.binding.adapter.ChipNumberPickerBindingAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.TextBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;

import java.util.List;

/**
 * Extends DutyFilterBinding, which declares iconView, titleText, subtitleText and the m-prefixed
 * fields the setters write.
 */
public class DutyGroupItemBinding2 extends DutyFilterBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all four views carry binding tags, so no id lookup is needed to fill slots 0–3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    // variables
    private final android.view.View.OnClickListener clickListener;

    public DutyGroupItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 4-slot array: the card in slot 0, the two texts in 1 and 2, and
        // the icon in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DutyGroupItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of registration slots: slot 0 watches the DutyGroup and slot 1 the
        // listener view model.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[1]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new callback.ClickListener(this, 1);
        // Marks everything dirty so the first pass sets texts, colors and the card's click
        // listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so this one bit makes a full
                // pass.
                mDirtyFlags = 0x40L;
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
        // Numeric ids route to typed setters; an unknown id returns false, and a wrong type fails
        // at its cast.
        if (251 == variableId) {
            setDutyGroup((com.caldetix.jasoseol.core.model.model.filter.DutyGroup) variable);
        }
        else if (362 == variableId) {
            setItemIndex((java.lang.Integer) variable);
        }
        else if (265 == variableId) {
            setDutyNodes((java.util.List<com.caldetix.jasoseol.core.model.model.filter.DutyNode>) variable);
        }
        else if (529 == variableId) {
            setGroupListener((app.main.viewmodels.DutyChipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDutyGroup(@Nullable com.caldetix.jasoseol.core.model.model.filter.DutyGroup DutyGroup) {
        // Registering slot 0 lets property changes on this DutyGroup reach onChangeDutyGroup; a
        // previous group's registration is replaced.
        updateRegistration(0, DutyGroup);
        this.mDutyGroup = DutyGroup;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }
    public void setItemIndex(@Nullable java.lang.Integer ItemIndex) {
        this.mItemIndex = ItemIndex;
        synchronized(this) {
            // Bit 0x4 appears in no executeBindings mask; the index is read only at tap time by
            // _internalCallbackOnClick.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(362);
        super.requestRebind();
    }
    public void setDutyNodes(@Nullable java.util.List<com.caldetix.jasoseol.core.model.model.filter.DutyNode> DutyNodes) {
        this.mDutyNodes = DutyNodes;
        synchronized(this) {
            // Bit 0x8 likewise drives no view. The list is only passed to selectChip when the card
            // is tapped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }
    public void setGroupListener(@Nullable app.main.viewmodels.DutyChipViewModel GroupListener) {
        // Registered in slot 1 so onChangeListener sees its changes. Its bit 0x2 drives no view,
        // because the listener is only read on tap.
        updateRegistration(1, GroupListener);
        this.mGroupListener = GroupListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot: 0 is the group and 1 the listener; anything else
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDutyGroup((com.caldetix.jasoseol.core.model.model.filter.DutyGroup) object, fieldId);
            case 1 :
                return onChangeListener((app.main.viewmodels.DutyChipViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDutyGroup(com.caldetix.jasoseol.core.model.model.filter.DutyGroup DutyGroup, int fieldId) {
        // Field id 0 dirties the whole group (0x1). Ids 95 and 122 set narrower bits that only
        // masks 0x51 and 0x61 include. A change to property 95 thus refreshes just the chip look,
        // and a change to 122 just the count text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListener(app.main.viewmodels.DutyChipViewModel Listener, int fieldId) {
        // Only field id 0 counts; it sets 0x2, which only keeps hasPendingBindings true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change arriving mid-pass lands in the
            // cleared field for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String dutyGroupGetName = null;
        int iconViewTintColor = 0;
        java.lang.String dutyGroupCountString = null;
        DutyGroup dutyGroup = mDutyGroup;
        Chip dutyGroupChipState = null;
        boolean dutyGroupCountNotEqualsZero = false;

        // 0x71 is the union of the three inner masks, so the group is read only when at least one
        // of them needs it.
        if ((dirtyFlags & 0x71L) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                // A null group leaves the chip state null, which is not FOCUSED, so the icon gets
                // the second color and the chip adapters receive null.
                if (dutyGroup != null) {
                    // read dutyGroup.getChipState()
                    dutyGroupChipState = dutyGroup.getChipState();
                }

                // read (Chip.FOCUSED == dutyGroup.getChipState())
                boolean dutyGroupChipStateEqualsChipFOCUSED = (Chip.FOCUSED == dutyGroupChipState);
                if((dirtyFlags & 0x51L) != 0) {
                    if(dutyGroupChipStateEqualsChipFOCUSED) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Picks one of two color resources by whether the chip state is FOCUSED, resolved
                // against iconView's context.
                iconViewTintColor = ViewDataBinding.getColorFromResource(iconView, dutyGroupChipStateEqualsChipFOCUSED ? 2131100354 : 2131099803);
            }
            if ((dirtyFlags & 0x61L) != 0) {
                // A null group counts as 0. For example, a count of 3 gives the text "3" and a
                // visible subtitle, while 0 gives "0" and hides it.
                int dutyGroupCount = 0;
                if (dutyGroup != null) {
                    // read dutyGroup.getCount()
                    dutyGroupCount = dutyGroup.getCount();
                }

                dutyGroupCountString = java.lang.String.valueOf(dutyGroupCount);
                // read dutyGroup.getCount() != 0
                dutyGroupCountNotEqualsZero = !(dutyGroupCount == 0);
            }
            if ((dirtyFlags & 0x41L) != 0) {
                if (dutyGroup != null) {
                    // read dutyGroup.getName()
                    dutyGroupGetName = dutyGroup.getName();
                }
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            ImageBindingAdapters.bindTint(this.iconView, iconViewTintColor);
            // Chip state drives the card look and both text colors; the boolean tells
            // setChipTextColor which of the two texts it is styling.
            ChipNumberPickerBindingAdapter.bindChipState(this.cardView, dutyGroupChipState);
            TextBindingAdapters.setChipTextColor(this.titleText, dutyGroupChipState, false);
            TextBindingAdapters.setChipTextColor(this.subtitleText, dutyGroupChipState, true);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Set only on a full invalidate, because the listener is final and never replaced.
            this.cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, dutyGroupGetName);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, dutyGroupCountString);
            ViewBindingAdapters2.bindVisibility(this.subtitleText, dutyGroupCountNotEqualsZero);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // dutyGroup
        DutyGroup dutyGroup = mDutyGroup;
        // itemIndex
        java.lang.Integer itemIndex = mItemIndex;
        // groupListener
        DutyChipViewModel groupListener = mGroupListener;
        // dutyNodes
        List<DutyNode> dutyNodes = mDutyNodes;

        // groupListener != null
        boolean groupListenerJavaLangObjectNull = false;

        groupListenerJavaLangObjectNull = (groupListener) != (null);
        if (groupListenerJavaLangObjectNull) {
            groupListener.selectChip(dutyNodes, dutyGroup, itemIndex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
