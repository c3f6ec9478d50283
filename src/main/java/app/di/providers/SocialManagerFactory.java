package app.di.providers;

import android.content.Context;

import com.caldetix.jasoseol.newer.utils.SocialManager;

import app.checks.ModuleMarker;
import app.checks.ProviderChecks;

public final class SocialManagerFactory implements ModuleMarker {

    /**
     * Calls SocialModule directly, not its nested SocialManagerModule; both return a
     * SocialManager.
     */
    public static SocialManager provideSocialManager(
            Context context
    ) {
        return ProviderChecks.checkNotNull(SocialModule.INSTANCE.provideSocialManager(context));
    }
}
