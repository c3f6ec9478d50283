/*
 * A static provider that turns an Android Context into a NavigationController by delegating to
 * NavigationModule's shared INSTANCE. Dagger's Preconditions.checkNotNull throws
 * NullPointerException if the module returns null.
 */
package app.di.providers;

import android.content.Context;

import com.caldetix.jasoseol.core.navigation.NavigationController;

import dagger.internal.Preconditions;

public final class ContextNavigatorFactory {

    /**
     * Controller comes from NavigationModule.provideNavigationController; the result goes through
     * checkNotNull.
     */
    public static NavigationController provideContextNavigator(Context context) {
        return Preconditions.checkNotNull(NavigationModule.INSTANCE.provideNavigationController(context));
    }
}
