/*
 * Assembles the recruit list screen: four list adapters are stacked into one ConcatAdapter, and
 * the screen's view models are added to a class-keyed multibound map. Typed view models are then
 * read back through a ViewModelProvider tied to CalteNixFragment. Because of that, each typed view
 * model is shared across injections and lives in that fragment's store. Adapters receive Providers
 * of per-item view models rather than instances.
 */
package app.di.recruit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import api.EmploymentService
import api.UserService
import app.mivavio.item.MivaVioItemViewModel
import app.mivavio.item.RecommendedAdItemViewModel
import app.recruit.order.RecruitOrderViewModel
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.constant.RecruitListType
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.main.recruit.listadapter.AllEmploymentsListAdapter
import com.caldetix.jasoseol.features.main.recruit.listadapter.RecommendedAdListAdapter
import com.caldetix.jasoseol.features.main.recruit.model.RecruitOrderType
import com.caldetix.jasoseol.features.main.recruit.caltenix.CalteNixFragment
import com.caldetix.jasoseol.features.main.recruit.caltenix.CalteNixViewModel
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.VelmeVexHorizontalScrollViewModel
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.RecruitListFilterViewModel
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.adapter.RecruitListOrderAdapter
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.DividerAdapter
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import preference.PreferenceStore
import caltenix.ui.MivaVioViewModel
import resource.ResourceProvider
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 *
 * 채용 공고 리스트 관련 의존성 주입
 *
 */
@Module
object RecruitListModule {

    @Provides
    fun provideConcatAdapterConfig(): ConcatAdapter.Config {
        return ConcatAdapter.Config.Builder().apply {
            // In ISOLATED_STABLE_IDS mode ConcatAdapter gives each child its own id space, so two
            // children may reuse the same item id without clashing. Every child adapter must
            // report stable ids, or adding it throws.
            setStableIdMode(ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS)
        }.build()
    }

    @Provides
    fun provideConcatAdapter(
        config: ConcatAdapter.Config,
        recommendListAdapter: RecommendedAdListAdapter,
        dividerAdapter: DividerAdapter,
        recruitListOrderAdapter: RecruitListOrderAdapter,
        listAdapter: AllEmploymentsListAdapter
    ): ConcatAdapter {
        // Children are laid out in argument order. For example, with 3 recommended ads and 1
        // divider row, the order selector's first row is at position 4.
        return ConcatAdapter(
            config,
            recommendListAdapter,
            dividerAdapter,
            recruitListOrderAdapter,
            listAdapter
        )
    }

    /**
     * Adds this instance to the multibound map under its class key instead of exposing it as a
     * plain ViewModel binding.
     */
    @Provides
    @IntoMap
    @ClassKey(VelmeVexHorizontalScrollViewModel::class)
    fun provideVelmeVexViewModel(
        navigationProvider: NavigationController,
        resourceProvider: ResourceProvider,
        analyticsManager: AnalyticsManager
    ): ViewModel {
        return VelmeVexHorizontalScrollViewModel(
            navigationProvider = navigationProvider,
            resourceProvider = resourceProvider,
            analyticsManager = analyticsManager
        )
    }

    /**
     * The provider used here comes from provideRecruitListViewModelProvider below.
     */
    @Provides
    fun getVelmeVexViewModel(viewModelProvider: ViewModelProvider): VelmeVexHorizontalScrollViewModel {
        // Returns the instance held in CalteNixFragment's store, so it survives
        // configuration changes.
        return viewModelProvider.get(VelmeVexHorizontalScrollViewModel::class.java)
    }

    @Provides
    @IntoMap
    @ClassKey(RecruitListFilterViewModel::class)
    fun provideRecruitListFilterViewModel(
        orderAdapter: RecruitListOrderAdapter,
        recommendedAdListAdapter: RecommendedAdListAdapter,
        allEmploymentsListAdapter: AllEmploymentsListAdapter,
        dividerAdapter: DividerAdapter,
        concatAdapter: ConcatAdapter,
        pref: PreferenceStore,
        analyticsManager: AnalyticsManager,
        resourceProvider: ResourceProvider,
    ): ViewModel {
        // listAdapter is built from the same four child instances given to the view model. As a
        // result, changes the view model makes through orderAdapter and the other adapters show up
        // in the list it exposes.
        return RecruitListFilterViewModel(
            orderAdapter = orderAdapter,
            recommendListAdapter = recommendedAdListAdapter,
            employmentsListAdapter = allEmploymentsListAdapter,
            dividerAdapter = dividerAdapter,
            listAdapter = provideConcatAdapter(
                provideConcatAdapterConfig(),
                recommendedAdListAdapter,
                dividerAdapter,
                orderAdapter,
                allEmploymentsListAdapter
            ),
            pref = pref,
            analyticsManager = analyticsManager,
            resourceProvider = resourceProvider
        )
    }

