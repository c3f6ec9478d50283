/*
 * Forwards analytics and navigation, in that order, to
 * ChannelListModule.providePopularChannelsViewModel and returns the PopularChannelsViewModel after
 * n9.e_2.e.
 */
package app.di.chat;

import com.caldetix.jasoseol.core.analytics.AnalyticsManager;
import com.caldetix.jasoseol.core.navigation.NavigationController;

import app.channel.viewmodel.PopularChannelsViewModel;

public final class ChannelNavigatorFactory implements n9.f_2 {
    /**
     * Returns a PopularChannelsViewModel from providePopularChannelsViewModel; analytics goes first,
     * then navigation.
     */
    public static PopularChannelsViewModel provideChannelNavigator(AnalyticsManager analyticsManager, NavigationController navigationController) {
        return n9.e_2.e(ChannelListModule.INSTANCE.providePopularChannelsViewModel(analyticsManager, navigationController));
    }
}
