/*
 * Wires the account info screen for Dagger. AccountInfoActivity acts as both the navigation
 * controller and the ViewModelStoreOwner. AccountInfoViewModel is built from repositories,
 * preferences, resources, social and analytics services. Code that injects AccountInfoViewModel
 * gets it through a ViewModelProvider bound to the activity, so the instance lives in the
 * activity's ViewModelStore.
 */
package accountinfo.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import api.ChatRepository
import api.UserService as UserRepository

import preference.PreferenceStore

import resource.ResourceProvider

import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.account.accountinfo.AccountInfoActivity
import com.caldetix.jasoseol.features.account.accountinfo.AccountInfoViewModel
import com.caldetix.jasoseol.newer.utils.SocialManager

import dagger.Module
import dagger.Provides

@Module
internal object AccountInfoModule {
    // AccountInfoViewModel built from its dependencies
    @Provides
    fun provideAccountInfoViewModel(
        userRepository: UserRepository,
        chatRepository: ChatRepository,
        resourceProvider: ResourceProvider,
        pref: PreferenceStore,
        socialManager: SocialManager,
        navigationProvider: NavigationController,
        analyticsManager: AnalyticsManager,
    ): ViewModel = AccountInfoViewModel(
        userRepository = userRepository,
        chatRepository = chatRepository,
        resourceProvider = resourceProvider,
        pref = pref,
        socialManager = socialManager,
        navigationProvider = navigationProvider,
        analyticsManager = analyticsManager,
    )

    /**
     * The activity itself implements NavigationController, so navigation requests from the view
     * model are handled by the activity.
     */
    @Provides
    internal fun provideNavigation(activity: AccountInfoActivity): NavigationController = activity

    // ViewModel Provider
    @Provides
    internal fun getAccountInfoViewModel(viewModelProvider: ViewModelProvider): AccountInfoViewModel =
        viewModelProvider[AccountInfoViewModel::class.java]

    /**
     * Lookups through this provider return the instance already stored in the activity, and create
     * one through the factory only when none exists yet.
     */
    @Provides
    internal fun provideViewModelProvider(
        viewModelStoreOwner: AccountInfoActivity,
        viewModelFactory: ViewModelProvider.Factory,
    ): ViewModelProvider = ViewModelProvider(viewModelStoreOwner, viewModelFactory)
}
