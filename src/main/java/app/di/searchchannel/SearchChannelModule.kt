/*
 * Dagger bindings for the more-channels screen: a ViewModelProvider built from
 * SearchChannelsFragment and the injected factory supplies SearchChannelsViewModel. Two
 * PagedLoader instances are bound under the QUERY and TOPIC qualifiers, so the keyword search and
 * the topic list page independently, and both feed the ViewModel construction binding. A channel
 * item ViewModel is assembled from the repository, navigation, resources and analytics.
 */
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
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * The more-channels page. It pages a keyword search and a topic list with a pager each
 * ([QUERY], [TOPIC]).
 */
@Module
object SearchChannelModule {
    const val QUERY = "query"
    const val TOPIC = "topic"


    /**
     * ViewModelProvider.get returns the instance already held for the fragment when one exists, so
     * it survives configuration changes.
     */
    @Provides
    fun getSearchChannelsViewModel(viewModelProvider: ViewModelProvider) =
            viewModelProvider.get(SearchChannelsViewModel::class.java)

    /**
     * With no scope annotation, each request for this qualifier gets a new PagingDelegatorImpl.
     */
    @Provides
    @Named(QUERY)
    fun createQueryPagingDelegator(): PagedLoader = PagingDelegatorImpl()

    @Provides
    @Named(TOPIC)
    fun createTopicPagingDelegator(): PagedLoader = PagingDelegatorImpl()

    /**
     * The fragment acts as ViewModelStoreOwner, so ViewModels obtained here live as long as that
     * fragment.
     */
    @Provides
    fun createViewModelProvider(
        fragment: SearchChannelsFragment,
        viewModelFactory: ViewModelFactory
    ) = ViewModelProvider(fragment, viewModelFactory)

    @Provides
    fun createSearchChannelsViewModel(
        sharedSearchChannelListener: SearchChannelController,
        chatRepository: ChatRepository,
        @Named(QUERY) queryPagingDelegator: PagedLoader,
        @Named(TOPIC) topicPagingDelegator: PagedLoader
    ): ViewModel = SearchChannelsViewModel(
            sharedSearchChannelListener,
            chatRepository,
            queryPagingDelegator,
            topicPagingDelegator)

    @Provides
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
