/*
 * Builds SearchChannelFragment's view models. The page view model and its three section view
 * models live in the fragment's own store, through the private stored helper. The result section
 * takes the page view model and the default section as listeners, so Dagger resolves those two,
 * each from the store, before it builds the results. Row item view models are made fresh on each
 * injection. The keyword row calls back into the stored default section.
 */
package app.di.searchchannel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.BannerRepository
import api.ChatRepository
import api.EmploymentService
import api.RecentSearchRepository
import app.main.viewmodels.BannerViewModel
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeEmploymentViewModel
import com.caldetix.jasoseol.features.searchchannel.FragmentReplacer
import com.caldetix.jasoseol.features.searchchannel.SearchChannelController
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchChannelFragment
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchChannelFragmentViewModel
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchDefaultViewModel
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchEmptyViewModel
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchResultViewModel
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel
import dagger.Module
import dagger.Provides
import resource.ResourceProvider
import search.keyword.KeywordItemViewModel

/**
 * The search page: its own view model (which section shows) and those of its three sections
 * (recent keywords and topics, results, nothing found), each kept in the fragment's store, so the
 * result section changes the same section state that the page shows.
 */
@Module
object SearchChannelFragmentModule {

    /**
     * Inline and reified so that VM::class.java is the store key. If the store already holds a VM
     * for that key, it is returned and create never runs. Otherwise the one-off factory ignores
     * modelClass and calls create.
     */
    private inline fun <reified VM : ViewModel> SearchChannelFragment.stored(crossinline create: () -> VM): VM =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The key is always VM::class.java, so the cast matches what create returns.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
        })[VM::class.java]

    /**
     * Tracks which section the page shows; it needs nothing injected.
     */
    @Provides
    fun provideSearchChannelFragmentViewModel(fragment: SearchChannelFragment): SearchChannelFragmentViewModel =
        fragment.stored { SearchChannelFragmentViewModel() }

    /**
     * Dagger resolves every parameter on each injection, even when the store already holds the
     * view model and the lambda is skipped.
     */
    @Provides
    fun provideSearchDefaultViewModel(
        fragment: SearchChannelFragment,
        sharedSearchChannelListener: SearchChannelController,
        chatRepository: ChatRepository,
        advertisementRepository: BannerRepository,
        recentSearchRepository: RecentSearchRepository,
    ): SearchDefaultViewModel = fragment.stored {
        // Runs only on the first request in this fragment's store; later requests keep these
        // captured arguments.
        SearchDefaultViewModel(sharedSearchChannelListener, chatRepository, advertisementRepository, recentSearchRepository)
    }

    /**
     * The two listener parameters are the stored page and default view models, so the results
     * drive the same section state and recent keywords that the fragment shows.
     */
    @Provides
    fun provideSearchResultViewModel(
        fragment: SearchChannelFragment,
        chatRepository: ChatRepository,
        employmentRepository: EmploymentService,
        analyticsManager: AnalyticsManager,
        updateFragmentListener: FragmentReplacer,
        updateViewVisibilityListener: SearchChannelFragmentViewModel,
        sharedSearchChannelListener: SearchChannelController,
        updateRecentKeywordListener: SearchDefaultViewModel,
    ): SearchResultViewModel = fragment.stored {
        // Built once per fragment store, so its listeners stay the instances captured at that
        // first creation.
        SearchResultViewModel(
            chatRepository,
            employmentRepository,
            analyticsManager,
            updateFragmentListener,
            updateViewVisibilityListener,
            sharedSearchChannelListener,
            updateRecentKeywordListener,
        )
    }

    /**
     * Stored like the others, so the empty section keeps its state across injections.
     */
    @Provides
    fun provideSearchEmptyViewModel(
        fragment: SearchChannelFragment,
        navigationProvider: NavigationController,
        chatRepository: ChatRepository,
    ): SearchEmptyViewModel = fragment.stored { SearchEmptyViewModel(navigationProvider, chatRepository) }

    /**
     * Unscoped and not stored: each injection gets a new BannerViewModel.
     */
    @Provides
    fun provideBannerViewModel(navigationProvider: NavigationController, analyticsManager: AnalyticsManager): BannerViewModel =
        BannerViewModel(navigationProvider, analyticsManager)

    /** A recent keyword row searches it on a tap and removes it from the recent list. */
    @Provides
    fun provideKeywordItemViewModel(defaultViewModel: SearchDefaultViewModel): KeywordItemViewModel =
        KeywordItemViewModel(defaultViewModel::onClickRecentKeyword, defaultViewModel::onRemovedRecentKeyword)

    /**
     * A new item view model per injection.
     */
    @Provides
    fun provideHomeEmploymentViewModel(
        navigationProvider: NavigationController,
        resourceProvider: ResourceProvider,
        analyticsManager: AnalyticsManager,
    ): HomeEmploymentViewModel = HomeEmploymentViewModel(navigationProvider, resourceProvider, analyticsManager)

    /**
     * A new item view model per injection, sharing the page's navigation and analytics.
     */
    @Provides
    fun provideChannelItemViewModel(
        chatRepository: ChatRepository,
        navigationProvider: NavigationController,
        resourceProvider: ResourceProvider,
        analyticsManager: AnalyticsManager,
    ): ChannelItemViewModel = ChannelItemViewModel(chatRepository, navigationProvider, resourceProvider, analyticsManager)
}
