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
import javax.inject.Named
import javax.inject.Provider
import resource.ResourceProvider
import viewmodel.ViewModelFactory

/**
 * The tab's view-model keys carry the qualifier [TAB]: its pages are its child subcomponents and
 * bind ViewModel, ViewModelProvider and its factory for themselves.
 */
@Module
object ChannelListTabModule {
    const val TAB = "ChannelListTab"

    @Provides
    @Named(TAB)
    fun provideChannelListTabViewModelProvider(
        viewModelStoreOwner: ChannelListTabFragment,
        @Named(TAB) viewModelFactory: ViewModelProvider.Factory
    ): ViewModelProvider {
        // The tab's view models are scoped to this fragment's store and survive configuration
        // changes.
        return ViewModelProvider(viewModelStoreOwner, viewModelFactory)
    }

    @Provides
    fun obtainChannelListTabViewModel(@Named(TAB) viewModelProvider: ViewModelProvider): ChannelListTabViewModel {
        // Returns the stored instance when one exists, so the tab keeps its state across
        // recreation.
        return viewModelProvider.get(ChannelListTabViewModel::class.java)
    }

    @Provides
    @Named(TAB)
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

    @Provides
    @Named(TAB)
    fun provideViewModelFactory(@Named(TAB) viewModel: Provider<ViewModel>): ViewModelProvider.Factory =
        ViewModelFactory(viewModel)

    /** The tab and its pages navigate through the tab fragment. */
    @Provides
    fun provideNavigationProvider(fragment: ChannelListTabFragment): NavigationController = fragment
}
