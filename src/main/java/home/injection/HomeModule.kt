/*
 * Wires the home tab for Dagger. Repositories and shared services go into per-item view models,
 * which list adapters receive as Providers, and those adapters feed section view models and
 * finally HomeListAdapter. HomeFragment acts as the navigation controller, the state saver and the
 * ViewModel store owner. HomeViewModel is reached through a ViewModelProvider on that fragment
 * rather than being injected directly. No binding carries a scope annotation, so each injection or
 * Provider.get() builds a new object.
 */
package home.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import api.BannerRepository
import api.ChatRepository
import api.CompanyCurationRepository
import api.CompanyRepository
import api.DatalabsRepository
import api.EmploymentService
import api.FloatingActionBarService
import api.SettingsRepository
import api.TrainingBannerService
import api.UserService
import app.main.viewmodels.BannerViewModel
import app.main.viewmodels.DatalabViewModel
import app.main.viewmodels.RecommendedEmploymentItem
import app.main.viewmodels.SectionRecruitViewModel
import app.main.viewmodels.TrainingBannerItem
import app.savedstate2.StateSaver
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.main.home.HomeFragment
import com.caldetix.jasoseol.features.main.home.HomeViewModel
import com.caldetix.jasoseol.features.main.home.adapter.CompanyStoriesListAdapter
import com.caldetix.jasoseol.features.main.home.adapter.HomeListAdapter
import com.caldetix.jasoseol.features.main.home.adapter.PopularEmploymentsPagerListAdapter
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.BurningChatListItemViewModel
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.CompanyCardViewModel
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.CompanyCurationItemViewModel
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.CompanyStoryViewModel
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeEmploymentViewModel
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeRecruitViewModel
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.PopularEmploymentsViewModel
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.PremiumCompanyGroupListItemViewModel
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.BurningChatListAdapter
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.listadapter.DatalabListAdapter
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import preference.PreferenceStore
import resource.ResourceProvider

/**
 * Being an object, the module keeps no state of its own. HomeFragment and
 * ViewModelProvider.Factory are taken as dependencies but not provided here, so the graph that
 * installs this module must supply them.
 */
@Module
object HomeModule {
    /**
     * Builds a new HomeRecruitViewModel per request. In this module its only consumer is the pager
     * list adapter below, which takes it through a Provider so it can obtain one per call to
     * get().
     */
    @Provides
    fun providePopularEmploymentsPagerViewModel(
        resourceProvider: ResourceProvider,
        analyticsManager: AnalyticsManager,
        navigationProvider: NavigationController,
    ) = HomeRecruitViewModel(
        resourceProvider,
        analyticsManager,
        navigationProvider,
    )

    /**
     * Each adapter starts from its own fresh empty observable list, so two adapters never share
     * item storage.
     */
    @Provides
    fun providePopularEmploymentsPagerListAdapter(
        viewModelProvider: Provider<HomeRecruitViewModel>
    ) = PopularEmploymentsPagerListAdapter(observableListOf(), viewModelProvider)

    /**
     * Among the item-level bindings, only this one takes EmploymentService.
     * SectionRecruitViewModel receives it through a Provider rather than as a single instance.
     */
    @Provides
    fun provideEmploymentsViewModel(
        analyticsManager: AnalyticsManager,
        employmentRepository: EmploymentService,
        navigationProvider: NavigationController,
    ) = RecommendedEmploymentItem(
        analyticsManager,
        employmentRepository,
        navigationProvider,
    )

    /**
     * CompanyStoriesListAdapter pulls this through a Provider, getting a new CompanyStoryViewModel
     * on each get().
     */
    @Provides
    fun provideCompanyStoriesViewModel(
        analyticsManager: AnalyticsManager,
        navigationProvider: NavigationController,
    ) = CompanyStoryViewModel(
        analyticsManager,
        navigationProvider,
    )
    /**
     * Reaches HomeListAdapter only as a Provider, never as a single shared instance.
     */
    @Provides
    fun provideBannerViewModel(
        navigationProvider: NavigationController,
        analyticsManager: AnalyticsManager,
    ) = BannerViewModel(
        navigationProvider = navigationProvider,
        analyticsManager = analyticsManager
    )


    /**
     * Like the banner binding, this reaches HomeListAdapter only as a Provider.
     */
    @Provides
    fun provideCompanyCurationViewModel(
        navigationProvider: NavigationController,
        analyticsManager: AnalyticsManager,
    ) = CompanyCurationItemViewModel(
        navigationProvider = navigationProvider,
        analyticsManager = analyticsManager
    )

    /**
     * Two DatalabViewModel classes exist, and the fully qualified name selects the one that wraps
     * a list adapter. Because the adapter binding is unscoped, every instance gets its own new
     * DatalabListAdapter.
     */
    @Provides
    fun provideDatalabsViewModel(
        datalabListAdapter: DatalabListAdapter,
    ) = com.caldetix.jasoseol.features.main.home.adapter.viewmodel.DatalabViewModel(
        listAdapter = datalabListAdapter
    )

