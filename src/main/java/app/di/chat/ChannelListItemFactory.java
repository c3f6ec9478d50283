/*
 * Builds a ChannelItemViewModel through ChannelListModule from the repository, navigation,
 * resources and analytics. The argument order is the same as in ChannelItemFactory, which calls
 * ChannelTopicModule instead.
 */
package app.di.chat;

import com.caldetix.jasoseol.core.analytics.AnalyticsManager;
import com.caldetix.jasoseol.core.navigation.NavigationController;
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel;

import api.ChatRepository;
import resource.ResourceProvider;

public final class ChannelListItemFactory implements n9.f_2 {
    public static ChannelItemViewModel provideChannelListItemViewModel(ChatRepository chatRepository, NavigationController navigationController, ResourceProvider resourceProvider, AnalyticsManager analyticsManager) {
        return n9.e_2.e(ChannelListModule.INSTANCE.provideChannelItemViewModel(chatRepository, navigationController, resourceProvider, analyticsManager));
    }
}
