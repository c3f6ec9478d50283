/*
 * Creates the date picker's ViewModel from a ResourceProvider through DatePickerModule.INSTANCE,
 * throwing NullPointerException via Preconditions.checkNotNull if none is returned.
 */
package app.di.viewmodel;

import androidx.lifecycle.ViewModel;

import resource.ResourceProvider;
import dagger.internal.Preconditions;

public final class DatePickerViewModelCreatorFactory {

    public static ViewModel provideViewModel(ResourceProvider resourceProvider) {
        return Preconditions.checkNotNull(DatePickerModule.INSTANCE.createDatePickerViewModel(resourceProvider));
    }
}
