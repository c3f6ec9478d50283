/*
 * Dagger bindings for the channel topic screen. A ViewModelProvider on ChannelTopicFragment, using
 * the injected factory, yields the ChannelTopicViewModel. createChannelTopicViewModel builds one
 * from the repository, analytics and a new PagedLoader, and exposes it only as ViewModel. Item
 * view models are created fresh for each injection.
 */
package app.di.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import api.ChatRepository
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.main.chat.ChannelTopicFragment
import com.caldetix.jasoseol.features.main.chat.ChannelTopicViewModel
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.PagingDelegatorImpl
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel
import recyclerview.PagedLoader
import resource.ResourceProvider

@Module
object ChannelTopicModule {
    
    @Provides
    fun provideChannelTopicViewModelProvider(
        viewModelStoreOwner: ChannelTopicFragment,
        viewModelFactory: ViewModelProvider.Factory
    ): ViewModelProvider {
        return ViewModelProvider(viewModelStoreOwner, viewModelFactory)
    }
    
    @Provides
    fun provideChannelTopicViewModel(
        viewModelProvider: ViewModelProvider
    ): ChannelTopicViewModel {
        // Repeated calls return the same instance while the fragment's store holds it. The factory
        // creates it only on the first call.
        return viewModelProvider.get(ChannelTopicViewModel::class.java)
    }
    
    @Provides
    fun provideChannelItemViewModel(
        chatRepository: ChatRepository,
        navigationProvider: NavigationController,
        resourceProvider: ResourceProvider,
        analyticsManager: AnalyticsManager
    ): ChannelItemViewModel {
        // Uses the four-argument constructor with no edit-mode state, unlike the items on the
        // my-channels list.
        return ChannelItemViewModel(
            chatRepository,
            navigationProvider,
            resourceProvider,
            analyticsManager
        )
    }
    
    @Provides
    fun createChannelTopicViewModel(
        chatRepository: ChatRepository,
        analyticsManager: AnalyticsManager,
        pagingDelegator: PagedLoader
    ): ViewModel {
        return ChannelTopicViewModel(
            chatRepository,
            analyticsManager,
            pagingDelegator
        )
    }
    
    @Provides
    fun providePagingDelegator(): PagedLoader {
        // Unscoped, so each injection gets a separate PagingDelegatorImpl.
        return PagingDelegatorImpl()
    }
}
