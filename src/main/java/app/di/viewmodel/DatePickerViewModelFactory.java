package app.di.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.common.dialog.datepicker.DatePickerViewModel;

import app.checks.ModuleMarker;
import app.checks.ProviderChecks;

public final class DatePickerViewModelFactory implements ModuleMarker {

    /**
     * Looks up the DatePickerViewModel through the given provider instead of constructing it here;
     * result checked.
     */
    public static DatePickerViewModel provideDatePickerViewModel(ViewModelProvider viewModelProvider) {
        return ProviderChecks.checkNotNull(DatePickerModule.INSTANCE.getDatePickerViewModel(viewModelProvider));
    }
}
