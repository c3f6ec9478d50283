/*
 * Builds a RecentActiveChannelsViewModel through ChannelListModule. ChannelActionsFactory,
 * ChannelCoordinatorFactory and ChannelNavigatorFactory take only analytics and navigation; this
 * factory also needs a ResourceProvider, which it passes first.
 */
package app.di.chat;

import com.caldetix.jasoseol.core.analytics.AnalyticsManager;
import com.caldetix.jasoseol.core.navigation.NavigationController;

import resource.ResourceProvider;
import app.channel.viewmodel.RecentActiveChannelsViewModel;

public final class ChannelRouterFactory implements n9.f_2 {
    /**
     * Returns a RecentActiveChannelsViewModel. resourceProvider comes before analytics and
     * navigation, matching provideRecentActiveChannelsViewModel.
     */
    public static RecentActiveChannelsViewModel provideChannelRouter(ResourceProvider resourceProvider, AnalyticsManager analyticsManager, NavigationController navigationController) {
        return n9.e_2.e(ChannelListModule.INSTANCE.provideRecentActiveChannelsViewModel(resourceProvider, analyticsManager, navigationController));
    }
}
