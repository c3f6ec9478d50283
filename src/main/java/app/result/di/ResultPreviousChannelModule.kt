/*
 * Dagger module wiring the ResultPreviousChannelActivity screen. The activity itself serves as
 * StateSaver and NavigationController. A message list adapter is built from an empty observable
 * list and the activity's messageId. provideResultPreviousChannelViewModel obtains the view model
 * from a ViewModelProvider bound to the activity and the injected factory, while provideViewModel
 * constructs ResultPreviousChannelViewModel directly and exposes it as ViewModel.
 */
package app.result.di

import javax.inject.Provider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ChatRepository
import app.main.viewmodels.MessageItem
import app.savedstate2.StateSaver
import com.caldetix.jasoseol.core.android.observableListOf
import com.caldetix.jasoseol.core.db.entity.Message
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.resultpreviouschannel.ResultPreviousChannelActivity
import com.caldetix.jasoseol.features.resultpreviouschannel.ResultPreviousChannelViewModel
import com.caldetix.jasoseol.features.resultpreviouschannel.listadapter.ResultPreviousMessageListAdapter
import dagger.Module
import dagger.Provides

@Module
object ResultPreviousChannelModule {
    @Provides
    fun provideBundleDelegator(activity: ResultPreviousChannelActivity): StateSaver = activity

    @Provides
    fun provideNavigator(activity: ResultPreviousChannelActivity): NavigationController = activity

    @Provides
    fun provideListAdapter(
        activity: ResultPreviousChannelActivity,
        resultPreviousMessageViewModelProvider: Provider<MessageItem>
    ): ResultPreviousMessageListAdapter {
        // activity.messageId is read when the adapter is provided, so it must already be available
        // at injection time. The Provider lets the adapter obtain MessageItem instances on demand.
        return ResultPreviousMessageListAdapter(
            observableListOf<Message>(),
            activity.messageId,
            resultPreviousMessageViewModelProvider
        )
    }

    @Provides
    fun provideViewModel(
            bundleDelegator: StateSaver,
            chatRepository: ChatRepository,
        listAdapter: ResultPreviousMessageListAdapter
    ): ViewModel {
        return ResultPreviousChannelViewModel(bundleDelegator, chatRepository, listAdapter)
    }

    @Provides
    fun provideResultPreviousChannelViewModel(viewModelProvider: ViewModelProvider): ResultPreviousChannelViewModel {
        // get returns the instance already held in the activity's ViewModelStore, creating one
        // through the factory only when none exists. Repeated injections and configuration changes
        // therefore share one view model.
        return viewModelProvider.get(ResultPreviousChannelViewModel::class.java)
    }

    /**
     * A new ViewModelProvider is made per injection, but they all read the same activity
     * ViewModelStore.
     */
    @Provides
    fun provideViewModelProvider(
            viewModelStoreOwner: ResultPreviousChannelActivity,
            viewModelFactory: ViewModelProvider.Factory
    ): ViewModelProvider = ViewModelProvider(viewModelStoreOwner, viewModelFactory)
}
