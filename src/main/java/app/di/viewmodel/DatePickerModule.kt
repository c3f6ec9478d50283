/*
 * Wires the DatePicker's view model through a chain: a ViewModelProvider is built from the
 * DatePicker as store owner plus an injected factory, and that provider then returns the
 * DatePickerViewModel.
 */
package app.di.viewmodel

import dagger.Module
import dagger.Provides
import com.caldetix.jasoseol.common.dialog.datepicker.DatePicker
import com.caldetix.jasoseol.common.dialog.datepicker.DatePickerViewModel
import resource.ResourceProvider

@Module
object DatePickerModule {

    @Provides
    fun createViewModelProvider(
        viewModelStoreOwner: DatePicker,
        viewModelFactory: androidx.lifecycle.ViewModelProvider.Factory
    ): androidx.lifecycle.ViewModelProvider {
        return androidx.lifecycle.ViewModelProvider(viewModelStoreOwner, viewModelFactory)
    }

    
    @Provides
    fun createDatePickerViewModel(resourceProvider: ResourceProvider): androidx.lifecycle.ViewModel {
        return DatePickerViewModel(resourceProvider)
    }

    
    @Provides
    fun getDatePickerViewModel(viewModelProvider: androidx.lifecycle.ViewModelProvider): DatePickerViewModel {
        // The first call has the factory create the instance; later calls return the one cached in
        // the DatePicker's store.
        return viewModelProvider.get(DatePickerViewModel::class.java)
    }
}
