/*
 * Binds a duty list row to a DutyNode and a SecondDutyItemViewModel. The node's DutyGroup sets the
 * icon, its tint, the title text and the title color, and the view model supplies the adapter for
 * the nested sub-item list. The setters store their object and mark a dirty bit. executeBindings
 * re-registers an observer on the node's current DutyGroup each time the node or group changes, so
 * the group's own property changes come back through onFieldChange. Both clickable views call
 * onDutyClicked with the node held at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup;
import com.caldetix.jasoseol.core.model.model.filter.DutyNode;
import com.caldetix.jasoseol.core.ui.adapter.DutySubItemAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.ImageBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.features.signup.userInterestduty.SecondDutyItemViewModel;

import callback.ClickListener;

/**
 * Implementing ClickHandler lets the two ClickListener instances route clicks back here by source
 * id.
 */
public class DutyItemBinding2 extends DutyNodeItemBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Only topDivider is mapped by id, to slot 5 of the 6-slot bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topDivider, 5);
    }
    // Dirty bits: 0x1 node, 0x2 duty group, 0x4 view model, 0x8 checked, 0x10 count, 0x20 full rebind.
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    /**
     * Clickable row area, which carries click source 2.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRootAlt;
    /**
     * Nested list whose adapter comes from the view model.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView dutySubItemList;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Source 1 sits on iconImage and source 2 on layoutRootAlt, and both lead to the same call.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallbackRoot;

    public DutyItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array with the views this row touches.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DutyItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local field ids: 0 for the node, 1 for its DutyGroup and 2 for the
        // view model.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView) bindings[3]
            );
        this.iconImage.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutRootAlt = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.layoutRootAlt.setTag(null);
        this.dutySubItemList = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.dutySubItemList.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickListener(this, 1);
        clickCallbackRoot = new ClickListener(this, 2);
        // Must follow the listener setup, because the full rebind it requests attaches the
        // listeners.
        invalidateAll();
    }

    /**
     * Resets pending bits to 0x20, which every mask in executeBindings contains, so the next pass
     * rewrites everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    /**
     * Variable id 251 goes to setDutyNode and 529 to setSubItemViewModel. Any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (251 == variableId) {
            setDutyNode((DutyNode) variable);
        }
        else if (529 == variableId) {
            setSubItemViewModel((SecondDutyItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the node under id 0 and sets 0x1. Bit 0x1 is in the name, icon and color masks, so
     * a new node recomputes every node-derived value and re-registers its DutyGroup.
     */
    public void setDutyNode(@Nullable DutyNode DutyNode) {
        updateRegistration(0, DutyNode);
        this.dutyNode = DutyNode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }
    /**
     * Registers under id 2 and sets 0x4, which only the adapter mask 0x24 contains. A new view
     * model therefore only re-installs the sub-item adapter, and clicks read the model field
     * directly.
     */
    public void setSubItemViewModel(@Nullable SecondDutyItemViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.dutyViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    /**
     * Dispatches by registration id: 0 node, 1 DutyGroup, 2 view model. An unknown id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDutyNode((DutyNode) object, fieldId);
            case 1 :
                return onChangeDutyGroup((DutyGroup) object, fieldId);
            case 2 :
                return onChangeSubItemViewModel((SecondDutyItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDutyNode(DutyNode DutyNode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubItemViewModel(SecondDutyItemViewModel SubItemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change (0) sets 0x2. Field ids 93 and 122 set bits that only the icon and
     * title-color masks watch. For example, 93 sets 0x8: 0x8 & 0x2b recomputes the icon, while 0x8
     * & 0x33 and 0x8 & 0x23 are 0, so the color and name are left alone.
     */
    private boolean onChangeDutyGroup(DutyGroup DutyGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Neither source checks the node, so a null node is passed to onDutyClicked as is. When no
     * view model is set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                DutyNode dutyNode1 = dutyNode;
                SecondDutyItemViewModel ViewModel = dutyViewModel;
                if (ViewModel != null) {
                    ViewModel.onDutyClicked(dutyNode1);
                }
                break;
            }
            case 2: {
                DutyNode dutyNode2 = dutyNode;
                SecondDutyItemViewModel ViewModel1 = dutyViewModel;
                if (ViewModel1 != null) {
                    ViewModel1.onDutyClicked(dutyNode2);
                }
                break;
            }
        }
    }
    /**
     * Copies and clears the flags under the lock, so changes arriving mid-pass schedule another
     * pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DutyNode dutyNode = this.dutyNode;
        SecondDutyItemViewModel dutyViewModel = this.dutyViewModel;
        String dutyNodeDutyName = null;
        int titleTextColor = 0;
        int iconTintColor = 0;
        int iconDrawable = 0;

        // 0x3b holds every bit except the view model's 0x4, so only node-related changes enter
        // this block.
        if ((dirtyFlags & 0x3bL) != 0) {
            DutyGroup dutyNodeDuty = null;
            if (dutyNode != null) {
                dutyNodeDuty = dutyNode.getDuty();
            }
            // Moves the id-1 observer to the current node's DutyGroup, so a replaced node stops
            // driving this row. A null node or group leaves no observer.
            updateRegistration(1, dutyNodeDuty);
            // 0x2b is a full rebind, the checked bit, a group change or a node change.
            long checkedFlags = dirtyFlags & 0x2bL;
            if (checkedFlags != 0) {
                boolean dutyChecked = false;
                if (dutyNodeDuty != null) {
                    dutyChecked = dutyNodeDuty.isChecked();
                }
                if (checkedFlags != 0) {
                    dirtyFlags |= dutyChecked ? 2560L : 1280L;
                }
                // Both the tint color and the drawable are chosen by the checked state. An absent
                // group counts as unchecked.
                iconTintColor = ViewDataBinding.getColorFromResource(iconImage, dutyChecked ? 2131099694 : 2131099803);
                iconDrawable = dutyChecked ? 2131231079 : 2131231080;
            }
            // 0x33 is a full rebind, the count bit, a group change or a node change.
            long countFlags = dirtyFlags & 0x33L;
            if (countFlags != 0) {
                // An absent group counts as a count of 0.
                boolean countIsZero = (dutyNodeDuty != null ? dutyNodeDuty.getCount() : 0) == 0;
                if (countFlags != 0) {
                    dirtyFlags |= countIsZero ? 128L : 64L;
                }
                titleTextColor = ViewDataBinding.getColorFromResource(titleText, countIsZero ? 2131099805 : 2131099806);
            }
            // The name stays null when the group is absent, which clears the title text.
            if ((dirtyFlags & 0x23L) != 0 && dutyNodeDuty != null) {
                dutyNodeDutyName = dutyNodeDuty.getName();
            }
        }
        // 0x24 is a full rebind or a new view model.
        long adapterFlags = dirtyFlags & 0x24L;
        DutySubItemAdapter subItemViewModelSubItemAdapter = null;
        if (adapterFlags != 0 && dutyViewModel != null) {
            subItemViewModelSubItemAdapter = dutyViewModel.getSubItemAdapter();
        }
        // Listeners and the removal of the item animator are applied once, on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            this.iconImage.setOnClickListener(clickCallback);
            this.layoutRootAlt.setOnClickListener(clickCallbackRoot);
            RecyclerViewBindingAdapters.setItemAnimator(this.dutySubItemList, null);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            // setImageTintList exists only from API 21, so older devices get the drawable with no
            // tint.
            if(getBuildSdkInt() >= 21) {

                    this.iconImage.setImageTintList(Converters.convertColorToColorStateList(iconTintColor));
            }
            ImageBindingAdapters.bindSrcCompat(this.iconImage, iconDrawable);
        }
        if (adapterFlags != 0) {
            // Without a view model, a null adapter is passed through.
            RecyclerViewBindingAdapters.setupRecyclerView(this.dutySubItemList, subItemViewModelSubItemAdapter, null, null);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, dutyNodeDutyName);
        }
        // Kept under its own mask so a checked-state change does not rewrite the title color.
        if ((dirtyFlags & 0x33L) != 0) {
            this.titleText.setTextColor(titleTextColor);
        }

    }
}
