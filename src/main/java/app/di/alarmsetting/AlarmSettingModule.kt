/*
 * Dagger module that builds the alarm setting screen's view model graph. The activity serves as
 * both navigation controller and view model store owner. A ViewModelProvider is made from the
 * activity with the injected factory, and AlarmSettingViewModel is fetched through that provider.
 */
package app.di.alarmsetting

import dagger.Module
import dagger.Provides
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.alarmsetting.AlarmSettingActivity
import com.caldetix.jasoseol.features.alarmsetting.AlarmSettingViewModel
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import resource.ResourceProvider

@Module
object AlarmSettingModule {
    @Provides
    fun provideNavigationProvider(activity: AlarmSettingActivity): NavigationController = activity

    /**
     * Returns a fresh instance typed as ViewModel. getAlarmSettingViewModel instead goes through
     * the provider, which returns the instance already held in the activity's store when there is
     * one.
     */
    @Provides
    fun createAlarmSettingViewModel(
        navigationProvider: NavigationController,
        alarmManager: AlarmManager,
        resourceProvider: ResourceProvider,
        toastProvider: ToastPresenter
    ): ViewModel = AlarmSettingViewModel(navigationProvider, alarmManager, resourceProvider, toastProvider)

    @Provides
    fun getAlarmSettingViewModel(viewModelProvider: ViewModelProvider): AlarmSettingViewModel = viewModelProvider.get(AlarmSettingViewModel::class.java)

    @Provides
    fun provideViewModelProvider(viewModelStoreOwner: AlarmSettingActivity, viewModelFactory: ViewModelProvider.Factory): ViewModelProvider = ViewModelProvider(viewModelStoreOwner, viewModelFactory)
}
