/*
 * Connects a CalendarViewModel to a calendar screen's title text and its today and add buttons.
 * Setting the model, or a change the model reports, sets bits in dirtyFlags and schedules a
 * rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views they cover. Clicks from both buttons come through two ClickListener instances that call
 * back into _internalCallbackOnClick, which forwards them to the current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.caldetix.jasoseol.features.main.recruit.favoritecalendar.CalendarViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;
import com.google.android.material.appbar.AppBarLayout;
import callback.ClickListener;

public class CalendarBindingImpl extends CalendarBinding2 implements ClickListener.ClickHandler {
    private static final SparseIntArray sViewsWithIds = null;
    private final AppBarLayout appBar;
    /**
     * Bit 1 means the model was replaced or all its properties changed, bit 2 means model field
     * 490 changed, and bit 4 means a full invalidation. The -1 start value is overwritten by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    private final View.OnClickListener goTodayListener;
    private final View.OnClickListener addListener;

    public CalendarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 4 tagged views into the array used by the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, (IncludedLayouts) null, sViewsWithIds));
    }

    private CalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 1 and 2 go to the parent class's view fields, and slot 0, the app bar, is kept
        // in this class. The 1 is the number of observed local fields, and the model is the only
        // one.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[3], (AnchorTextView) bindings[1], (AnchorTextView) bindings[2]);
        this.addButton.setTag((Object) null);
        this.appBar = (AppBarLayout) bindings[0];
        this.appBar.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.todayButton.setTag((Object) null);
        setRootTag(root);
        this.goTodayListener = new ClickListener(this, 1);
        this.addListener = new ClickListener(this, 2);
        // Sets bit 4, so the first bind pass attaches the click listeners and writes the title.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return onModelFieldChanged((CalendarViewModel)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onModelFieldChanged(CalendarViewModel model, int fieldId) {
        // Field id 0 signals that every property changed, so it is handled like a new model and
        // sets bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 490) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    // Source ids match the listeners created in the constructor: 1 = today, 2 = add.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        if (sourceId == 1) {
            com.caldetix.jasoseol.features.main.recruit.favoritecalendar.CalendarViewModel calendarViewModel = this.mCalendarViewModel;
            if (calendarViewModel != null) {
                calendarViewModel.goToday();
            }
        } else if (sourceId == 2) {
            com.caldetix.jasoseol.features.main.recruit.favoritecalendar.CalendarViewModel calendarViewModel = this.mCalendarViewModel;
            if (calendarViewModel != null) {
                calendarViewModel.onClickAdd();
            }
        }

    }

    @Override
    public void setCalendarViewModel(CalendarViewModel CalendarViewModel) {
        this.updateRegistration(0, CalendarViewModel);
        this.mCalendarViewModel = CalendarViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // 529 is the same id that setVariable maps to this setter.
        this.notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String textString = null;
        com.caldetix.jasoseol.features.main.recruit.favoritecalendar.CalendarViewModel calendarViewModel = this.mCalendarViewModel;
        // Mask 7 covers all three bits, so a new model, a field 490 change or a full invalidation
        // re-reads the title. With a null model, null is passed to setText.
        if ((dirtyFlags & 7L) != 0L && calendarViewModel != null) {
            textString = calendarViewModel.getTitle();
        }

        // Only a full invalidation reattaches the listeners. For example, a field 490 change
        // leaves flags at 2, and 2 & 4 is 0, so the listeners stay as they were.
        if ((dirtyFlags & 4L) != 0L) {
            this.addButton.setOnClickListener(this.addListener);
            this.todayButton.setOnClickListener(this.goTodayListener);
        }

        if ((dirtyFlags & 7L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, textString);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (529 == variableId) {
            this.setCalendarViewModel((CalendarViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
