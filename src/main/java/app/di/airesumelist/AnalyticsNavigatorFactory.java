/*
 * Gives the VeltaRoList wiring a ResumeItemViewModel built from an AnalyticsManager and a
 * NavigationController, both passed straight through to VeltaRoListModule.INSTANCE. The class
 * keeps no state, and its one static method is all it does.
 */
package app.di.airesumelist;

import com.caldetix.jasoseol.core.analytics.AnalyticsManager;
import com.caldetix.jasoseol.core.navigation.NavigationController;

import app.checks.ModuleMarker;
import app.checks.ProviderChecks;
import app.resume.item.ResumeItemViewModel;

public final class AnalyticsNavigatorFactory implements ModuleMarker {

    /**
     * Builds the ResumeItemViewModel through provideResumeItemViewModel; the result passes
     * ProviderChecks.checkNotNull before it is returned.
     */
    public static ResumeItemViewModel provideAnalyticsNavigator(
            AnalyticsManager analyticsManager,
            NavigationController navigationController
    ) {
        return ProviderChecks.checkNotNull(VeltaRoListModule.INSTANCE.provideResumeItemViewModel(analyticsManager, navigationController));
    }
}
