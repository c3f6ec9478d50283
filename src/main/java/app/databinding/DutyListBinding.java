/*
 * Binds a DutyChipFilterItem to a duty filter screen that shows one of four panels, chosen by the
 * item's chip type. Three panels are FlowLayouts of chips (business, division, schedule). The
 * fourth is a duty panel with a main RecyclerView, a history RecyclerView and two header texts.
 * The item is the only variable and is observed as local field 0: field id 0 sets bit 0x1, eight
 * properties each set one bit from 0x2 to 0x100, and 0x200 marks a full invalidation.
 * executeBindings reads only the groups of values whose own bit, 0x1 or 0x200 is set, then writes
 * each group to its views. A click on the card mboundView6 reaches _internalCallbackOnClick, which
 * toggles the setting that checkbox mboundView7 shows.
 */
package app.databinding;

import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetix.jasoseol.core.ui.adapter.DutyMainListAdapter;
import com.caldetix.jasoseol.core.ui.adapter.DutySubListAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.RecyclerViewBindingAdapters;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters;
import com.caldetix.jasoseol.newer.ui.layout.flowlayout.FlowLayout;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import callback.ClickListener;
import app.duty.filter.DutyChipFilterItem;

@SuppressWarnings("unchecked")
public class DutyListBinding extends ResumeDetailBinding implements ClickListener.ClickHandler{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView10;
    @NonNull
    private final AnchorTextView mboundView11;
    @NonNull
    private final MaterialCardView mboundView6;
    @NonNull
    private final AppCompatCheckBox mboundView7;
    // callback
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * -1 marks everything pending until the constructor's invalidateAll narrows the flags to
     * 0x200.
     */
    private long mDirtyFlags = -1;


