/*
 * Wires the recruit list screen. Constructors for RecruitListViewModel and FilterStateViewModel go
 * into a ViewModel map keyed by class. The getters read both view models through a provider built
 * on RecruitListFragment's store, so both share the fragment's lifetime. The fragment itself is
 * also bound as StateSaver and NavigationController, which means the view model and navigation
 * calls reach back into the fragment that owns them.
 */
package app.di.recruitlist

import com.caldetix.jasoseol.core.navigation.NavigationController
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
import app.savedstate2.StateSaver
import resource.ResourceProvider
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
internal object RecruitListModule {

    /**
     * Both view models come from this fragment-scoped provider, so they live as long as the
     * fragment's store, not the activity's. It is not bound as ViewModelProvider: the pages'
     * subcomponents, children of this one, bind their own.
     */
    fun provideRecruitListViewModelProvider(
        viewModelStoreOwner: RecruitListFragment,
        viewModelFactory: ViewModelProvider.Factory
    ): ViewModelProvider = ViewModelProvider(viewModelStoreOwner, viewModelFactory)

    /**
     * IntoMap with ClassKey puts this constructor into the multibound map under
     * RecruitListViewModel's class. Being unscoped, the binding builds a fresh instance whenever
     * it is invoked, and reuse comes only from the fragment's store.
     */
    @Provides
    @IntoMap
    @ClassKey(RecruitListViewModel::class)
    fun createRecruitListViewModel(
        bundleDelegator: StateSaver,
        resourceProvider: ResourceProvider,
        employmentRepository: EmploymentService,
        advertisementRepository: BannerRepository,
        analyticsManager: AnalyticsManager,
    ): ViewModel {
        // bundleDelegator is the fragment itself, through asBundleDelegator below.
        return RecruitListViewModel(
            bundleDelegator,
            resourceProvider,
            employmentRepository,
            advertisementRepository,
            analyticsManager
        )
    }

    @Provides
    fun getRecruitListViewModel(fragment: RecruitListFragment, viewModelFactory: ViewModelProvider.Factory): RecruitListViewModel {
        // Every call builds a new provider, but because each one wraps the same fragment store,
        // repeated injections get the same stored instance.
        return provideRecruitListViewModelProvider(fragment, viewModelFactory)[RecruitListViewModel::class.java]
    }

    @Provides
    @IntoMap
    @ClassKey(FilterStateViewModel::class)
    fun createFilterStateViewModel(
        userRepository: UserService,
        dutyRepository: DutyGroupRepository,
        resourceProvider: ResourceProvider
    ): ViewModel =
        FilterStateViewModel(userRepository, dutyRepository, resourceProvider)

    /**
     * This reads from the same fragment store as RecruitListViewModel, so both view models are
     * cleared together when the fragment's store is cleared.
     */
    @Provides
    fun getFilterStateViewModel(fragment: RecruitListFragment, viewModelFactory: ViewModelProvider.Factory): FilterStateViewModel =
        provideRecruitListViewModelProvider(fragment, viewModelFactory)[FilterStateViewModel::class.java]

    /**
     * The fragment implements StateSaver, so state saving goes through the fragment that owns the
     * view model.
     */
    @Provides
    fun asBundleDelegator(fragment: RecruitListFragment): StateSaver = fragment

    /** The recruit tab and its pages' items navigate through the fragment. */
    @Provides
    fun provideNavigationProvider(fragment: RecruitListFragment): NavigationController = fragment
}
