/*
 * Dagger bindings for the my-channels list, where edit mode flows downward. The tab's
 * ChannelListTabViewModel lends its editModeObservable to MyChannelListViewModel, whose own
 * edit-mode observable and onSelectChannelInEditMode are then handed to every
 * ChannelItemViewModel. MyChannelListViewModel is fetched through a provider on
 * MyChannelListFragment, so the items and the fragment see the same stored instance. The adapter
 * gets a Provider, so each call to get can make a new item view model.
 */
package app.di.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import api.ChatRepository
import app.binding2.BannerAdapter
import app.ui.adapter.ChannelListAdapter2
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.main.chat.ChannelListTabViewModel
import com.caldetix.jasoseol.features.main.chat.MyChannelListFragment
import com.caldetix.jasoseol.features.main.chat.MyChannelListViewModel
import com.caldetix.jasoseol.newer.utils.provider.BadgeVisibilityRelay
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel
import javax.inject.Provider
import resource.ResourceProvider

@Module
object MyChannelListModule {

    @Provides
    fun provideBannerAdapter(): BannerAdapter {
        return BannerAdapter()
    }

    @Provides
    fun provideMyChannelListViewModelProvider(
        viewModelStoreOwner: MyChannelListFragment,
        viewModelFactory: ViewModelProvider.Factory
    ): ViewModelProvider {
        return ViewModelProvider(viewModelStoreOwner, viewModelFactory)
    }

    @Provides
    fun createMyChannelListViewModel(
        chatRepository: ChatRepository,
        badgeManager: BadgeVisibilityRelay,
        parentViewModel: ChannelListTabViewModel
    ): ViewModel {
        // Passes the parent's observable itself rather than its current value, so later edit-mode
        // changes on the tab can reach this view model.
        return MyChannelListViewModel(
            chatRepository,
            badgeManager,
            parentViewModel.editModeObservable
        )
    }

    @Provides
    fun obtainMyChannelListViewModel(viewModelProvider: ViewModelProvider): MyChannelListViewModel {
        return viewModelProvider.get(MyChannelListViewModel::class.java)
    }

    @Provides
    fun createMyChannelItemViewModel(
        chatRepository: ChatRepository,
        navigationProvider: NavigationController,
        analyticsManager: AnalyticsManager,
        resourceProvider: ResourceProvider,
        parentViewModel: MyChannelListViewModel
    ): ChannelItemViewModel {
        // Resolving parentViewModel goes through obtainMyChannelListViewModel, so every item
        // shares the list's edit-mode state and selection callback.
        return ChannelItemViewModel(
            chatRepository,
            navigationProvider,
            resourceProvider,
            analyticsManager,
            parentViewModel.editModeObservable,
            parentViewModel.onSelectChannelInEditMode
        )
    }

    @Provides
    fun provideMyChannelListAdapter(
        chatRepository: ChatRepository,
        fragment: MyChannelListFragment,
        channelItemViewModelProvider: Provider<ChannelItemViewModel>
    ): ChannelListAdapter2 {
        // Items come straight from the repository's Realm results. The click callback is read from
        // the fragment at the moment the adapter is built.
        return ChannelListAdapter2(
            chatRepository.getChannelsRealmResults(),
            channelItemViewModelProvider,
            fragment.channelClickCallback
        )
    }
}
