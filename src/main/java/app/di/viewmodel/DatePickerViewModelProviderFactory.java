package app.di.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.common.dialog.datepicker.DatePicker;

import app.checks.ModuleMarker;
import app.checks.ProviderChecks;

public final class DatePickerViewModelProviderFactory implements ModuleMarker {

    /**
     * Ties a ViewModelProvider to this DatePicker with the given factory; the result goes through
     * checkNotNull.
     */
    public static ViewModelProvider provideDatePickerViewModelProvider(
            DatePicker datePicker,
            ViewModelProvider.Factory viewModelProviderFactory
    ) {
        return ProviderChecks.checkNotNull(DatePickerModule.INSTANCE.createViewModelProvider(datePicker, viewModelProviderFactory));
    }
}
