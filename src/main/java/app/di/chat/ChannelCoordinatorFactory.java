/*
 * Forwards analytics and navigation to ChannelListModule.provideManagersChatItemViewModel and
 * returns the ManagersChatItemViewModel after n9.e_2.e. Its shape matches ChannelActionsFactory
 * and ChannelNavigatorFactory, which call sibling methods on the same module.
 */
package app.di.chat;

import com.caldetix.jasoseol.core.analytics.AnalyticsManager;
import com.caldetix.jasoseol.core.navigation.NavigationController;

import app.channel.viewmodel.ManagersChatItemViewModel;

public final class ChannelCoordinatorFactory implements n9.f_2 {
    /**
     * Returns a ManagersChatItemViewModel from provideManagersChatItemViewModel; analytics goes
     * first, then navigation.
     */
    public static ManagersChatItemViewModel provideChannelCoordinator(AnalyticsManager analyticsManager, NavigationController navigationController) {
        return n9.e_2.e(ChannelListModule.INSTANCE.provideManagersChatItemViewModel(analyticsManager, navigationController));
    }
}
