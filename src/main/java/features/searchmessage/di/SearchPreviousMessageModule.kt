/*
 * Supplies the previous-message search screen's dependencies to Dagger, with the activity acting
 * as both StateSaver and NavigationController. The ViewModel is built from seven collaborators and
 * bound as a plain ViewModel. Callers that need the typed instance get it through a
 * ViewModelProvider tied to the activity, so it is kept in the activity's ViewModelStore.
 */
package features.searchmessage.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import api.ChatRepository
import api.ChatService
import app.savedstate2.StateSaver
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.searchmessage.SearchPreviousMessageActivity
import com.caldetix.jasoseol.features.searchmessage.SearchPreviousMessagesViewModel
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import resource.ResourceProvider

@Module
object SearchPreviousMessageModule {

    @Provides
    fun provideBundleDelegator(activity: SearchPreviousMessageActivity): StateSaver = activity

    @Provides
    fun provideNavigationProvider(activity: SearchPreviousMessageActivity): NavigationController =
        activity

    @Provides
    fun createSearchPreviousMessagesViewModel(
        bundleDelegator: StateSaver,
        searchMessageRepository: ChatService,
        chatRepository: ChatRepository,
        resourceProvider: ResourceProvider,
        toastProvider: ToastPresenter,
        analyticsManager: AnalyticsManager,
        navigationProvider: NavigationController
    ): ViewModel = SearchPreviousMessagesViewModel(
        bundleDelegator, searchMessageRepository, chatRepository,
        resourceProvider, toastProvider, analyticsManager, navigationProvider
    )

    /**
     * Going through the provider means the same instance comes back across configuration changes
     * while the activity's store lives.
     */
    @Provides
    fun getSearchPreviousMessagesViewModel(viewModelProvider: ViewModelProvider): SearchPreviousMessagesViewModel =
        viewModelProvider.get(SearchPreviousMessagesViewModel::class.java)

    @Provides
    fun createViewModelProvider(
        viewModelStoreOwner: SearchPreviousMessageActivity,
        viewModelFactory: ViewModelProvider.Factory
    ) = ViewModelProvider(viewModelStoreOwner, viewModelFactory)
}
