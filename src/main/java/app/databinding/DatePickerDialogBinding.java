/*
 * Keeps final references to a date dialog's title, cancel and confirm texts, a picker container
 * and three NumberPicker views for year, month and day. It also has two @Bindable slots for a
 * DatePicker and a DatePickerViewModel, and no setters for them are declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.common.dialog.datepicker.DatePicker;
import com.caldetix.jasoseol.common.dialog.datepicker.DatePickerViewModel;
import com.caldetix.jasoseol.newer.ui.widget.textview.AnchorTextView;

public abstract class DatePickerDialogBinding extends ViewDataBinding {
    public final AnchorTextView cancelText;

    public final AnchorTextView confirmText;

    /**
     * mDatePicker and mViewModel are protected, so only subclasses or classes in this package can
     * assign them.
     */
    @Bindable
    protected DatePicker mDatePicker;

    public final NumberPicker dayPicker;

    public final ConstraintLayout pickerContainer;

    public final NumberPicker monthPicker;

    @Bindable
    protected DatePickerViewModel mViewModel;

    public final AnchorTextView titleText;

    public final NumberPicker yearPicker;

    /**
     * Pickers arrive year, month, day, after pickerContainer. All three share a type, so passing
     * them in another order still compiles but stores a picker under the wrong field.
     */
    protected DatePickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AnchorTextView cancelText, AnchorTextView confirmText, ConstraintLayout pickerContainer,
                                      NumberPicker yearPicker, NumberPicker monthPicker, NumberPicker dayPicker,
                                      AnchorTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.pickerContainer = pickerContainer;
        this.yearPicker = yearPicker;
        this.monthPicker = monthPicker;
        this.dayPicker = dayPicker;
        this.titleText = titleText;
    }
}
