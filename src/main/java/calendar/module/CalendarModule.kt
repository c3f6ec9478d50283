/*
 * Supplies CalendarViewModel, built from the employment repository and a navigation controller,
 * and keeps it in CalendarFragment, which serves as the ViewModelStoreOwner.
 */
package calendar.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import api.EmploymentService as EmploymentRepository

import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.main.recruit.favoritecalendar.CalendarFragment
import com.caldetix.jasoseol.features.main.recruit.favoritecalendar.CalendarViewModel

import dagger.Module
import dagger.Provides

@Module
internal object CalendarModule {
    /**
     * Builds a new CalendarViewModel on every call and exposes it only as the ViewModel base type.
     */
    @Provides
    internal fun provideCalendarViewModel(
        employmentRepository: EmploymentRepository,
        navigationProvider: NavigationController,
    ): ViewModel = CalendarViewModel(
        employmentRepository = employmentRepository,
        navigationProvider = navigationProvider,
    )

    /**
     * Looks up CalendarViewModel by class in the fragment's store, and creates it through the
     * injected factory only when none is stored yet.
     */
    @Provides
    internal fun getCalendarViewModel(viewModelProvider: ViewModelProvider): CalendarViewModel =
        viewModelProvider[CalendarViewModel::class.java]

    @Provides
    internal fun provideViewModelProvider(
        viewModelStoreOwner: CalendarFragment,
        viewModelFactory: ViewModelProvider.Factory,
    ): ViewModelProvider = ViewModelProvider(viewModelStoreOwner, viewModelFactory)
}
