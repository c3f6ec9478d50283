package calendar.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Provider

import app.schedule.CalendarDateViewModel
import app.schedule.ScheduleListItemViewModel

import app.savedstate2.StateSaver

import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.main.recruit.favoritecalendar.dialog.ScheduleDialogFragment
import com.caldetix.jasoseol.features.main.recruit.favoritecalendar.dialog.ScheduleDialogViewModel
import com.caldetix.jasoseol.features.main.recruit.favoritecalendar.dialog.adapter.ScheduleDialogPagerAdapter

import resource.ResourceProvider

import dagger.Module
import dagger.Provides

@Module
internal object ScheduleDialogModule {
    /**
     * The dialog fragment itself serves as the StateSaver handed to ScheduleDialogViewModel.
     */
    @Provides
    internal fun provideBundleDelegator(dialogFragment: ScheduleDialogFragment): StateSaver = dialogFragment

    @Provides
    internal fun createScheduleDialogViewModel(
        bundleDelegator: StateSaver,
        scheduleDialogPagerAdapter: ScheduleDialogPagerAdapter,
        resourceProvider: ResourceProvider,
    ): ViewModel = ScheduleDialogViewModel(
        stateSaver = bundleDelegator,
        scheduleDialogPagerAdapter = scheduleDialogPagerAdapter,
        resourceProvider = resourceProvider,
    )

    /**
     * Navigation for this dialog goes through the fragment, not its host activity.
     */
    @Provides
    internal fun provideDialogNavigation(dialogFragment: ScheduleDialogFragment): NavigationController = dialogFragment

    /**
     * The adapter always starts with an empty observable list of schedule list view models.
     */
    @Provides
    internal fun provideScheduleDialogPagerAdapter(
        viewModelProvider: Provider<CalendarDateViewModel>,
        dayOfViewModelProvider: Provider<ScheduleListItemViewModel>,
    ): ScheduleDialogPagerAdapter = ScheduleDialogPagerAdapter(
        scheduleListViewModels = observableListOf(),
        viewModelProvider = viewModelProvider,
        dayOfViewModelProvider = dayOfViewModelProvider,
    )

    /**
     * Unscoped, so each request builds a new instance; every instance shares the fragment's
     * visibilityListener.
     */
    @Provides
    internal fun provideDayOfViewModel(
        fragment: ScheduleDialogFragment,
        analyticsManager: AnalyticsManager,
        navigationProvider: NavigationController,
        resourceProvider: ResourceProvider,
    ): ScheduleListItemViewModel = ScheduleListItemViewModel(
        analyticsManager = analyticsManager,
        navigationProvider = navigationProvider,
        resourceProvider = resourceProvider,
        shouldRefresh = fragment.visibilityListener,
    )


    /**
     * Also unscoped: a new CalendarDateViewModel per request, sharing the fragment's
     * visibilityListener.
     */
    @Provides
    internal fun provideScheduleViewModel(
        fragment: ScheduleDialogFragment,
        navigationProvider: NavigationController,
        resourceProvider: ResourceProvider,
    ): CalendarDateViewModel = CalendarDateViewModel(
        navigationProvider = navigationProvider,
        resourceProvider = resourceProvider,
        shouldRefresh = fragment.visibilityListener,
    )

    @Provides
    internal fun getScheduleDialogViewModel(viewModelProvider: ViewModelProvider): ScheduleDialogViewModel =
        viewModelProvider[ScheduleDialogViewModel::class.java]


    /**
     * Keyed to the dialog fragment's ViewModelStore, so repeated lookups return the same
     * ScheduleDialogViewModel for this fragment.
     */
    @Provides
    internal fun provideViewModelProvider(
        viewModelStoreOwner: ScheduleDialogFragment,
        viewModelFactory: ViewModelProvider.Factory,
    ): ViewModelProvider = ViewModelProvider(viewModelStoreOwner, viewModelFactory)
}
