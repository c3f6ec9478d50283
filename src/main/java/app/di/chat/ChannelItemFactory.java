/*
 * Builds a ChannelItemViewModel through ChannelTopicModule from the chat repository, navigation,
 * resources and analytics, in that order. ChannelListItemFactory takes the same four arguments but
 * calls ChannelListModule instead.
 */
package app.di.chat;

import com.caldetix.jasoseol.core.analytics.AnalyticsManager;
import com.caldetix.jasoseol.core.navigation.NavigationController;
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel;

import api.ChatRepository;
import resource.ResourceProvider;

public final class ChannelItemFactory implements n9.f_2 {
    public static ChannelItemViewModel provideChannelItemViewModel(ChatRepository chatRepository, NavigationController navigationController, ResourceProvider resourceProvider, AnalyticsManager analyticsManager) {
        return n9.e_2.e(ChannelTopicModule.INSTANCE.provideChannelItemViewModel(chatRepository, navigationController, resourceProvider, analyticsManager));
    }
}
