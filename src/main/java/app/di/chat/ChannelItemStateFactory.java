/*
 * Creates the channel list view model, returned as plain ViewModel, through
 * ChannelListModule.createChannelListViewModel. It uses the repository, analytics, navigation,
 * remote config and a PagedLoader, in that order. ChannelSelectionDelegateFactory builds a
 * PagedLoader from the same module.
 */
package app.di.chat;

import androidx.lifecycle.ViewModel;

import com.caldetix.jasoseol.core.analytics.AnalyticsManager;
import com.caldetix.jasoseol.core.navigation.NavigationController;

import remoteconfig.RemoteConfigProvider;
import api.ChatRepository;
import recyclerview.PagedLoader;

public final class ChannelItemStateFactory implements n9.f_2 {
    public static ViewModel provideChannelItemViewModelState(ChatRepository chatRepository, AnalyticsManager analyticsManager, NavigationController navigationController, RemoteConfigProvider remoteConfigProvider, PagedLoader pagedLoader) {
        return n9.e_2.e(ChannelListModule.INSTANCE.createChannelListViewModel(chatRepository, analyticsManager, navigationController, remoteConfigProvider, pagedLoader));
    }
}
