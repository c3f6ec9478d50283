/*
 * Wires the recruit list screen's view models into Dagger. Two class-keyed map entries build each
 * view model from its dependencies. A ViewModelProvider owned by RecruitListTotalFragment hands
 * out the instances through get. Anything injecting RecruitListOrderViewModel or
 * RecruitListTotalViewModel receives the instance held in the fragment's store, which the injected
 * factory creates on first request.
 */
package app.di.recruit2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.main.recruit.recruitlisttotal.RecruitListOrderViewModel
import com.caldetix.jasoseol.features.main.recruit.recruitlisttotal.RecruitListTotalFragment
import com.caldetix.jasoseol.features.main.recruit.recruitlisttotal.RecruitListTotalViewModel
import dagger.Module
import dagger.Provides
import preference.PreferenceStore
import resource.ResourceProvider
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
object RecruitListModule {

    /**
     * The fragment is the store owner, so both view models live in its ViewModelStore. Repeated
     * injections return the same instances while that store is kept, even though each injection
     * builds a new provider object.
     */
    @Provides
    fun provideViewModelProvider(
        viewModelStoreOwner: RecruitListTotalFragment,
        viewModelFactory: ViewModelProvider.Factory
    ) = ViewModelProvider(viewModelStoreOwner, viewModelFactory)

    /**
     * get returns the RecruitListOrderViewModel already in the store, or has the factory create
     * one on the first call.
     */
    @Provides
    fun provideOrderViewModel(
        viewModelProvider: ViewModelProvider
    ) = viewModelProvider.get(RecruitListOrderViewModel::class.java)

    @Provides
    fun provideTotalViewModel(
        viewModelProvider: ViewModelProvider
    ) = viewModelProvider.get(RecruitListTotalViewModel::class.java)

    /**
     * Contributed to a map keyed by view model class. This view model needs only preferences and
     * resources, with no analytics or navigation.
     */
    @Provides
    @IntoMap
    @ClassKey(RecruitListOrderViewModel::class)
    fun createOrderViewModel(
        pref: PreferenceStore,
        resourceProvider: ResourceProvider
    ): ViewModel = RecruitListOrderViewModel(
        pref = pref,
        resourceProvider = resourceProvider
    )

    /**
     * Each call constructs a new instance. Reuse comes only from the store behind the
     * ViewModelProvider above, not from this method.
     */
    @Provides
    @IntoMap
    @ClassKey(RecruitListTotalViewModel::class)
    fun createTotalViewModel(
        pref: PreferenceStore,
        analyticsManager: AnalyticsManager,
        navigationProvider: NavigationController
    ): ViewModel = RecruitListTotalViewModel(
        pref = pref,
        analyticsManager = analyticsManager,
        navigationProvider= navigationProvider
    )
}
