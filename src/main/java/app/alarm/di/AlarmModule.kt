/*
 * Dagger module that wires the alarm screen. It builds an AlarmViewModel from the preference
 * store, analytics, user and banner services. It also supplies the activity-scoped
 * ViewModelProvider and exposes AlarmActivity as the NavigationController.
 */
package app.alarm.di

import dagger.Module
import dagger.Provides
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.BannerRepository
import api.UserService
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.alarm.alarm.AlarmActivity
import com.caldetix.jasoseol.features.alarm.alarm.AlarmViewModel
import preference.PreferenceStore

@Module
object AlarmModule {
    @Provides
    fun provideAlarmViewModel(
        pref: PreferenceStore,
        analyticsManager: AnalyticsManager,
        userRepository: UserService,
        advertisementRepository: BannerRepository
    ): ViewModel {
        // Returned as the base ViewModel type, so this binding is what a ViewModel dependency
        // resolves to, not AlarmViewModel.
        return AlarmViewModel(pref, analyticsManager, userRepository, advertisementRepository)
    }

    @Provides
    fun getAlarmViewModel(viewModelProvider: ViewModelProvider): AlarmViewModel {
        // Fetches from the provider rather than constructing, so repeated injections in one
        // activity share the stored instance.
        return viewModelProvider[AlarmViewModel::class.java]
    }

    @Provides
    fun provideViewModelProvider(
        viewModelStoreOwner: AlarmActivity,
        viewModelFactory: ViewModelProvider.Factory
    ): ViewModelProvider {
        // Scopes the ViewModelStore to AlarmActivity, so instances survive configuration changes.
        return ViewModelProvider(viewModelStoreOwner, viewModelFactory)
    }

    @Provides
    fun provideNavigator(activity: AlarmActivity): NavigationController {
        // AlarmActivity itself implements NavigationController.
        return activity
    }
}
