package app.di.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ChatRepository
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.main.chat.ChannelListFragment
import com.caldetix.jasoseol.features.main.chat.ChannelListViewModel
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.PagingDelegatorImpl
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel
import handler.ChannelAnalyticsHandler
import handler.PopularChannelsHandler
import handler.RecentActiveHandler
import handler.SurveyCtaHandler
import recyclerview.PagedLoader
import remoteconfig.RemoteConfigProvider
import resource.ResourceProvider

object ChannelListModule {

    fun provideChannelListViewModelProvider(viewModelStoreOwner: ChannelListFragment, viewModelFactory: ViewModelProvider.Factory): ViewModelProvider {
        // View models obtained from this provider are scoped to the fragment and survive
        // configuration changes.
        return ViewModelProvider(viewModelStoreOwner, viewModelFactory)
    }

    fun createChannelListViewModel(chatRepository: ChatRepository, analyticsManager: AnalyticsManager, navigationProvider: NavigationController, remoteConfigProvider: RemoteConfigProvider, pagingDelegator: PagedLoader): ViewModel {
        // Builds a fresh instance on each call, while obtainChannelListViewModel returns the one
        // held in the fragment's store.
        return ChannelListViewModel(chatRepository, analyticsManager, navigationProvider, remoteConfigProvider, pagingDelegator)
    }

    fun obtainChannelListViewModel(viewModelProvider: ViewModelProvider): ChannelListViewModel {
        // The factory is used only when the store holds no ChannelListViewModel yet.
        return viewModelProvider.get(ChannelListViewModel::class.java)
    }

    fun provideChannelItemViewModel(chatRepository: ChatRepository, navigationProvider: NavigationController, resourceProvider: ResourceProvider, analyticsManager: AnalyticsManager): ChannelItemViewModel {
        // A new item view model on every call, with the same four dependencies as in the topic
        // module.
        return ChannelItemViewModel(chatRepository, navigationProvider, resourceProvider, analyticsManager)
    }

    fun providePagingDelegator(): PagedLoader {
        // A new loader on every call; it is not shared with other screens.
        return PagingDelegatorImpl()
    }

    /**
     * The return type, not the method name, identifies what this provides: a
     * PopularChannelsHandler.
     */
    fun provideChannelOptionHandler(
        analyticsManager: AnalyticsManager,
        navigationProvider: NavigationController
    ): PopularChannelsHandler {
        return PopularChannelsHandler(analyticsManager, navigationProvider)
    }

    /**
     * Provides a RecentActiveHandler, the only handler here that also needs the resource provider.
     */
    fun provideChannelResourceHandler(
        resourceProvider: ResourceProvider,
        analyticsManager: AnalyticsManager,
        navigationProvider: NavigationController
    ): RecentActiveHandler {
        return RecentActiveHandler(resourceProvider, analyticsManager, navigationProvider)
    }

    /**
     * Provides a SurveyCtaHandler built from analytics and navigation only.
     */
    fun provideChannelNavigationHandler(
        analyticsManager: AnalyticsManager,
        navigationProvider: NavigationController
    ): SurveyCtaHandler {
        return SurveyCtaHandler(analyticsManager, navigationProvider)
    }

    /**
     * Each handler gets its own new instance per call.
     */
    fun provideChannelAnalyticsHandler(
        analyticsManager: AnalyticsManager,
        navigationProvider: NavigationController
    ): ChannelAnalyticsHandler {
        return ChannelAnalyticsHandler(analyticsManager, navigationProvider)
    }
}
