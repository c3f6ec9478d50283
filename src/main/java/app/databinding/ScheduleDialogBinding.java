/*
 * Binds a dialog's ViewPager2 to a schedule dialog model: the model supplies the pager adapter and
 * the current page, and a full invalidation also fixes the offscreen page limit at 3. The setter
 * and the change callback set dirty bits, and executeBindings then applies only the parts those
 * bits cover.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ScheduleDialogBinding extends ScheduleDialogBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsIdMap;

    static {
        // This layout has no included layouts and no untagged views to look up by id, so both
        // tables are null.
        includes = null;
        viewsIdMap = null;
    }

    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    public ScheduleDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are used: the root FrameLayout in slot 0 and the pager in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsIdMap));
    }
    private ScheduleDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, the view model in registration slot 0.
        super(bindingComponent, root, 1
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the pager gets no adapter until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is tested in every block of executeBindings, so assigning it alone causes a
                // complete rebind.
                mDirtyFlags = 0x4L;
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
        // Only variable id 529 is accepted. Any other id returns false.
        if (529 == variableId) {
            setViewModel((com.caldetix.jasoseol.features.main.recruit.favoritecalendar.dialog.ScheduleDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.caldetix.jasoseol.features.main.recruit.favoritecalendar.dialog.ScheduleDialogViewModel ViewModel) {
        // Registration happens before the field changes, so changes in the old model stop
        // triggering rebinds here.
        updateRegistration(0, ViewModel);
        this.scheduleViewModel = ViewModel;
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
                return onViewModelChanged((com.caldetix.jasoseol.features.main.recruit.favoritecalendar.dialog.ScheduleDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.caldetix.jasoseol.features.main.recruit.favoritecalendar.dialog.ScheduleDialogViewModel ViewModel, int fieldId) {
        // A whole-object change (id 0) marks the model bit 0x1. Property 146 marks only the page
        // bit 0x2, leaving the adapter as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 146) {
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
            // The mask is taken and reset under the lock so that changes arriving during the pass
            // schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dialogPageViewModelDialogPage = 0;
        com.caldetix.jasoseol.features.main.recruit.favoritecalendar.dialog.adapter.ScheduleDialogPagerAdapter scheduleViewModelScheduleDialogPagerAdapter = null;
        com.caldetix.jasoseol.features.main.recruit.favoritecalendar.dialog.ScheduleDialogViewModel scheduleViewModel = this.scheduleViewModel;

        // The page is read for any of the three bits, but the adapter only for 0x5. A page-only
        // change (0x2) therefore keeps the current adapter.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                if (scheduleViewModel != null) {
                    // read ScheduleViewModel.scheduleDialogPagerAdapter
                    scheduleViewModelScheduleDialogPagerAdapter = scheduleViewModel.getScheduleDialogPagerAdapter();
                }
            }

                if (scheduleViewModel != null) {
                    // read ScheduleViewModel.dialogPage
                    dialogPageViewModelDialogPage = scheduleViewModel.getDialogPage();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The adapter is set before the current page so that the page index applies to the
            // adapter installed in the same pass.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters.setPagerAdapter(this.viewPager, scheduleViewModelScheduleDialogPagerAdapter);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters.setPageOffscreenLimit(this.viewPager, 3);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model, page 0 is requested, because the local keeps its default.
            com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters.setCurrentPage(this.viewPager, dialogPageViewModelDialogPage, false, false, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scheduleViewModel
        flag 1 (0x2L): scheduleViewModel.dialogPage
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
