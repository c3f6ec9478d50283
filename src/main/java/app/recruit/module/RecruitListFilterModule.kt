/*
 * Wires the recruit list filter screen for Dagger. A ViewModelProvider bound to the fragment hands
 * out the filter view model and the horizontal scroll view model. The builders for both view
 * models go into a Dagger map keyed by view model class. Four list adapters each start on their
 * own empty observable list, and three of them take callbacks read from the fragment. They are
 * joined into one ConcatAdapter, and the filter view model receives the same adapter instances
 * plus that ConcatAdapter. No binding here is scoped, so each injection builds new objects.
 */
package app.recruit.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.constant.RecruitListType
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.main.recruit.listadapter.AllEmploymentsListAdapter
import com.caldetix.jasoseol.features.main.recruit.listadapter.RecommendedAdListAdapter
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.VelmeVexHorizontalScrollViewModel
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.RecruitListFilterFragment
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.RecruitListFilterViewModel
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.adapter.RecruitListOrderAdapter
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.DividerAdapter
import app.mivavio.item.MivaVioItemViewModel
import app.mivavio.item.RecommendedAdItemViewModel
import app.recruit.order.RecruitOrderViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import resource.ResourceProvider
import javax.inject.Provider
import preference.PreferenceStore

@Module
object RecruitListFilterModule {
    /**
     * Tied to the fragment's ViewModelStore, so asking again for the same class returns the
     * instance already stored there instead of building another one.
     */
    @Provides
    fun createRecruitListFilterViewModelProvider(
        viewModelStoreOwner: RecruitListFilterFragment,
        viewModelFactory: ViewModelProvider.Factory,
    ) = ViewModelProvider(viewModelStoreOwner, viewModelFactory)

    @Provides
    fun getRecruitListFilterViewModel(viewModelProvider: ViewModelProvider) = viewModelProvider.get(RecruitListFilterViewModel::class.java)

    /**
     * Uses the same fragment-bound provider as the filter view model, so both view models are held
     * in the same store.
     */
    @Provides
    fun getVelmeVexViewModel(viewModelProvider: ViewModelProvider) = viewModelProvider.get(VelmeVexHorizontalScrollViewModel::class.java)

    @Provides
    @IntoMap
    @ClassKey(RecruitListFilterViewModel::class)
    fun createRecruitListFilterViewModel(
        orderAdapter: RecruitListOrderAdapter,
        recommendedAdListAdapter: RecommendedAdListAdapter,
        allEmploymentsListAdapter: AllEmploymentsListAdapter,
        dividerAdapter: DividerAdapter,
        config: ConcatAdapter.Config,
        pref: PreferenceStore,
        analyticsManager: AnalyticsManager,
        resourceProvider: ResourceProvider
    ): ViewModel = RecruitListFilterViewModel(orderAdapter, recommendedAdListAdapter, allEmploymentsListAdapter, dividerAdapter,
        // the list shows the adapters the view model fills (each provision above is a new one)
        createConcatAdapter(config, recommendedAdListAdapter, dividerAdapter, orderAdapter, allEmploymentsListAdapter), pref, analyticsManager, resourceProvider)

    @Provides
    @IntoMap
    @ClassKey(VelmeVexHorizontalScrollViewModel::class)
    fun createVelmeVexViewModel(
        navigationProvider: NavigationController,
        resourceProvider: ResourceProvider,
        analyticsManager: AnalyticsManager,
    ): ViewModel = VelmeVexHorizontalScrollViewModel(navigationProvider, resourceProvider, analyticsManager)

    /**
     * The listener is read from the fragment when the adapter is built, so it must already be set
     * before injection runs. This adapter takes the RecruitListType enum itself, while the others
     * take its value.
     */
    @Provides
    fun createRecruitListOrderAdapter(
        fragment: RecruitListFilterFragment,
        viewModelProvider: Provider<RecruitOrderViewModel>
    ): RecruitListOrderAdapter = RecruitListOrderAdapter(
            observableListOf(),
            RecruitListType.FILTER,
            viewModelProvider,
            fragment.orderChangeListener
        )

    /**
     * Takes a Provider instead of a single instance, so the adapter can obtain
     * RecommendedAdItemViewModel objects on demand.
     */
    @Provides
    fun createRecommendedAdListAdapter(
        fragment: RecruitListFilterFragment,
        viewModelProvider: Provider<RecommendedAdItemViewModel>
    ): RecommendedAdListAdapter = RecommendedAdListAdapter(
            observableListOf(),
            RecruitListType.FILTER.value,
            fragment.recommendedAdFavoriteListener,
            viewModelProvider
        )

    /**
     * All four callbacks are read from the fragment at provision time, so the fragment must have
     * them ready before it is injected.
     */
    @Provides
    fun createAllEmploymentsListAdapter(
        fragment: RecruitListFilterFragment,
        viewModelProvider: Provider<MivaVioItemViewModel>
    ): AllEmploymentsListAdapter = AllEmploymentsListAdapter(
        observableListOf(),
        RecruitListType.FILTER.value,
        viewModelProvider,
        fragment.favoriteListener,
        fragment.readListener,
        fragment.bannerExposeListener,
        fragment.bannerClickListener
    )

    @Provides
    fun createDividerAdapter() = DividerAdapter(observableListOf())

    /**
     * ISOLATED_STABLE_IDS keeps each nested adapter's ids apart and remaps them, so equal ids from
     * different adapters cannot clash. Every adapter added must report stable ids, or
     * ConcatAdapter rejects it.
     */
    @Provides
    fun createConcatConfig() = ConcatAdapter.Config.Builder()
        .setStableIdMode(ConcatAdapter.Config.StableIdMode.ISOLATED_STABLE_IDS)
        .build()

    /**
     * Argument order is display order: recommended ads first, then the divider, then the order
     * adapter, then the full list. Injected on its own, this builds over newly provided adapters,
     * not the ones held by the filter view model.
     */
    @Provides
    fun createConcatAdapter(
        config: ConcatAdapter.Config,
        recommendListAdapter: RecommendedAdListAdapter,
        dividerAdapter: DividerAdapter,
        recruitListOrderAdapter: RecruitListOrderAdapter,
        listAdapter: AllEmploymentsListAdapter
    ): ConcatAdapter = ConcatAdapter(config, recommendListAdapter, dividerAdapter, recruitListOrderAdapter, listAdapter)
}
