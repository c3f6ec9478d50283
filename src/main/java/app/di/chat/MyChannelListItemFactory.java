/*
 * Creates a ChannelItemViewModel through MyChannelListModule.createMyChannelItemViewModel. Unlike
 * ChannelItemFactory and ChannelListItemFactory, it also takes a MyChannelListViewModel and puts
 * analytics before resources. The three factories therefore have different argument orders.
 */
package app.di.chat;

import com.caldetix.jasoseol.core.analytics.AnalyticsManager;
import com.caldetix.jasoseol.core.navigation.NavigationController;
import com.caldetix.jasoseol.features.main.chat.MyChannelListViewModel;
import com.caldetix.jasoseol.newer.viewmodels.listitem.ChannelItemViewModel;

import api.ChatRepository;
import resource.ResourceProvider;

public final class MyChannelListItemFactory implements n9.f_2 {
    public static ChannelItemViewModel provideChannelItemViewModel(ChatRepository chatRepository, NavigationController navigationController, AnalyticsManager analyticsManager, ResourceProvider resourceProvider, MyChannelListViewModel myChannelListViewModel) {
        return n9.e_2.e(MyChannelListModule.INSTANCE.createMyChannelItemViewModel(chatRepository, navigationController, analyticsManager, resourceProvider, myChannelListViewModel));
    }
}
