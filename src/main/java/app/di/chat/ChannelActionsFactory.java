/*
 * Passes the analytics and navigation arguments straight to
 * ChannelListModule.provideSurveyCtaViewModel. It sends the resulting SurveyCtaViewModel through
 * n9.e_2.e and returns that.
 */
package app.di.chat;

import com.caldetix.jasoseol.core.analytics.AnalyticsManager;
import com.caldetix.jasoseol.core.navigation.NavigationController;

import app.channel.viewmodel.SurveyCtaViewModel;

public final class ChannelActionsFactory implements n9.f_2 {
    /**
     * Returns a SurveyCtaViewModel from provideSurveyCtaViewModel; analytics goes first,
     * then navigation.
     */
    public static SurveyCtaViewModel provideChannelActions(AnalyticsManager analyticsManager, NavigationController navigationController) {
        return n9.e_2.e(ChannelListModule.INSTANCE.provideSurveyCtaViewModel(analyticsManager, navigationController));
    }
}
