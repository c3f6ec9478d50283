/*
 * Dagger bindings for the channel list screen: a ViewModelProvider tied to ChannelListFragment and
 * the injected factory, the screen's ChannelListViewModel fetched through it, and the list-item
 * and section view models the screen binds. Every method is unscoped, so each injection calls it
 * again. Only the ChannelListViewModel keeps one instance across calls, because the provider
 * stores it in the fragment's ViewModelStore. createChannelListViewModel builds that view model
 * from the repository, analytics, navigation, remote config and a fresh PagedLoader, but exposes
 * it only as ViewModel.
 */
package app.di.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.channel.viewmodel.ManagersChatItemViewModel
import app.channel.viewmodel.PopularChannelsViewModel
import app.channel.viewmodel.RecentActiveChannelsViewModel
import app.channel.viewmodel.SurveyCtaViewModel
import dagger.Module
import dagger.Provides
import api.ChatRepository
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.main.chat.ChannelListFragment
import com.caldetix.jasoseol.features.main.chat.ChannelListViewModel
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.PagingDelegatorImpl
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel
import recyclerview.PagedLoader
import remoteconfig.RemoteConfigProvider
import resource.ResourceProvider

@Module
object ChannelListModule {

    @Provides
    fun provideChannelListViewModelProvider(viewModelStoreOwner: ChannelListFragment, viewModelFactory: ViewModelProvider.Factory): ViewModelProvider {
        // Uses the fragment as the store owner, so the view models this provider hands out live as
        // long as the fragment's ViewModelStore.
        return ViewModelProvider(viewModelStoreOwner, viewModelFactory)
    }

    @Provides
    fun createChannelListViewModel(chatRepository: ChatRepository, analyticsManager: AnalyticsManager, navigationProvider: NavigationController, remoteConfigProvider: RemoteConfigProvider, pagingDelegator: PagedLoader): ViewModel {
        // Each call makes a new instance. Because it is typed as ViewModel, this binding does not
        // satisfy a request for ChannelListViewModel.
        return ChannelListViewModel(chatRepository, analyticsManager, navigationProvider, remoteConfigProvider, pagingDelegator)
    }

    @Provides
    fun obtainChannelListViewModel(viewModelProvider: ViewModelProvider): ChannelListViewModel {
        // Returns the instance the fragment's store already holds, if there is one. Otherwise the
        // factory creates it and the store keeps it for later calls.
        return viewModelProvider.get(ChannelListViewModel::class.java)
    }

    @Provides
    fun provideChannelItemViewModel(chatRepository: ChatRepository, navigationProvider: NavigationController, resourceProvider: ResourceProvider, analyticsManager: AnalyticsManager): ChannelItemViewModel {
        return ChannelItemViewModel(chatRepository, navigationProvider, resourceProvider, analyticsManager)
    }

    @Provides
    fun providePagingDelegator(): PagedLoader {
        // Unscoped, so every PagedLoader request gets its own PagingDelegatorImpl.
        return PagingDelegatorImpl()
    }

    /**
     * The popular-channels section's view model.
     */
    @Provides
    fun providePopularChannelsViewModel(
        analyticsManager: AnalyticsManager,
        navigationProvider: NavigationController
    ): PopularChannelsViewModel {
        return PopularChannelsViewModel(analyticsManager, navigationProvider)
    }

    /**
     * Provides a RecentActiveChannelsViewModel, the only section view model here that also needs the resource provider.
     */
    @Provides
    fun provideRecentActiveChannelsViewModel(
        resourceProvider: ResourceProvider,
        analyticsManager: AnalyticsManager,
        navigationProvider: NavigationController
    ): RecentActiveChannelsViewModel {
        return RecentActiveChannelsViewModel(resourceProvider, analyticsManager, navigationProvider)
    }

    /**
     * Provides a SurveyCtaViewModel built from analytics and navigation only.
     */
    @Provides
    fun provideSurveyCtaViewModel(
        analyticsManager: AnalyticsManager,
        navigationProvider: NavigationController
    ): SurveyCtaViewModel {
        return SurveyCtaViewModel(analyticsManager, navigationProvider)
    }

    /**
     * Each section view model gets its own new instance per call.
     */
    @Provides
    fun provideManagersChatItemViewModel(
        analyticsManager: AnalyticsManager,
        navigationProvider: NavigationController
    ): ManagersChatItemViewModel {
        return ManagersChatItemViewModel(analyticsManager, navigationProvider)
    }
}
