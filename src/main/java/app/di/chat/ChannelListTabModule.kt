package app.di.chat

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import api.BannerRepository
import api.ChatRepository
import app.savedstate2.StateSaver
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.main.chat.ChannelListTabFragment
import com.caldetix.jasoseol.features.main.chat.ChannelListTabViewModel
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import resource.ResourceProvider

/**
 * The tab's pages are its child subcomponents and bind ViewModel and ViewModelProvider for
 * themselves, so the tab's view model is built from a map entry of the factory, and its provider is
 * no binding of its own.
 */
@Module
object ChannelListTabModule {

    fun provideChannelListTabViewModelProvider(
        viewModelStoreOwner: ChannelListTabFragment,
        viewModelFactory: ViewModelProvider.Factory
    ): ViewModelProvider {
        // The tab's view models are scoped to this fragment's store and survive configuration
        // changes.
        return ViewModelProvider(viewModelStoreOwner, viewModelFactory)
    }

    @Provides
    fun obtainChannelListTabViewModel(
        viewModelStoreOwner: ChannelListTabFragment,
        viewModelFactory: ViewModelProvider.Factory
    ): ChannelListTabViewModel {
        // Returns the stored instance when one exists, so the tab keeps its state across
        // recreation.
        return provideChannelListTabViewModelProvider(viewModelStoreOwner, viewModelFactory)
            .get(ChannelListTabViewModel::class.java)
    }

    @Provides
    @IntoMap
    @ClassKey(ChannelListTabViewModel::class)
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

    @Provides
    fun provideBundleDelegator(fragment: ChannelListTabFragment): StateSaver {
        // The tab fragment itself implements StateSaver and is returned as is.
        return fragment
    }

    /** The tab and its pages navigate through the tab fragment. */
    @Provides
    fun provideNavigationProvider(fragment: ChannelListTabFragment): NavigationController = fragment
}
