/*
 * Binds a calendar screen in which a CalendarViewModel and a CalendarMonthAdapter drive a
 * ViewPager2 and an included toolbar binding held in tabBar. Setters and observed property changes
 * only set bits in mDirtyFlags under the object lock and request a rebind. executeBindings later
 * takes and clears those bits, then reapplies only the views whose mask matches. Bit 1 is the view
 * model, 4 the adapter, 8 and 0x10 two view-model properties, 2 a change in the included binding,
 * and 0x20 the static setup. The included binding shares the view model, lifecycle owner and
 * pending-state check, and it is executed at the end of each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.calendar.CalendarMonthAdapter;

import com.caldetix.jasoseol.core.ui.binding.adapter.ViewPagerBindingAdapters;
import com.caldetix.jasoseol.features.main.recruit.favoritecalendar.CalendarViewModel;

public class CalendarBinding extends CalendarPagerBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // mapBindings fills four slots: the toolbar_calendar include goes into slot 2 under the
        // root view at slot 0, and the single id mapping below puts its view into slot 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"toolbar_calendar"},
                new int[]{2},
                new int[]{2131558844});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361976, 3);
    }

    /**
     * Starts with every bit set; the invalidateAll call at the end of the constructor narrows it
     * to the static bit.
     */
    private long mDirtyFlags = -1L;

    public CalendarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CalendarBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // One local field is observed per slot: slot 0 is the view model and slot 1 is routed to
        // the included toolbar binding in onFieldChange. Mapped slots 2, 1, 3 and 0 become tabBar,
        // the pager and the two LinearLayouts.
        super(bindingComponent, root, 2,
                (CalendarBinding2) objects[2],
                (ViewPager2) objects[1],
                (LinearLayout) objects[3],
                (LinearLayout) objects[0]
        );
        setContainedBinding(this.tabBar);
        this.pager.setTag(null);
        this.monthLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This check runs outside the lock, so pending work in the included toolbar binding also
        // counts as pending here.
        if (tabBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Every mask tested in executeBindings includes 0x20, so this one bit reapplies all
        // bindings; the included binding is invalidated as well.
        synchronized (this) {
            // Bit 0x20 requests the one-time static bindings.
            mDirtyFlags = 32L;
        }
        tabBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 349 and 529 are the ids the two setters also pass to notifyPropertyChanged; any other id
        // returns false so the caller knows the value was not taken.
        if (349 == variableId) {
            setPagerAdapter((CalendarMonthAdapter) variable);
        } else if (529 == variableId) {
            setViewModel((CalendarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CalendarViewModel) object, fieldId);
            case 1:
                return onChangeToolbarBinding((CalendarBinding2) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0 means the whole view model changed and sets bit 1. Ids 348 and 456 set 8 and 0x10,
     * which executeBindings reads together with bit 1 to refresh the page and scroll mode.
     */
    private boolean onChangeViewModel(CalendarViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 348) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 456) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarBinding(CalendarBinding2 ToolbarBinding, int fieldId) {
        // No mask in executeBindings tests bit 2; it only marks this binding pending so the next
        // pass reaches executeBindingsOn(tabBar).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and reset under the lock, so a change arriving mid-pass sets fresh bits
        // for another pass instead of being erased.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CalendarMonthAdapter pagerAdapter = mDayItem;
        CalendarViewModel ViewModel = mCalendarViewModel;
        boolean shouldSmoothScroll = false;
        int page = 0;
        // 0x39 covers the view model, its two properties and the static bit; a null view model
        // leaves page 0 and no smooth scroll.
        if ((dirtyFlags & 0x39L) != 0) {
            if (ViewModel != null) {
                shouldSmoothScroll = ViewModel.getShouldSmoothScroll();
                page = ViewModel.getPage();
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.tabBar.setCalendarViewModel(ViewModel);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // This runs before setCurrentPage below, so on a pass that touches both, the page is
            // set on the adapter just installed.
            ViewPagerBindingAdapters.setPagerAdapter(this.pager, pagerAdapter);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            ViewPagerBindingAdapters.setSingleScrollDirectionEnforced(this.pager, true);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            ViewPagerBindingAdapters.setCurrentPage(this.pager, page, false, shouldSmoothScroll, null);
        }
        // This runs after tabBar.setCalendarViewModel above, so that view model reaches the
        // toolbar in the same pass.
        ViewDataBinding.executeBindingsOn(tabBar);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding follows the same lifecycle owner as this one.
        this.tabBar.setLifecycleOwner(lifecycleOwner);
    }

    public void setPagerAdapter(CalendarMonthAdapter pagerAdapter) {
        // The adapter is not observed; a new adapter reaches the pager only through this setter.
        this.mDayItem = pagerAdapter;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(349);
        super.requestRebind();
    }

    public void setViewModel(CalendarViewModel viewModel) {
        // Registers the view model as local field 0, replacing any earlier one, so its property
        // changes arrive at onFieldChange case 0.
        updateRegistration(0, viewModel);
        this.mCalendarViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }
}
