/*
 * Wires ChannelActivity's chat room. provideViewModelProvider wraps the activity's store with the
 * injected factory, and obtainChannelActivityViewModel reads the room's view model from that
 * store. The adapter is then taken from that stored instance, so it lives as long as the view
 * model. createChannelActivityViewModel needs a Provider of MessageViewModel, and
 * provideMessageViewModel needs a Provider of the room's view model. Because both go through
 * Provider, neither is built until asked, which lets the two depend on each other without a cycle
 * at graph build time. The activity itself serves as state saver and navigation for everything
 * here.
 */
package app.di.channel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ChatRepository
import app.database.TransactionRunner
import app.savedstate2.StateSaver
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.channel.ChannelActivity
import com.caldetix.jasoseol.features.channel.ChannelActivityViewModel
import com.caldetix.jasoseol.features.channel.listadapter.MessageListAdapter
import com.caldetix.jasoseol.features.channel.listadapter.MessageViewModel
import com.caldetix.jasoseol.newer.ui.widget.recyclerview.PagingDelegatorImpl
import com.caldetix.jasoseol.newer.utils.KeyboardVisibility
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import preference.PreferenceStore
import resource.ResourceProvider

/**
 * The chat room's graph. The room's view model owns the message list adapter and the two pagers
 * (older messages below, newer ones above a linked message) that it shares with the adapter.
 */
@Module
object ChannelModule {

    /**
     * The room's view model saves and restores its state through the activity, passed in as its
     * StateSaver.
     */
    @Provides
    fun provideBundleDelegator(activity: ChannelActivity): StateSaver = activity

    /**
     * Message items and other collaborators navigate through the activity.
     */
    @Provides
    fun provideNavigationProvider(activity: ChannelActivity): NavigationController = activity

    /**
     * Unscoped: a fresh KeyboardVisibility for each injection.
     */
    @Provides
    fun provideKeyboardVisibility(): KeyboardVisibility = KeyboardVisibility()

    /**
     * The items of other users' messages take long presses and reactions to the room's view model.
     */
    @Provides
    fun provideMessageViewModel(
        viewModel: Provider<ChannelActivityViewModel>,
        navigationProvider: NavigationController,
    ): MessageViewModel = viewModel.get().let { room ->
        MessageViewModel(
            true,
            { messageId, reaction, type, reactionId -> messageId?.let { room.onReactionClick(it, reaction, type, reactionId) } },
            room.onMessageLongClick,
            navigationProvider,
        )
    }

    /**
     * The adapter and the view model are built together here, so both hold the very same two pager
     * objects.
     */
    @Provides
    internal fun createChannelActivityViewModel(
        chatRepository: ChatRepository,
        bundleDelegator: StateSaver,
        resourceProvider: ResourceProvider,
        analyticsManager: AnalyticsManager,
        pref: PreferenceStore,
        toastProvider: ToastPresenter,
        alarmManager: AlarmManager,
        gson: Gson,
        realmProvider: TransactionRunner,
        itemViewModelProvider: Provider<MessageViewModel>,
    ): ViewModel {
        // Two separate pagers, one for each end of the list; sharing one would mix the two paging
        // states.
        val pagingDelegatorForFooter = PagingDelegatorImpl()
        val pagingDelegatorForHeader = PagingDelegatorImpl()
        // The header pager comes before the footer pager here. The current user's id falls back to
        // 0 when the repository reports null, so the adapter always gets a number.
        val listAdapter = MessageListAdapter(
            null,
            pagingDelegatorForHeader,
            pagingDelegatorForFooter,
            chatRepository.getCurrentChatUserInfo().id ?: 0,
            realmProvider,
            itemViewModelProvider,
        )
        // The view model takes the footer pager first and the header second, the reverse of the
        // adapter's order. Swapping them would give each side the other's pager.
        return ChannelActivityViewModel(
            chatRepository,
            bundleDelegator,
            resourceProvider,
            analyticsManager,
            pref,
            toastProvider,
            alarmManager,
            pagingDelegatorForFooter,
            pagingDelegatorForHeader,
            gson,
            listAdapter,
        )
    }

    /** The view model kept in the activity's store, so it outlives configuration changes. */
    @Provides
    fun obtainChannelActivityViewModel(viewModelProvider: ViewModelProvider): ChannelActivityViewModel =
        viewModelProvider[ChannelActivityViewModel::class.java]

    /**
     * Taken from the stored view model rather than built anew, so the list survives configuration
     * changes along with it.
     */
    @Provides
    fun provideMessageListAdapter(viewModel: ChannelActivityViewModel): MessageListAdapter = viewModel.listAdapter

    /**
     * Unscoped, but the instances it returns live in the activity's store, not in this provider.
     */
    @Provides
    fun provideViewModelProvider(
        viewModelStoreOwner: ChannelActivity,
        viewModelFactory: ViewModelProvider.Factory,
    ): ViewModelProvider = ViewModelProvider(viewModelStoreOwner, viewModelFactory)
}
