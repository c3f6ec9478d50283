/*
 * Builds the splash screen's dependencies in Dagger, with SplashActivity serving as both
 * navigation controller and ViewModelStore owner. SplashViewModel is assembled from repositories,
 * analytics, remote config, preferences and UI helpers. Injecting SplashViewModel goes through a
 * ViewModelProvider on the activity. So the instance comes from the activity's store, and the
 * injected factory creates it only when none is stored yet.
 */
package app.di.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.BannerRepository
import api.ChatRepository
import api.UserService
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.splash.SplashActivity
import com.caldetix.jasoseol.features.splash.SplashViewModel
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import dagger.Module
import dagger.Provides
import preference.PreferenceStore
import remoteconfig.RemoteConfigProvider
import resource.ResourceProvider

@Module
object SplashModule {

    /**
     * Returning the activity itself requires SplashActivity to implement NavigationController. The
     * view model built below therefore navigates through the same activity that owns it.
     */
    @Provides
    fun provideNavigationProvider(activity: SplashActivity):
            NavigationController = activity

    /**
     * Tied to the activity, so the view model's lifetime follows the activity's ViewModelStore
     * rather than each injection.
     */
    @Provides
    fun provideViewModelProvider(
        viewModelStoreOwner: SplashActivity,
        viewModelFactory: ViewModelProvider.Factory
    ) = ViewModelProvider(viewModelStoreOwner, viewModelFactory)

    /**
     * get reuses the SplashViewModel already stored for this owner and asks the factory only when
     * none exists.
     */
    @Provides
    fun provideViewModel(
        viewModelProvider: ViewModelProvider
    ) = viewModelProvider.get(SplashViewModel::class.java)

    /**
     * Builds a fresh SplashViewModel on every call and exposes it only as the ViewModel supertype.
     * Each of the ten dependencies is passed to the constructor by name.
     */
    @Provides
    fun createViewModel(
        chatRepository: ChatRepository,
        userRepository: UserService,
        advertisementRepository: BannerRepository,
        analyticsManager: AnalyticsManager,
        resourceProvider: ResourceProvider,
        remoteConfigProvider: RemoteConfigProvider,
        pref: PreferenceStore,
        toastProvider: ToastPresenter,
        alarmManager: AlarmManager,
        navigationProvider: NavigationController
    ): ViewModel = SplashViewModel(
        chatRepository = chatRepository,
        userRepository = userRepository,
        advertisementRepository = advertisementRepository,
        analyticsManager = analyticsManager,
        resourceProvider = resourceProvider,
        remoteConfigProvider= remoteConfigProvider,
        pref= pref,
        toastProvider= toastProvider,
        alarmManager= alarmManager,
        navigationProvider = navigationProvider
    )
}
