/*
 * Supplies the NavigationController for a VeltaRoListActivity by asking VeltaRoListModule's shared
 * INSTANCE, and returns it after ProviderChecks.checkNotNull.
 */
package app.di.airesumelist;

import com.caldetix.jasoseol.core.navigation.NavigationController;
import com.caldetix.jasoseol.features.airesumelist.VeltaRoListActivity;

import app.checks.ModuleMarker;
import app.checks.ProviderChecks;

public final class ActivityNavigatorFactory implements ModuleMarker {

    public static NavigationController provideActivityNavigator(
            VeltaRoListActivity activity
    ) {
        return ProviderChecks.checkNotNull(VeltaRoListModule.INSTANCE.provideNavigation(activity));
    }
}
