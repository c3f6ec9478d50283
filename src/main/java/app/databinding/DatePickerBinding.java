/*
 * Drives a date dialog layout of four NumberPickers, a title and cancel and confirm texts from a
 * DatePickerViewModel and the dialog fragment that hosts it. Setting either variable, or a change
 * to an observed view-model property, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes only the view values
 * whose masks match. Bit 0x1000, set by invalidateAll, is part of every mask, so the first pass
 * after construction writes everything, including one-time listeners and fixed picker ranges.
 * Clicks come back through _internalCallbackOnClick, which dismisses the dialog or confirms the
 * view model's current date.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.DialogFragment;

import com.caldetix.jasoseol.common.dialog.datepicker.DatePicker;
import com.caldetix.jasoseol.common.dialog.datepicker.DatePickerViewModel;
import com.caldetix.jasoseol.core.ui.binding.adapter.ChipNumberPickerBindingAdapter;
import com.caldetix.jasoseol.core.ui.binding.adapter.ViewBindingAdapters2;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

import java.util.List;

import callback.ClickListener;

public class DatePickerBinding extends DatePickerDialogBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Adds the one view found by id rather than by binding tag, putting it in slot 8 of the
        // array mapBindings returns.
        viewsWithIds.put(2131362547, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout container;
    @NonNull
    private final NumberPicker careerPicker;
    // listeners
    private final View.OnClickListener confirmListener;
    /**
     * Both listeners are created once in the constructor and attached only in the 0x1000 pass of
     * executeBindings.
     */
    private final View.OnClickListener dismissListener;
    // runtime
    private long dirtyFlags = -1;

    public DatePickerBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills a 9-slot array from the inflated hierarchy; slot 8 comes from
        // viewsWithIds, and slot 0 is the container root.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    private DatePickerBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        super(bindingComponent, root, 1,
                (AnchorTextView) bindings[5],
                (AnchorTextView) bindings[6],
                (ConstraintLayout) bindings[8],
                (NumberPicker) bindings[3],
                (NumberPicker) bindings[2],
                (NumberPicker) bindings[1],
                (AnchorTextView) bindings[7]);
        // Clearing the tags that mapBindings used to locate these views keeps them from being read
        // as binding tags later; setRootTag then marks the root as owned by this binding.
        this.cancelText.setTag(null);
        this.confirmText.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.careerPicker = (NumberPicker) bindings[4];
        this.careerPicker.setTag(null);
        this.yearPicker.setTag(null);
        this.monthPicker.setTag(null);
        this.dayPicker.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // 2 and 1 are the cases _internalCallbackOnClick matches: 2 confirms, 1 dismisses.
        this.confirmListener = new ClickListener(this, 2);
        this.dismissListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int v, View view) {
        // The fragment is read at click time, so a click before setDatePicker, or after it was set
        // to null, does nothing.
        if (v == 1) {
            DialogFragment datePicker = this.mDatePicker;
            if (datePicker != null) {
                datePicker.dismiss();
            }
        } else if (v == 2) {
            DatePickerViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                // Confirms with the view model's current getDefaultYear, getMonth and getDay
                // values; a null view model drops the click.
                viewModel.confirm(viewModel.getDefaultYear(), viewModel.getMonth(),
                        viewModel.getDay());
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True after construction until the first executeBindings clears the flags, and again
            // after any setter or observed property change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: 0x1000 alone is enough because every mask in
            // executeBindings includes it.
            dirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        // Unknown ids return false so the caller learns the variable does not belong to this
        // layout; a non-null value of the wrong type fails the cast with ClassCastException.
        if (145 == variableId) {
            this.setDatePicker((DatePicker) variable);
        } else if (529 == variableId) {
            this.setViewModel((DatePickerViewModel) variable);
        } else {
            result = false;
        }
        return result;
    }

    public void setDatePicker(@Nullable DatePicker datePicker) {
        // Not registered for observation: the fragment is only read on click, and its bit 0x2 is
        // outside the 0x1ffd mask, so this setter changes no view.
        this.mDatePicker = datePicker;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    public void setViewModel(@Nullable DatePickerViewModel viewModel) {
        // Registers the view model as local field 0 so its property changes reach onFieldChange
        // and markDirty.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every view-model mask, so a new view model re-reads all its properties
            // on the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(529);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 is ever registered, so any other id is ignored.
                return markDirty((DatePickerViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean listIsEmpty = false;
        boolean monthVisibility = false;
        int month = 0;
        NumberPicker.OnValueChangeListener dayListener = null;
        int day = 0;
        List<String> displayedValues = null;
        int defaultYear = 0;
        int maxDay = 0;
        NumberPicker.OnValueChangeListener careerListener = null;
        int minYear = 0;
        boolean dayVisibility = false;
        NumberPicker.OnValueChangeListener monthListener = null;
        String title = null;
        int maxYear = 0;
        NumberPicker.OnValueChangeListener yearListener = null;
        boolean listIsEmpty2 = false;
        DatePickerViewModel viewModel;
        synchronized (this) {
            // Snapshot and clear under the lock: a setter or property change arriving while views
            // are written sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.mViewModel;
        // 0x1ffd is every bit except 0x2; the date picker variable feeds no view, so a change to
        // it alone skips all reads.
        if ((dirtyFlags & 0x1ffdL) != 0) {
            // Each block reads one property when its own bit, the view-model bit 0x1 or the 0x1000
            // bit is set; with a null view model the defaults declared above (0, false, null) are
            // written instead.
            if ((dirtyFlags & 0x1101L) != 0) {
                if (viewModel != null) {
                    dayVisibility = viewModel.getDayVisibility();
                }
            }
            // The four listeners share no property bit, so they are refreshed only with a new view
            // model or a full invalidate.
            if ((dirtyFlags & 0x1001L) != 0) {
                if (viewModel != null) {
                    dayListener = viewModel.getDayListener();
                    yearListener = viewModel.getYearListener();
                    careerListener = viewModel.getCareerListener();
                    monthListener = viewModel.getMonthListener();
                }
            }
            if ((dirtyFlags & 0x1081L) != 0) {
                if (viewModel != null) {
                    month = viewModel.getMonth();
                }
            }
            if ((dirtyFlags & 0x1011L) != 0) {
                if (viewModel != null) {
                    minYear = viewModel.getMinYear();
                }
            }
            if ((dirtyFlags & 0x1009L) != 0) {
                if (viewModel != null) {
                    maxYear = viewModel.getMaxYear();
                }
            }
            if ((dirtyFlags & 0x1401L) != 0) {
                if (viewModel != null) {
                    day = viewModel.getDay();
                }
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                if (viewModel != null) {
                    title = viewModel.getTitle();
                }
            }

            if ((dirtyFlags & 0x1005L) != 0) {
                if (viewModel != null) {
                    displayedValues = viewModel.getDisplayedValues();
                }
                // A null list counts as not empty: null gives listIsEmpty false and listIsEmpty2
                // true, while an empty list gives the reverse.
                listIsEmpty = displayedValues != null ? displayedValues.isEmpty() : false;
                listIsEmpty2 = !listIsEmpty;
            }

            if ((dirtyFlags & 0x1041L) != 0) {
                if (viewModel != null) {
                    monthVisibility = viewModel.getMonthVisibility();
                }
            }
            if ((dirtyFlags & 0x1201L) != 0) {
                if (viewModel != null) {
                    maxDay = viewModel.getMaxDay();
                }
            }
            if ((dirtyFlags & 0x1021L) != 0) {
                if (viewModel != null) {
                    defaultYear = viewModel.getDefaultYear();
                }
            }
        }

        // One-time setup: click listeners, disabled selector-wheel wrapping and fixed ranges, for
        // example career 1 to 21 and month 1 to 12.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.cancelText.setOnClickListener(this.dismissListener);
            this.confirmText.setOnClickListener(this.confirmListener);
            ChipNumberPickerBindingAdapter.bindWrapSelectorWheel(this.careerPicker, false);
            ChipNumberPickerBindingAdapter.bindWrapSelectorWheel(this.yearPicker, false);
            ChipNumberPickerBindingAdapter.bindWrapSelectorWheel(this.monthPicker, false);
            ChipNumberPickerBindingAdapter.bindWrapSelectorWheel(this.dayPicker, false);
            // NumberPicker's range and value setters exist from API 11, so builds reporting a
            // lower level skip them here and below.
            if (getBuildSdkInt() >= 11) {
                this.careerPicker.setMaxValue(21);
                this.careerPicker.setMinValue(1);
                this.yearPicker.setMinValue(1);
                this.monthPicker.setMaxValue(12);
                this.monthPicker.setMinValue(1);
            }
        }

        // The career picker and the day picker get opposite visibility flags from the same list
        // check; a null list still reaches bindDisplayedValues as null.
        if ((dirtyFlags & 0x1005L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.careerPicker, listIsEmpty2);
            ChipNumberPickerBindingAdapter.bindDisplayedValues(this.careerPicker, displayedValues);
            ViewBindingAdapters2.bindVisibility(this.dayPicker, listIsEmpty);
        }

        if ((dirtyFlags & 0x1001L) != 0) {
            ChipNumberPickerBindingAdapter.bindValueChangeListener(this.careerPicker, careerListener);
            ChipNumberPickerBindingAdapter.bindValueChangeListener(this.yearPicker, dayListener);
            ChipNumberPickerBindingAdapter.bindValueChangeListener(this.monthPicker, monthListener);
            ChipNumberPickerBindingAdapter.bindValueChangeListener(this.dayPicker, yearListener);
        }

        if ((dirtyFlags & 0x1101L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.yearPicker, dayVisibility);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.yearPicker.setMaxValue(maxDay);
            }
        }

        if ((dirtyFlags & 0x1401L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.yearPicker.setValue(day);
            }
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            ViewBindingAdapters2.bindVisibility(this.monthPicker, monthVisibility);
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.monthPicker.setValue(month);
            }
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.dayPicker.setMaxValue(maxYear);
            }
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.dayPicker.setMinValue(minYear);
            }
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.dayPicker.setValue(defaultYear);
            }
        }

        // Example: the view model reports property id 490, markDirty sets 0x800, the 0x1801 mask
        // matches, and only the title is re-read and set here.
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    /**
     * Maps each observed property id to its own bit, 0x4 through 0x800; id 0 sets 0x1 so every
     * view-model property is re-read. Unknown ids return false and mark nothing.
     */
    private boolean markDirty(DatePickerViewModel object, int fieldId) {
        switch (fieldId) {
            case 153:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 303:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            case 310:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            case 139:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            case 314:
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            case 313:
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            case 137:
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            case 301:
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            case 136:
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            case 490:
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

}
