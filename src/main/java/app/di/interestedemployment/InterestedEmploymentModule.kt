/*
 * Wires InterestedEmploymentActivity. createInterestedEmploymentViewModel supplies a plain
 * ViewModel binding. getInterestedEmploymentViewModel reads the view model from the activity's
 * store through provideViewModelProvider, so repeated injections within one activity get the
 * stored instance.
 */
package app.di.interestedemployment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.UserService
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.interestedemployment.InterestedEmploymentActivity
import com.caldetix.jasoseol.features.interestedemployment.InterestedEmploymentViewModel
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import dagger.Module
import dagger.Provides

@Module
object InterestedEmploymentModule {
    /** The activity itself serves as the NavigationController. */
    @Provides
    fun provideNavigationProvider(activity: InterestedEmploymentActivity): NavigationController = activity

    /**
     * Each call builds a new view model; it becomes the screen's instance only once stored through
     * the provider below.
     */
    @Provides
    fun createInterestedEmploymentViewModel(
        userRepository: UserService,
        navigationProvider: NavigationController,
        analyticsManager: AnalyticsManager,
        toastProvider: ToastPresenter
    ): ViewModel = InterestedEmploymentViewModel(userRepository, navigationProvider, analyticsManager, toastProvider)

    /**
     * ViewModelProvider.get returns the instance already in the activity's store, and asks the
     * factory only when the store has none.
     */
    @Provides
    fun getInterestedEmploymentViewModel(viewModelProvider: ViewModelProvider): InterestedEmploymentViewModel =
        viewModelProvider.get(InterestedEmploymentViewModel::class.java)

    /**
     * Unscoped: a new provider per request, all over the same activity store.
     */
    @Provides
    fun provideViewModelProvider(
        viewModelStoreOwner: InterestedEmploymentActivity,
        viewModelFactory: ViewModelProvider.Factory
    ): ViewModelProvider = ViewModelProvider(viewModelStoreOwner, viewModelFactory)
}