    /**
     * This is the imported, per-item DatalabViewModel. DatalabListAdapter creates these through
     * its Provider, and it is not the type HomeListAdapter receives.
     */
    @Provides
    fun provideDatalabViewModel(
        navigationProvider: NavigationController,
        analyticsManager: AnalyticsManager,
    ) = DatalabViewModel(navigationProvider = navigationProvider, analyticsManager = analyticsManager)

    /**
     * Chain for the datalab section: HomeListAdapter, then the wrapping view model, then this
     * adapter, then a Provider of per-item view models.
     */
    @Provides
    fun provideDatalabListAdapter(
        viewModelProvider: Provider<DatalabViewModel>,
    ): DatalabListAdapter =
        DatalabListAdapter(observableListOf(), viewModelProvider)

    /**
     * Takes a concrete adapter instead of a Provider, so each BurningChatListItemViewModel is
     * paired with exactly one new BurningChatListAdapter built at construction.
     */
    @Provides
    fun provideBurningChatsViewModel(
        listAdapter: BurningChatListAdapter,
        analyticsManager: AnalyticsManager,
        chatRepository: ChatRepository,
        navigationProvider: NavigationController,
    ) = BurningChatListItemViewModel(
        listAdapter = listAdapter,
        analyticsManager = analyticsManager,
        chatRepository = chatRepository,
        navigationProvider = navigationProvider,
    )

    /**
     * Needs no dependencies and has no per-item Provider, unlike the other list adapters here.
     */
    @Provides
    fun provideBurningChatListAdapter(): BurningChatListAdapter =
        BurningChatListAdapter(observableListOf())

    /**
     * get() is called once, at construction, so this behaves like a direct dependency: one new
     * pager adapter per PopularEmploymentsViewModel, which in turn creates HomeRecruitViewModel
     * items on demand.
     */
    @Provides
    fun providePopularEmploymentsViewModel(
        listAdapterProvider: Provider<PopularEmploymentsPagerListAdapter>,
        analyticsManager: AnalyticsManager,
    ) =
        PopularEmploymentsViewModel(
            listAdapterProvider.get(),
            analyticsManager
        )

    /**
     * HomeListAdapter receives this under the parameter name recentEmploymentViewModelProvider.
     */
    @Provides
    fun provideRecentEmploymentViewModel(
        navigationProvider: NavigationController,
        resourceProvider: ResourceProvider,
        analyticsManager: AnalyticsManager,
    ) = HomeEmploymentViewModel(
        navigationProvider = navigationProvider,
        resourceProvider = resourceProvider,
        analyticsManager = analyticsManager,
    )


    /**
     * Combines a Provider of RecommendedEmploymentItem with PreferenceStore. Each
     * SectionRecruitViewModel can make as many item view models as it calls get() for.
     */
    @Provides
    fun provideSectionRecommendedEmploymentsViewModel(
        viewModelProvider: Provider<RecommendedEmploymentItem>,
        navigationProvider: NavigationController,
        pref: PreferenceStore,
        analyticsManager: AnalyticsManager,
    ) = SectionRecruitViewModel(
        viewModelProvider = viewModelProvider,
        navigationProvider = navigationProvider,
        analyticsManager = analyticsManager,
        pref = pref
    )

    /**
     * HomeListAdapter receives this adapter as one instance rather than a Provider, so each
     * HomeListAdapter holds exactly one CompanyStoriesListAdapter.
     */
    @Provides
    fun provideCompanyStoriesListAdapter(
        viewModelProvider: Provider<CompanyStoryViewModel>,
    ): CompanyStoriesListAdapter =
        CompanyStoriesListAdapter(observableListOf(), viewModelProvider)

    /**
     * The explicit return type fixes the binding key as TrainingBannerItem. HomeListAdapter takes
     * it under the parameter trainingBannerViewModelProvider.
     */
    @Provides
    fun provideHomeTrainingSectionViewModel(
        navigationProvider: NavigationController,
        analyticsManager: AnalyticsManager
    ) : TrainingBannerItem =
        TrainingBannerItem(navigationProvider = navigationProvider,
            analyticsManager = analyticsManager)

