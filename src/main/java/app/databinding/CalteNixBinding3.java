/*
 * Binds a screen root that holds two included child bindings. It passes a calendar view model, a
 * filter view model and a list adapter down to them, and toggles a container's visibility from the
 * calendar view model's loading state. Setters and observer callbacks OR bits into dirtyFlags.
 * executeBindings takes a snapshot of those bits, forwards only the variables whose masks are hit,
 * then runs both child bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also
 * act on both children, so parent and children are invalidated, checked and given an owner
 * together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.features.main.recruit.caltenix.CalteNixViewModel;
import com.caldetix.jasoseol.features.main.recruit.caltenix.adapter.BottomDayEmploymentListAdapter;
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.VelmeVexHorizontalScrollViewModel;

public class CalteNixBinding3 extends CalteNixBinding2  {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        // Five binding slots. Index 1, the content LinearLayout, hosts the two includes; their
        // bindings land at indices 3 and 4 and are built from the two given layout resources.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(1
            , new String[] {"toolbar_recruit_calendar", "layout_recruit_calendar"}
            , new int[] {3, 4}
            , new int[] {2131558846, 2131558741});
    }
    private static final SparseIntArray viewIdMap = null;
    /**
     * Bits: 0x1 and 0x8 the two child bindings, 0x2 calendar view model, 0x4 filter view model,
     * 0x10 list adapter, 0x20 calendar view model property 285, 0x40 full invalidation.
     */
    private long dirtyFlags = -1;
    private final FrameLayout rootFrame;
    private final LinearLayout contentLayout;

    public CalteNixBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private CalteNixBinding3(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 4
            , (CalteNixFilterBinding) bindings[3]
            , (CalteNixBinding4) bindings[4]
            , (FrameLayout) bindings[2]
            );
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.filterLayout);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is in every mask of executeBindings (0x62, 0x44, 0x42, 0x50), so the next pass
            // pushes every variable into the children.
            dirtyFlags = 0x40L;
        }
        headerLayout.invalidateAll();
        filterLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, since executeBindings is what runs
        // them.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (filterLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setListAdapter((BottomDayEmploymentListAdapter) variable);
        }
        else if (529 == variableId) {
            setCalendarViewModel((CalteNixViewModel) variable);
        }
        else if (201 == variableId) {
            setFilterViewModel((VelmeVexHorizontalScrollViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListAdapter(BottomDayEmploymentListAdapter ListAdapter) {
        // The adapter is stored without an observer slot, so only another call to this setter
        // marks it dirty (0x10).
        this.dayListAdapter = ListAdapter;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setFilterViewModel(VelmeVexHorizontalScrollViewModel FilterViewModel) {
        updateRegistration(2, FilterViewModel);
        this.filterViewModel = FilterViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }
    public void setCalendarViewModel(CalteNixViewModel CalendarViewModel) {
        // Slot 1 observes the calendar view model. Property 285 sets 0x20, which is in mask 0x62
        // only, so it re-reads loading without re-sending the view model to headerLayout.
        updateRegistration(1, CalendarViewModel);
        this.calendarViewModel = CalendarViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both children get the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        filterLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onListChanged((CalteNixBinding4) object, fieldId);
            case 1 :
                return onCalendarViewModelChanged((CalteNixViewModel) object, fieldId);
            case 2 :
                return onFilterViewModelChanged((VelmeVexHorizontalScrollViewModel) object, fieldId);
            case 3 :
                return onToolbarChanged((CalteNixFilterBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bits 0x1 and 0x8 from the child slots fall in no mask of executeBindings. They keep
     * hasPendingBindings true until a pass runs, and every pass runs both children.
     */
    private boolean onListChanged(CalteNixBinding4 ListBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCalendarViewModelChanged(CalteNixViewModel CalendarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 285) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onFilterViewModelChanged(VelmeVexHorizontalScrollViewModel FilterViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(CalteNixFilterBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BottomDayEmploymentListAdapter listAdapter = this.dayListAdapter;
        CalteNixViewModel viewModel = this.calendarViewModel;
        boolean viewModelLoading2 = false;
        VelmeVexHorizontalScrollViewModel filterViewModel = this.filterViewModel;

        if ((dirtyFlags & 0x62L) != 0) {

                // read viewModel != null
                boolean viewModelJavaLangObjectNull;
                // With a null calendar view model, loading stays false. Example: dirty 0x20 with
                // loading true passes true to bindVisibility for the container.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.loading
                    viewModelLoading2 = viewModel.getLoading();
                }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // headerLayout receives both view models, each re-sent only when its own bit or a full
            // invalidation is set.
            this.headerLayout.setFilterViewModel(filterViewModel);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.headerLayout.setCalendarViewModel(viewModel);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.filterLayout.setAdapter(listAdapter);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.container, viewModelLoading2);
        }
        // Children run last, so they bind with the variables set just above in this same pass.
        executeBindingsOn(headerLayout);
        executeBindingsOn(filterLayout);
    }
}
