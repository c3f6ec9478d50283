/*
 * Factory functions that build and wire the search-channel screen's view models. The create
 * functions return new instances typed as the base ViewModel. The get functions look up the
 * concrete type in a ViewModelProvider bound to SearchChannelFragment, which returns the instance
 * already held in that fragment's store or builds one through the given factory. Several providers
 * hand back an existing view model under a listener interface. That lets SearchResultViewModel
 * reach SearchDefaultViewModel as SearchKeywordListener and SearchChannelFragmentViewModel as
 * SearchChannelVisibilityController without depending on their classes. The adapter-level view
 * models are plain objects, built fresh on each call.
 */
package app.di.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.BannerRepository
import api.ChatRepository
import api.EmploymentService
import api.RecentSearchRepository
import app.main.viewmodels.BannerViewModel
import resource.ResourceProvider
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.main.home.adapter.viewmodel.HomeEmploymentViewModel
import com.caldetix.jasoseol.features.searchchannel.FragmentReplacer
import com.caldetix.jasoseol.features.searchchannel.SearchChannelController
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchChannelFragment
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchChannelFragmentViewModel
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchChannelVisibilityController
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchDefaultViewModel
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchEmptyViewModel
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchKeywordListener
import com.caldetix.jasoseol.features.searchchannel.fragment.SearchResultViewModel
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel
import search.keyword.KeywordItemViewModel

object SearchModule {
    //어댑터
    fun provideRecentKeywordCallbacks(searchDefaultViewModel: SearchDefaultViewModel): KeywordItemViewModel {
        return KeywordItemViewModel(
            onClickKeyword = { keyword -> searchDefaultViewModel.onClickRecentKeyword(keyword) },
            onRemovedRecentKeyword = { keyword -> searchDefaultViewModel.onRemovedRecentKeyword(keyword) }
        )
    }

    /**
     * Each call returns a new HomeEmploymentViewModel; nothing is cached here.
     */
    fun provideHomeEmploymentViewModel(
        navigationProvider: NavigationController,
        resourceProvider: ResourceProvider,
        analyticsManager: AnalyticsManager
    ): HomeEmploymentViewModel {
        return HomeEmploymentViewModel(navigationProvider, resourceProvider, analyticsManager)
    }

    fun provideBannerViewModel(
        navigationProvider: NavigationController,
        analyticsManager: AnalyticsManager
    ): BannerViewModel {
        return BannerViewModel(navigationProvider, analyticsManager)
    }

    fun createChannelItemViewModel(
        chatRepository: ChatRepository,
        navigationProvider: NavigationController,
        resourceProvider: ResourceProvider,
        analyticsManager: AnalyticsManager
    ): ChannelItemViewModel {
        return ChannelItemViewModel(chatRepository, navigationProvider, resourceProvider, analyticsManager)
    }

    /**
     * Returns the same SearchDefaultViewModel, not a wrapper, so keyword updates sent through this
     * listener act on it directly.
     */
    fun provideRecentKeywordListener(searchDefaultViewModel: SearchDefaultViewModel): SearchKeywordListener {
        return searchDefaultViewModel
    }

    /**
     * Same pattern: the fragment view model itself is the visibility controller handed to
     * SearchResultViewModel.
     */
    fun provideUpdateViewVisibilityListener(searchChannelFragmentViewModel: SearchChannelFragmentViewModel): SearchChannelVisibilityController {
        return searchChannelFragmentViewModel
    }

    // SearchDefaultViewModel
    fun createSearchDefaultViewModel(
        sharedSearchChannelListener: SearchChannelController,
        chatRepository: ChatRepository,
        advertisementRepository: BannerRepository,
        recentSearchRepository: RecentSearchRepository
    ): ViewModel = SearchDefaultViewModel(sharedSearchChannelListener, chatRepository, advertisementRepository, recentSearchRepository)

    /**
     * The provider keeps one instance per class in the fragment's store, so repeated lookups
     * return the same SearchDefaultViewModel.
     */
    fun getSearchDefaultViewModel(viewModelProvider: ViewModelProvider) = viewModelProvider[SearchDefaultViewModel::class.java]

    // SearchEmptyViewModel
    fun createSearchEmptyViewModel(
        navigationProvider: NavigationController,
        chatRepository: ChatRepository
    ): ViewModel = SearchEmptyViewModel(navigationProvider, chatRepository)

    fun getSearchEmptyViewModel(viewModelProvider: ViewModelProvider) = viewModelProvider[SearchEmptyViewModel::class.java]

    // SearchResultViewModel
    fun createSearchResultViewModel(
        chatRepository: ChatRepository,
        employmentRepository: EmploymentService,
        analyticsManager: AnalyticsManager,
        updateFragmentListener: FragmentReplacer,
        updateViewVisibilityListener: SearchChannelVisibilityController,
        sharedSearchChannelListener: SearchChannelController,
        updateRecentKeywordListener: SearchKeywordListener,
    ): ViewModel = SearchResultViewModel(chatRepository, employmentRepository, analyticsManager, updateFragmentListener, updateViewVisibilityListener, sharedSearchChannelListener, updateRecentKeywordListener)

    /**
     * SearchResultViewModel receives its keyword and visibility listeners from the providers
     * above. When those come from the same fragment-scoped provider, all three view models share
     * one store.
     */
    fun getSearchResultViewModel(viewModelProvider: ViewModelProvider) = viewModelProvider[SearchResultViewModel::class.java]

    // SearchChannelFragmentViewModel
    fun createSearchChannelFragmentViewModel(): ViewModel = SearchChannelFragmentViewModel()

    fun getSearchChannelFragmentViewModel(viewModelProvider: ViewModelProvider) = viewModelProvider[SearchChannelFragmentViewModel::class.java]

    // SearchChannelFragment
    fun provideSearchChannelViewModelProvider(
        viewModelStoreOwner: SearchChannelFragment,
        viewModelFactory: ViewModelProvider.Factory
    ): ViewModelProvider = ViewModelProvider(viewModelStoreOwner, viewModelFactory)
}
