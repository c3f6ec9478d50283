/*
 * Binds a filter bar made of a date title and four included horizontal-scroll bindings. The title
 * shows the calendar view model's date and forwards throttled clicks to its date picker. Each
 * include receives the shared filter view model, a position and one of the filter's chip values.
 * Setters and observer callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, rereads the values whose bits are set and
 * re-registers observers on the chip values it read. It then pushes the results into the includes
 * and runs their bindings. Invalidation, pending checks and the lifecycle owner are forwarded to
 * all four includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickListener;

import com.caldetix.jasoseol.R;
import com.caldetix.jasoseol.core.model.model.filter.BusinessChip;
import com.caldetix.jasoseol.core.model.model.filter.DivisionChip;
import com.caldetix.jasoseol.core.model.model.filter.DutyGroup;
import com.caldetix.jasoseol.core.model.model.filter.ScheduleChip;
import com.caldetix.jasoseol.core.ui.binding.ClickBinding;
import com.caldetix.jasoseol.features.main.recruit.caltenix.CalteNixViewModel;
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.VelmeVexHorizontalScrollViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements ClickHandler so the single ClickListener built in the constructor calls back into
 * _internalCallbackOnClick.
 */
public class CalteNixFilterBindingImpl extends CalteNixFilterBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the eight views mapBindings collects: 0 is the app bar root, 1 the title text,
        // 2 the container, 3 to 6 the four includes and 7 the divider.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Declares four includes of the same layout, nested in view 2 (the container) and stored
        // at binding indices 3, 4, 5 and 6.
        sIncludes.setIncludes(2, 
            new String[] {"chip_employment_filter_outside", "chip_employment_filter_outside", "chip_employment_filter_outside", "chip_employment_filter_outside"},
            new int[] {3, 4, 5, 6},
            new int[] {2131558498, 2131558498,
                2131558498, 2131558498});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 7);
    }
    // views
    @NonNull
    private final AppBarLayout appBar;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final View.OnClickListener dateClickListener;
    // included bindings
    @NonNull
    private final VelmeVexHorizontalScrollBinding chipBusiness;
    @NonNull
    private final VelmeVexHorizontalScrollBinding chipDutyGroup;
    @NonNull
    private final VelmeVexHorizontalScrollBinding chipSchedule;

    public CalteNixFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects all eight views before the private constructor runs, so every field can be read
        // from the array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CalteNixFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 7 reserves observer slots 0 to 6, matching the seven cases in
        // onFieldChange. Index 3 goes to the superclass as an include, and index 7, the divider,
        // goes as an ImageView.
        super(bindingComponent, root, 7
            , (VelmeVexHorizontalScrollBinding) bindings[3]
            , (ImageView) bindings[7]
            , (AnchorTextView) bindings[1]
            );
        // Fails at construction when no binding component was supplied, because executeBindings
        // later calls getClickBinding on it.
        ensureBindingComponentIsNotNull(ClickBinding.class);
        this.chipBusiness = (VelmeVexHorizontalScrollBinding) bindings[4];
        setContainedBinding(this.chipBusiness);
        this.chipDutyGroup = (VelmeVexHorizontalScrollBinding) bindings[5];
        setContainedBinding(this.chipDutyGroup);
        this.chipSchedule = (VelmeVexHorizontalScrollBinding) bindings[6];
        setContainedBinding(this.chipSchedule);
        setContainedBinding(this.calendarView);
        this.appBar = (AppBarLayout) bindings[0];
        this.appBar.setTag(null);
        this.container = (LinearLayout) bindings[2];
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        dateClickListener = new ClickListener(this, 1);
        // Sets the full invalidate bit, so the first executeBindings applies every binding,
        // including the positions and the title click.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags: 0x100 alone is enough because every mask
                // tested in executeBindings includes 0x100.
                mDirtyFlags = 0x100L;
        }
        // The includes are invalidated separately because their own dirty bits are not part of
        // this binding's flags.
        calendarView.invalidateAll();
        chipBusiness.invalidateAll();
        chipDutyGroup.invalidateAll();
        chipSchedule.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work when this binding or any of the four includes still has dirty
            // bits. The first true returns without checking the rest.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (calendarView.hasPendingBindings()) {
            return true;
        }
        if (chipBusiness.hasPendingBindings()) {
            return true;
        }
        if (chipDutyGroup.hasPendingBindings()) {
            return true;
        }
        if (chipSchedule.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 201 selects the filter view model and id 529 the calendar view model. Any other id
        // returns false, so callers can tell the variable does not belong to this layout.
        if (201 == variableId) {
            setFilterViewModel((VelmeVexHorizontalScrollViewModel) variable);
        }
        else if (529 == variableId) {
            setCalendarViewModel((CalteNixViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterViewModel(@Nullable VelmeVexHorizontalScrollViewModel FilterViewModel) {
        // Registers the new filter view model in slot 2 so its property changes arrive in
        // onFilterModelChanged. The previous object in that slot stops being observed.
        updateRegistration(2, FilterViewModel);
        this.mFilterViewModel = FilterViewModel;
        synchronized(this) {
            // Bit 0x4 forces all four chip values and the includes' scroll view model to be reread
            // and reapplied.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    @Override
    public void setCalendarViewModel(@Nullable CalteNixViewModel ViewModel) {
        updateRegistration(5, ViewModel);
        this.mCalendarViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 appears only in mask 0x1a0, so it refreshes the date title and nothing
            // else.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        calendarView.setLifecycleOwner(lifecycleOwner);
        chipBusiness.setLifecycleOwner(lifecycleOwner);
        chipDutyGroup.setLifecycleOwner(lifecycleOwner);
        chipSchedule.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots. Slots 2 and 5 hold the two view
        // models, and slots 1, 3, 4 and 6 hold the chip values read in executeBindings. Unknown
        // ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChipIncludedChanged((VelmeVexHorizontalScrollBinding) object, fieldId);
            case 1 :
                return onDutyGroupChanged((DutyGroup) object, fieldId);
            case 2 :
                return onFilterModelChanged((VelmeVexHorizontalScrollViewModel) object, fieldId);
            case 3 :
                return onDivisionChipChanged((DivisionChip) object, fieldId);
            case 4 :
                return onScheduleChipChanged((ScheduleChip) object, fieldId);
            case 5 :
                return onCalendarModelChanged((CalteNixViewModel) object, fieldId);
            case 6 :
                return onBusinessChipChanged((BusinessChip) object, fieldId);
        }
        return false;
    }
    private boolean onChipIncludedChanged(VelmeVexHorizontalScrollBinding ChipIncluded, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Maps each filter view model property to the bit of the value it feeds: 157 to division
     * (0x8), 55 to business (0x40), 163 to duty group (0x2) and 423 to schedule (0x10). Field 0, a
     * whole-object change, maps to 0x4. Returning true makes the base class schedule a rebind.
     */
    private boolean onFilterModelChanged(VelmeVexHorizontalScrollViewModel FilterModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 157: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 55: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 163: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 423: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCalendarModelChanged(CalteNixViewModel CalendarModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // Property 135 is the date, bit 0x80, which like 0x20 only refreshes the title text.
            case 135: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDivisionChipChanged(DivisionChip DivisionChip, int fieldId) {
        switch (fieldId) {
            // A change inside the observed DivisionChip reuses the division bit, so the value is
            // reread from the filter view model and reapplied to calendarView.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBusinessChipChanged(BusinessChip BusinessChip, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDutyGroupChanged(DutyGroup DutyGroup, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onScheduleChipChanged(ScheduleChip ScheduleChip, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes made during binding set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VelmeVexHorizontalScrollViewModel filterViewModel = mFilterViewModel;
        CalteNixViewModel calendarViewModel = mCalendarViewModel;
        String calendarViewModelDate = null;
        DivisionChip filterViewModelDivisionValue = null;
        BusinessChip filterViewModelBusinessValue = null;
        DutyGroup filterViewModelDutyGroupValue = null;
        ScheduleChip filterViewModelScheduleValue = null;

        // 0x15e is the union of the four chip masks below. For example, a lone business change
        // sets 0x40; 0x40 & 0x15e is nonzero, and only the 0x144 branch reads a value.
        if ((dirtyFlags & 0x15eL) != 0) {


                if ((dirtyFlags & 0x144L) != 0) {

                        if (filterViewModel != null) {
                            // read filterViewModel.businessValue
                            filterViewModelBusinessValue = filterViewModel.getBusinessValue();
                        }
                        // Called even when the value is null, so slot 6 always tracks the current
                        // business chip. With a null filter view model, nothing stays observed in
                        // that slot.
                        updateRegistration(6, filterViewModelBusinessValue);
                }
                if ((dirtyFlags & 0x106L) != 0) {

                        if (filterViewModel != null) {
                            // read filterViewModel.dutyGroupValue
                            filterViewModelDutyGroupValue = filterViewModel.getDutyGroupValue();
                        }
                        updateRegistration(1, filterViewModelDutyGroupValue);
                }
                if ((dirtyFlags & 0x10cL) != 0) {

                        if (filterViewModel != null) {
                            // read filterViewModel.divisionValue
                            filterViewModelDivisionValue = filterViewModel.getDivisionValue();
                        }
                        updateRegistration(3, filterViewModelDivisionValue);
                }
                if ((dirtyFlags & 0x114L) != 0) {

                        if (filterViewModel != null) {
                            // read filterViewModel.scheduleValue
                            filterViewModelScheduleValue = filterViewModel.getScheduleValue();
                        }
                        updateRegistration(4, filterViewModelScheduleValue);
                }
        }
        // 0x1a0 covers invalidate all, the calendar view model and its date. A null calendar view
        // model leaves the date null, and that null is what gets set as the title text.
        if ((dirtyFlags & 0x1a0L) != 0) {



                if (calendarViewModel != null) {
                    // read viewModel.date
                    calendarViewModelDate = calendarViewModel.getDate();
                }
        }

        // Each apply step uses the same mask as the read above it, so a value left null because
        // its read branch was skipped is never pushed to a view.
        if ((dirtyFlags & 0x106L) != 0) {

            this.chipDutyGroup.setFilterValue(filterViewModelDutyGroupValue);
        }
        if ((dirtyFlags & 0x114L) != 0) {

            this.chipSchedule.setFilterValue(filterViewModelScheduleValue);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // The filter view model itself goes to all four includes whenever it is replaced or
            // everything is invalidated.
            this.calendarView.setScrollViewModel(filterViewModel);
            this.chipBusiness.setScrollViewModel(filterViewModel);
            this.chipDutyGroup.setScrollViewModel(filterViewModel);
            this.chipSchedule.setScrollViewModel(filterViewModel);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            this.chipBusiness.setFilterValue(filterViewModelBusinessValue);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Positions 0 to 3 and the throttled title click depend on no variable, so they are
            // applied only on full invalidation.
            this.calendarView.setPosition(0);
            this.chipBusiness.setPosition(1);
            this.chipDutyGroup.setPosition(2);
            this.chipSchedule.setPosition(3);
            this.mBindingComponent.getClickBinding().bindThrottledClick(this.titleText, this.dateClickListener, null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, calendarViewModelDate);
        }
        if ((dirtyFlags & 0x10cL) != 0) {

            this.calendarView.setFilterValue(filterViewModelDivisionValue);
        }
        // Runs each include's pending bindings after its values are pushed, so the includes render
        // the new state in this same pass.
        executeBindingsOn(calendarView);
        executeBindingsOn(chipBusiness);
        executeBindingsOn(chipDutyGroup);
        executeBindingsOn(chipSchedule);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        CalteNixViewModel viewModel = mCalendarViewModel;
        // A click before a calendar view model is set, or after it is set to null, does nothing.
        if (viewModel != null) {
            viewModel.onClickDatePicker();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chipIncluded
        flag 1 (0x2L): filterViewModel.dutyGroupValue
        flag 2 (0x4L): filterViewModel
        flag 3 (0x8L): filterViewModel.divisionValue
        flag 4 (0x10L): filterViewModel.scheduleValue
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): filterViewModel.businessValue
        flag 7 (0x80L): viewModel.date
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
