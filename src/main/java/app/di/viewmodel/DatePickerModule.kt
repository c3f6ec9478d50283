package app.di.viewmodel

import com.caldetix.jasoseol.common.dialog.datepicker.DatePicker
import com.caldetix.jasoseol.common.dialog.datepicker.DatePickerViewModel
import resource.ResourceProvider

object DatePickerModule {

    /**
     * ViewModels from this provider live in the DatePicker's store, so they last as long as that
     * owner.
     */
    fun createViewModelProvider(
        viewModelStoreOwner: DatePicker,
        viewModelFactory: androidx.lifecycle.ViewModelProvider.Factory
    ): androidx.lifecycle.ViewModelProvider {
        return androidx.lifecycle.ViewModelProvider(viewModelStoreOwner, viewModelFactory)
    }

    
    fun createDatePickerViewModel(resourceProvider: ResourceProvider): androidx.lifecycle.ViewModel {
        return DatePickerViewModel(resourceProvider)
    }

    
    /**
     * Returns the instance already in the provider's store if present; otherwise the factory
     * creates one.
     */
    fun getDatePickerViewModel(viewModelProvider: androidx.lifecycle.ViewModelProvider): DatePickerViewModel {
        return viewModelProvider.get(DatePickerViewModel::class.java)
    }
}
