/*
 * Builds the ViewModelProvider for a DatePicker from the picker and a ViewModelProvider.Factory
 * via DatePickerModule.INSTANCE. Its output is the provider type that DatePickerViewModelFactory
 * reads from, and a null result throws NullPointerException.
 */
package app.di.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.common.dialog.datepicker.DatePicker;

import dagger.internal.Preconditions;

public final class DatePickerViewModelProviderFactory {

    public static ViewModelProvider provideDatePickerViewModelProvider(
            DatePicker datePicker,
            ViewModelProvider.Factory viewModelProviderFactory
    ) {
        return Preconditions.checkNotNull(DatePickerModule.INSTANCE.createViewModelProvider(datePicker, viewModelProviderFactory));
    }
}
