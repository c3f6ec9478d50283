package app.di.component;

import com.caldetix.jasoseol.common.dialog.datepicker.DatePicker;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(DatePicker) is its only member.
 */
public interface DatePickerSubcomponent extends AndroidInjector<DatePicker> {
}