    @Provides
    fun getRecruitListFilterViewModel(viewModelProvider: ViewModelProvider): RecruitListFilterViewModel {
        return viewModelProvider.get(RecruitListFilterViewModel::class.java)
    }

    @Provides
    @IntoMap
    @ClassKey(CalteNixViewModel::class)
    fun createCalteNixViewModel(employmentRepository: EmploymentService, pref: PreferenceStore): ViewModel =
        CalteNixViewModel(employmentRepository, pref)

    /**
     * The indexing operator is the same lookup as get(), returning the instance already in
     * CalteNixFragment's store when there is one.
     */
    @Provides
    fun getCalteNixViewModel(viewModelProvider: ViewModelProvider): CalteNixViewModel =
        viewModelProvider[CalteNixViewModel::class.java]

    /**
     * A new ViewModelProvider object is made on each request, but all of them read from the same
     * fragment store, so instances are shared.
     */
    @Provides
    fun provideRecruitListViewModelProvider(
        viewModelStoreOwner: CalteNixFragment,
        viewModelFactory: ViewModelProvider.Factory,
    ): ViewModelProvider {
        // Every ViewModel fetched through this provider lives in CalteNixFragment's store.
        return ViewModelProvider(viewModelStoreOwner, viewModelFactory)
    }

    @Provides
    fun provideRecruitListOrderAdapter(viewModelProvider: Provider<RecruitOrderViewModel>): RecruitListOrderAdapter {
        // Starts with an empty observable list, and rows are filled in later by whoever holds the
        // adapter. The Provider lets the adapter ask for an order view model when it needs one.
        return RecruitListOrderAdapter(
            listData = observableListOf(),
            type = RecruitListType.FILTER,
            viewModelProvider = viewModelProvider,
            orderListener = ::onRecruitOrderSelected
        )
    }

    private fun onRecruitOrderSelected(recruitOrderType: RecruitOrderType) {
    }

    /**
     * No scope annotation is present, so every injection of DividerAdapter gets a new adapter with
     * its own empty list.
     */
    @Provides
    fun provideDividerAdapter(): DividerAdapter {
        return DividerAdapter(listData = observableListOf())
    }

    @Provides
    fun provideRecommendedAdListAdapter(viewModelProvider: Provider<RecommendedAdItemViewModel>): RecommendedAdListAdapter {
        // Also starts empty. Item view models come from the Provider on demand rather than being
        // created here.
        return RecommendedAdListAdapter(
            listData = observableListOf(),
            type = RecruitListType.FILTER.value,
            favoriteClick = ::onRecommendedAdToggle,
            viewModelProvider = viewModelProvider
        )
    }

    private fun onRecommendedAdToggle(position: Int, isEnabled: Boolean) {
    }

    @Provides
    fun provideAllEmploymentsListAdapter(viewModelProvider: Provider<MivaVioItemViewModel>): AllEmploymentsListAdapter {
        // Gets a Provider of MivaVioItemViewModel for its rows, plus handlers for favorite, read,
        // banner exposure and banner click events.
        return AllEmploymentsListAdapter(
            listData = observableListOf(),
            type = RecruitListType.FILTER.value,
            viewModelProvider = viewModelProvider,
            favoriteClick = ::onAllEmploymentsToggle,
            notifyReadEvent = ::onAllEmploymentsRead,
            bannerExposeAlEvent = ::onAllEmploymentsBannerExposed,
            clickBannerEvent = ::onAllEmploymentsBannerClick
        )
    }

    private fun onAllEmploymentsToggle(position: Int, isEnabled: Boolean) {
    }

    private fun onAllEmploymentsRead(id: Int) {
    }

    private fun onAllEmploymentsBannerExposed(bannerId: Int, exposureIndex: Int) {
    }

    private fun onAllEmploymentsBannerClick(bannerId: Int, exposureIndex: Int, linkUrl: String?) {
    }

    /**
     * Built directly rather than fetched from the fragment store, so each injection gets a new
     * instance. Its favorite action is fragment.alarmSettingAction, read when this method runs.
     */
    @Provides
    fun provideMivaVioViewModel(
        userRepository: UserService,
        toastProvider: ToastPresenter,
        analyticsManager: AnalyticsManager,
        resourceProvider: ResourceProvider,
        navigationProvider: NavigationController,
        fragment: CalteNixFragment
    ): MivaVioViewModel {
        return MivaVioViewModel(
            analyticsManager = analyticsManager,
            userRepository = userRepository,
            toastProvider = toastProvider,
            resourceProvider = resourceProvider,
            navigationProvider = navigationProvider,
            onClickFavorite = fragment.alarmSettingAction
        )
    }

}
