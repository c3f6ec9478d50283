package app.di.viewmodel;

import androidx.lifecycle.ViewModel;

import resource.ResourceProvider;
import app.checks.ModuleMarker;
import app.checks.ProviderChecks;

public final class DatePickerViewModelCreatorFactory implements ModuleMarker {

    /**
     * Returned as plain ViewModel, so callers must cast; the result goes through checkNotNull.
     */
    public static ViewModel provideViewModel(ResourceProvider resourceProvider) {
        return ProviderChecks.checkNotNull(DatePickerModule.INSTANCE.createDatePickerViewModel(resourceProvider));
    }
}