    /**
     * Receives ten Providers and one concrete adapter. Every section view model here is unscoped,
     * so each get() that HomeListAdapter makes yields a separate instance. The datalab Provider is
     * for the list-wrapping DatalabViewModel, not the per-item one.
     */
    @Provides
    fun provideHomeListAdapter(
        bannerViewModelProvider: Provider<BannerViewModel>,
        sectionRecommendedEmploymentsViewModelProvider: Provider<SectionRecruitViewModel>,
        companyStoriesListAdapter: CompanyStoriesListAdapter,
        popularEmploymentsViewModelProvider: Provider<PopularEmploymentsViewModel>,
        datalabsViewModelProvider: Provider<com.caldetix.jasoseol.features.main.home.adapter.viewmodel.DatalabViewModel>,
        recentEmploymentViewModelProvider: Provider<HomeEmploymentViewModel>,
        burningChatsViewModelProvider: Provider<BurningChatListItemViewModel>,
        companyCurationViewModelProvider: Provider<CompanyCurationItemViewModel>,
        homeTrainingSectionViewModelProvider: Provider<TrainingBannerItem>,
        premiumCompanyGroupItemViewModelProvider: Provider<CompanyCardViewModel>,
        premiumCompanyGroupListItemViewModelProvider: Provider<PremiumCompanyGroupListItemViewModel>,
        resourceProvider: ResourceProvider,
        analyticsManager: AnalyticsManager
    ): HomeListAdapter =
        HomeListAdapter(
            bannerViewModelProvider = bannerViewModelProvider,
            sectionRecommendedEmploymentsViewModelProvider = sectionRecommendedEmploymentsViewModelProvider,
            companyStoriesListAdapter = companyStoriesListAdapter,
            popularEmploymentsViewModelProvider = popularEmploymentsViewModelProvider,
            datalabsViewModelProvider = datalabsViewModelProvider,
            recentEmploymentViewModelProvider = recentEmploymentViewModelProvider,
            burningChatsViewModelProvider = burningChatsViewModelProvider,
            companyCurationViewModelProvider = companyCurationViewModelProvider,
            trainingBannerViewModelProvider = homeTrainingSectionViewModelProvider,
            premiumCompanyGroupItemViewModelProvider = premiumCompanyGroupItemViewModelProvider,
            premiumCompanyGroupListItemViewModelProvider = premiumCompanyGroupListItemViewModelProvider,
            resourceProvider = resourceProvider,
            analyticsManager = analyticsManager
        )

    // HomeViewModel construction
    @Provides
    fun provideHomeViewModel(
        userRepository: UserService,
        advertisementRepository: BannerRepository,
        employmentRepository: EmploymentService,
        chatRepository: ChatRepository,
        datalabRepository: DatalabsRepository,
        companyCurationRepository: CompanyCurationRepository,
        configRepository: SettingsRepository,
        uiRepository: FloatingActionBarService,
        trainingRepository: TrainingBannerService,
        companyRepository: CompanyRepository,
        analyticsManager: AnalyticsManager,
        resourceProvider: ResourceProvider,
        pref: PreferenceStore,
        bundleDelegator: StateSaver
    ): ViewModel =
        HomeViewModel(
            userRepo = userRepository,
            adRepo = advertisementRepository,
            employmentRepo = employmentRepository,
            chatRepo = chatRepository,
            datalabRepo = datalabRepository,
            companyCurationRepo = companyCurationRepository,
            configRepository = configRepository,
            uiRepository = uiRepository,
            trainingRepository = trainingRepository,
            companyRepository = companyRepository,
            analyticsManager = analyticsManager,
            resourceProvider = resourceProvider,
            pref = pref,
            bundleDelegator = bundleDelegator
        )

    /**
     * provideHomeViewModel is bound as plain ViewModel, so consumers that need HomeViewModel go
     * through this method. The lifecycle get() extension returns the instance already held in the
     * fragment's ViewModelStore for this class and asks the factory only when none exists yet.
     */
    @Provides
    fun getHomeViewModel(viewModelProvider: ViewModelProvider): HomeViewModel = viewModelProvider.get()

    /** The home tab and its cards navigate through the fragment. */
    @Provides
    fun provideNavigationProvider(fragment: HomeFragment): NavigationController = fragment

    /**
     * The same fragment object also serves as the NavigationController. HomeViewModel receives it
     * as bundleDelegator, so HomeFragment must implement StateSaver.
     */
    @Provides
    fun provideBundleDelegator(fragment: HomeFragment): StateSaver = fragment

    /**
     * A new ViewModelProvider is built per request. All of them share the fragment's
     * ViewModelStore, so getHomeViewModel returns the same HomeViewModel for as long as that store
     * keeps it.
     */
    @Provides
    fun provideViewModelProvider(viewModelStoreOwner: HomeFragment, viewModelFactory: ViewModelProvider.Factory): ViewModelProvider = ViewModelProvider(viewModelStoreOwner, viewModelFactory)


    /**
     * CompanyCardViewModel and PremiumCompanyGroupListItemViewModel take the same three
     * dependencies. Both reach HomeListAdapter as Providers.
     */
    @Provides
    fun providePremiumCompanyGroupItemViewModel(
        resourceProvider: ResourceProvider,
        navigationProvider: NavigationController,
        analyticsManager: AnalyticsManager
    ): CompanyCardViewModel {
        // The arguments are positional, but their types all differ. A reordered constructor
        // therefore fails to compile instead of silently miswiring.
        return CompanyCardViewModel(
            resourceProvider,
            navigationProvider,
            analyticsManager
        )
    }

    /**
     * Each item-level view model here navigates through the fragment-backed NavigationController.
     * None of them is usable before HomeFragment exists in the graph.
     */
    @Provides
    fun providePremiumCompanyGroupListItemViewModel(
        resourceProvider: ResourceProvider,
        navigationProvider: NavigationController,
        analyticsManager: AnalyticsManager
    ): PremiumCompanyGroupListItemViewModel {
        return PremiumCompanyGroupListItemViewModel(
            resourceProvider,
            navigationProvider,
            analyticsManager
        )
    }

}
