package app.di.searchchannel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.searchchannel.SearchChannelController
import com.caldetix.jasoseol.features.searchchannel.morechannel.SearchChannelsFragment
import com.caldetix.jasoseol.features.searchchannel.morechannel.SearchChannelsViewModel
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.PagingDelegatorImpl
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel
import api.ChatRepository
import recyclerview.PagedLoader
import resource.ResourceProvider
import viewmodel.ViewModelFactory

object SearchChannelModule {

    fun getSearchChannelsViewModel(viewModelProvider: ViewModelProvider) =
            viewModelProvider.get(SearchChannelsViewModel::class.java)

    fun createQueryPagingDelegator(): PagedLoader = PagingDelegatorImpl()

    fun createTopicPagingDelegator(): PagedLoader = PagingDelegatorImpl()

    fun createViewModelProvider(
        fragment: SearchChannelsFragment,
        viewModelFactory: ViewModelFactory
    ) = ViewModelProvider(fragment, viewModelFactory)

    fun createSearchChannelsViewModel(
        sharedSearchChannelListener: SearchChannelController,
        chatRepository: ChatRepository,
        queryPagingDelegator: PagedLoader,
        topicPagingDelegator: PagedLoader
    ): ViewModel = SearchChannelsViewModel(
            sharedSearchChannelListener,
            chatRepository,
            queryPagingDelegator,
            topicPagingDelegator)

    fun createChannelItemViewModel(
        chatRepository: ChatRepository,
        navigationProvider: NavigationController,
        resourceProvider: ResourceProvider,
        analyticsManager: AnalyticsManager
    ) = ChannelItemViewModel(
            chatRepository,
            navigationProvider,
            resourceProvider,
            analyticsManager
    )
}