    public DutyListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DutyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings fills 13 slots. Slots 1 to 5, 8, 9 and 12 go to the parent as its named
        // views, and slots 0, 6, 7, 10 and 11 are kept here.
        super(bindingComponent, root, 1
            , (View) bindings[9]
            , (FlowLayout) bindings[4]
            , (FlowLayout) bindings[3]
            , (FlowLayout) bindings[5]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[12]
            , (AnchorTextView) bindings[2]
            , (AnchorTextView) bindings[1]
            );
        this.emptyView.setTag(null);
        this.skillsFlow.setTag(null);
        this.tagsFlow.setTag(null);
        this.companyFlow.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (AnchorTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView6 = (MaterialCardView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (AppCompatCheckBox) bindings[7];
        this.mboundView7.setTag(null);
        this.resultList.setTag(null);
        this.historyList.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Source id 1 belongs to the single click callback, which executeBindings attaches to
        // mboundView6.
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only 0x200. Every mask in executeBindings includes that bit, so the next pass rewrites
     * every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x200L;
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
        // 529 is the only accepted id. The setter stores the item in filterItem, the field that
        // both executeBindings and the click handler read.
        if (529 == variableId) {
            setViewModel((DutyChipFilterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DutyChipFilterItem ViewModel) {
        // Moves the local field 0 observer to the new item; with null, property changes stop
        // arriving.
        updateRegistration(0, ViewModel);
        this.filterItem = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((DutyChipFilterItem) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id sets one bit that one group in executeBindings reads: 452 selected type,
     * 509 total selected count, 96 chip type, 156 division chips, 51 business chips, 417 schedule
     * chips, 94 the exclude-closed-recruit check and 362 position. An unknown id returns false and
     * marks nothing.
     */
    private boolean onViewModelChanged(DutyChipFilterItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 452) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 509) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 417) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 362) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a property change during this pass sets
        // a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DutyChipFilterItem viewModel = filterItem;
        Function3 viewModelBusinessChipClickListener = null;
        List viewModelBusinessChips = null;
        Function1 viewModelBusinessChipLabel = null;
        Function3 viewModelDivisionChipClickListener = null;
        List viewModelDivisionChips = null;
        Function1 viewModelDivisionChipLabel = null;
        Function3 viewModelScheduleChipClickListener = null;
        List viewModelScheduleChips = null;
        Function1 viewModelScheduleChipLabel = null;
        DutyMainListAdapter viewModelDutyMainAdapter = null;
        DutySubListAdapter viewModelDutySubAdapter = null;
        String viewModelTotalSelectedCount = null;
        int titleTextColor = 0;
        boolean viewModelPositionSet = false;
        boolean viewModelPositionUnset = false;
        boolean viewModelCheckedExcludeClosedRecruit = false;
        String viewModelSelectedType = null;
        boolean chipTypeSchedule = false;
        boolean chipTypeDivision = false;
        boolean chipTypeDuty = false;
        boolean chipTypeBusiness = false;

        // 0x3ff covers every bit that can be set, so this block is skipped only when nothing is
        // dirty. Each inner mask is 0x201 plus one property bit; for example, 0x221 means item
        // replaced, business chips (0x20) or full invalidation.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x221L) != 0 && viewModel != null) {
                viewModelBusinessChipClickListener = viewModel.getBusinessChipClickListener();
                viewModelBusinessChips = viewModel.getBusinessChips();
                viewModelBusinessChipLabel = viewModel.getBusinessChipLabel();
            }
            if ((dirtyFlags & 0x211L) != 0 && viewModel != null) {
                viewModelDivisionChipClickListener = viewModel.getDivisionChipClickListener();
                viewModelDivisionChipLabel = viewModel.getDivisionChipLabel();
                viewModelDivisionChips = viewModel.getDivisionChips();
            }
            // The adapters have no property bit of their own, so they are fetched again only when
            // the item is replaced or everything is invalidated.
            if ((dirtyFlags & 0x201L) != 0 && viewModel != null) {
                viewModelDutyMainAdapter = viewModel.getDutyMainAdapter();
                viewModelDutySubAdapter = viewModel.getDutySubAdapter();
            }
            if ((dirtyFlags & 0x205L) != 0) {
                // A null item counts as 0. Example: a count of 0 gives "0", which matches the
                // check and picks the first color resource. A count of 3 gives "3" and picks the
                // second.
                viewModelTotalSelectedCount = String.valueOf(viewModel != null ? viewModel.getTotalSelectedCount() : 0);
                boolean totalSelectedCountZero;
                if (viewModelTotalSelectedCount != null) {
                    totalSelectedCountZero = viewModelTotalSelectedCount.equals("0");
                }
                else {
                    totalSelectedCountZero = false;
                }
                if ((dirtyFlags & 0x205L) != 0) {
                    if (totalSelectedCountZero) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                titleTextColor = ViewDataBinding.getColorFromResource(this.titleText, totalSelectedCountZero ? 2131099802 : 2131099694);
            }
            if ((dirtyFlags & 0x241L) != 0 && viewModel != null) {
                viewModelScheduleChipLabel = viewModel.getScheduleChipLabel();
                viewModelScheduleChips = viewModel.getScheduleChips();
                viewModelScheduleChipClickListener = viewModel.getScheduleChipClickListener();
            }
            if ((dirtyFlags & 0x301L) != 0) {
                // A null item gives position 0, which counts as set. Only -1 counts as unset.
                int viewModelPosition = viewModel != null ? viewModel.getPosition() : 0;
                viewModelPositionSet = viewModelPosition != -1;
                viewModelPositionUnset = viewModelPosition == -1;
            }
            if ((dirtyFlags & 0x281L) != 0 && viewModel != null) {
                viewModelCheckedExcludeClosedRecruit = viewModel.getCheckedExcludeClosedRecruit();
            }
            if ((dirtyFlags & 0x203L) != 0 && viewModel != null) {
                viewModelSelectedType = viewModel.getSelectedType();
            }
            if ((dirtyFlags & 0x209L) != 0) {
                // The chip type is compared against four fixed strings. A null item, a null type
                // or any other string leaves all four flags false, so every view in the chip-type
                // group gets false.
                String viewModelChipType = viewModel != null ? viewModel.getChipType() : null;
                chipTypeSchedule = "CHIP_TYPE_SCHEDULE".equals(viewModelChipType);
                chipTypeDivision = "CHIP_TYPE_DIVISION".equals(viewModelChipType);
                chipTypeDuty = "CHIP_TYPE_DUTY".equals(viewModelChipType);
                chipTypeBusiness = "CHIP_TYPE_BUSINESS".equals(viewModelChipType);
            }
        }
        // The duty type drives emptyView, mboundView10 and resultList. Business drives skillsFlow,
        // division drives tagsFlow, and schedule drives companyFlow and the clickable card
        // mboundView6.
        if ((dirtyFlags & 0x209L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.emptyView, chipTypeDuty);
            ViewBindingAdapters2.bindVisibility(this.skillsFlow, chipTypeBusiness);
            ViewBindingAdapters2.bindVisibility(this.tagsFlow, chipTypeDivision);
            ViewBindingAdapters2.bindVisibility(this.companyFlow, chipTypeSchedule);
            ViewBindingAdapters2.bindVisibility(this.mboundView10, chipTypeDuty);
            ViewBindingAdapters2.bindVisibility(this.mboundView6, chipTypeSchedule);
            ViewBindingAdapters2.bindVisibility(this.resultList, chipTypeDuty);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // Each chip group rebinds its FlowLayout from the same layout resource, using the
            // item's list, label function and click function; with a null item, all three are
            // null.
            ViewBindingAdapters.bindChips(this.skillsFlow, 2131558497, viewModelBusinessChips, viewModelBusinessChipLabel, viewModelBusinessChipClickListener);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            ViewBindingAdapters.bindChips(this.tagsFlow, 2131558497, viewModelDivisionChips, viewModelDivisionChipLabel, viewModelDivisionChipClickListener);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            ViewBindingAdapters.bindChips(this.companyFlow, 2131558497, viewModelScheduleChips, viewModelScheduleChipLabel, viewModelScheduleChipClickListener);
        }
        // Position -1 shows mboundView11 and hides historyList; any other position reverses that.
        if ((dirtyFlags & 0x301L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.mboundView11, viewModelPositionUnset);
            ViewBindingAdapters2.bindVisibility(this.historyList, viewModelPositionSet);
        }
        // The click listener and nested scrolling depend on nothing in the item, so they are
        // applied only on a full invalidation.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView6.setOnClickListener(mCallback1);
            RecyclerViewBindingAdapters.setAllowItemNestedScroll(this.resultList, true);
        }
        // The checkbox only mirrors the item's value. Toggling goes through the card's click
        // handler, and the new value comes back here when the item reports field 94.
        if ((dirtyFlags & 0x281L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView7, viewModelCheckedExcludeClosedRecruit);
        }
        if ((dirtyFlags & 0x201L) != 0) {
            RecyclerViewBindingAdapters.setupRecyclerView(this.resultList, viewModelDutyMainAdapter, null, null);
            RecyclerViewBindingAdapters.setupRecyclerView(this.historyList, viewModelDutySubAdapter, null, null);
        }
        // The count text and its color are set together from the values computed under mask 0x205.
        if ((dirtyFlags & 0x205L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTotalSelectedCount);
            this.titleText.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            TextViewBindingAdapter.setText(this.countText, viewModelSelectedType);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reads filterItem at click time, so the current item receives the toggle; with no item,
        // the click does nothing.
        DutyChipFilterItem viewModel = filterItem;
        if (viewModel != null) {
            viewModel.toggleExcludeClosedRecruit();
        }
    }
}
