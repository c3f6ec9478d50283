/*
 * Fetches the DatePickerViewModel from a given ViewModelProvider through
 * DatePickerModule.INSTANCE.getDatePickerViewModel. A null result fails Preconditions.checkNotNull
 * with NullPointerException.
 */
package app.di.viewmodel;

import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.common.dialog.datepicker.DatePickerViewModel;

import dagger.internal.Preconditions;

public final class DatePickerViewModelFactory {

    public static DatePickerViewModel provideDatePickerViewModel(ViewModelProvider viewModelProvider) {
        return Preconditions.checkNotNull(DatePickerModule.INSTANCE.getDatePickerViewModel(viewModelProvider));
    }
}
