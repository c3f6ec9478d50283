package app.di.recruitlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.BannerRepository
import api.DutyGroupRepository
import api.EmploymentService
import api.UserService
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.features.main.recruit.recruitlist.FilterStateViewModel
import com.caldetix.jasoseol.features.main.recruit.recruitlist.RecruitListFragment
import com.caldetix.jasoseol.features.main.recruit.recruitlist.RecruitListViewModel
import delegator.BundleDelegator2
import resource.ResourceProvider

internal object RecruitListModule {

    /**
     * Both view models come from this fragment-scoped provider, so they live as long as the
     * fragment's store, not the activity's.
     */
    fun provideRecruitListViewModelProvider(
        viewModelStoreOwner: RecruitListFragment,
        viewModelFactory: ViewModelProvider.Factory
    ): ViewModelProvider = ViewModelProvider(viewModelStoreOwner, viewModelFactory)

    fun createRecruitListViewModel(
        bundleDelegator: BundleDelegator2,
        resourceProvider: ResourceProvider,
        employmentRepository: EmploymentService,
        advertisementRepository: BannerRepository,
        analyticsManager: AnalyticsManager,
    ): ViewModel {
        return RecruitListViewModel(
            bundleDelegator,
            resourceProvider,
            employmentRepository,
            advertisementRepository,
            analyticsManager
        )
    }

    /**
     * Repeated calls return the same instance until the fragment's store is cleared.
     */
    fun getRecruitListViewModel(viewModelProvider: ViewModelProvider): RecruitListViewModel {
        return viewModelProvider[RecruitListViewModel::class.java]
    }

    fun createFilterStateViewModel(
        userRepository: UserService,
        dutyRepository: DutyGroupRepository,
        resourceProvider: ResourceProvider
    ): ViewModel =
        FilterStateViewModel(userRepository, dutyRepository, resourceProvider)

    fun getFilterStateViewModel(viewModelProvider: ViewModelProvider): FilterStateViewModel =
        viewModelProvider[FilterStateViewModel::class.java]

    /**
     * The fragment itself is the delegator, so the view model built with it holds the fragment
     * rather than a copy of its arguments.
     */
    fun asBundleDelegator(fragment: RecruitListFragment): BundleDelegator2 = fragment
}
