/*
 * Dagger module that wires the list screen's dependencies. The activity itself serves as the
 * NavigationController, and a ViewModelProvider is built from the activity plus the injected
 * ViewModelFactory. The screen's view model is then fetched through that provider. A separate
 * binding builds a fresh view model, exposed as plain ViewModel, from the navigation controller
 * and ResumeService. Row view models are built on each request from analytics and navigation.
 */
package app.di.airesumelist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ResumeService
import app.resume.item.ResumeItemViewModel
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.airesumelist.VeltaRoListActivity
import com.caldetix.jasoseol.features.airesumelist.VeltaRoListViewModel
import dagger.Module
import dagger.Provides
import viewmodel.ViewModelFactory

@Module
object VeltaRoListModule {

    @Provides
    fun provideResumeItemViewModel(
        analyticsManager: AnalyticsManager,
        navigationProvider: NavigationController
    ): ResumeItemViewModel {
        return ResumeItemViewModel(
            analyticsManager,
            navigationProvider
        )
    }

    @Provides
    fun provideNavigation(activity: VeltaRoListActivity): NavigationController = activity

    @Provides
    fun provideViewModelProvider(
        activity: VeltaRoListActivity,
        viewModelFactory: ViewModelFactory
    ): ViewModelProvider = ViewModelProvider(activity, viewModelFactory)

    @Provides
    fun getViewModel(viewModelProvider: ViewModelProvider): VeltaRoListViewModel {
        // get returns the instance already kept in the activity's ViewModelStore if there is one,
        // so injections tied to the same activity share it.
        return viewModelProvider.get(VeltaRoListViewModel::class.java)
    }

    @Provides
    fun createViewModel(
        navigationProvider: NavigationController,
        repository: ResumeService
    ): ViewModel {
        // No scope annotation is present, so each request constructs a new instance.
        return VeltaRoListViewModel(
            navigationProvider,
            repository
        )
    }
}
