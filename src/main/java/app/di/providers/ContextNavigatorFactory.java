package app.di.providers;

import android.content.Context;

import com.caldetix.jasoseol.core.navigation.NavigationController;

import app.checks.ModuleMarker;
import app.checks.ProviderChecks;

public final class ContextNavigatorFactory implements ModuleMarker {

    /**
     * Controller comes from NavigationModule.toNavigationProvider; the result goes through
     * checkNotNull.
     */
    public static NavigationController provideContextNavigator(Context context) {
        return ProviderChecks.checkNotNull(NavigationModule.INSTANCE.toNavigationProvider(context));
    }
}
