package app.di.chat

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.BannerRepository
import api.ChatRepository
import app.savedstate2.StateSaver
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.main.chat.ChannelListTabFragment
import com.caldetix.jasoseol.features.main.chat.ChannelListTabViewModel
import resource.ResourceProvider

object ChannelListTabModule {

    fun provideChannelListTabViewModelProvider(
        viewModelStoreOwner: ChannelListTabFragment,
        viewModelFactory: ViewModelProvider.Factory
    ): ViewModelProvider {
        // The tab's view models are scoped to this fragment's store and survive configuration
        // changes.
        return ViewModelProvider(viewModelStoreOwner, viewModelFactory)
    }

    fun obtainChannelListTabViewModel(viewModelProvider: ViewModelProvider): ChannelListTabViewModel {
        // Returns the stored instance when one exists, so the tab keeps its state across
        // recreation.
        return viewModelProvider.get(ChannelListTabViewModel::class.java)
    }

    fun createChannelListTabViewModel(
        chatRepository: ChatRepository,
        adRepo: BannerRepository,
        bundleDelegator: StateSaver,
        navigationProvider: NavigationController,
        analyticsManager: AnalyticsManager,
        resourceProvider: ResourceProvider
    ): ViewModel {
        // The trailing ObservableBoolean always starts false for a new view model.
        return ChannelListTabViewModel(
            chatRepository,
            adRepo,
            bundleDelegator,
            navigationProvider,
            analyticsManager,
            resourceProvider,
            ObservableBoolean(false)
        )
    }

    fun provideBundleDelegator(fragment: ChannelListTabFragment): StateSaver {
        // The tab fragment itself implements StateSaver and is returned as is.
        return fragment
    }
}
