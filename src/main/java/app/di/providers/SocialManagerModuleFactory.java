package app.di.providers;

import android.content.Context;

import com.caldetix.jasoseol.newer.utils.SocialManager;

import app.checks.ModuleMarker;
import app.checks.ProviderChecks;

public final class SocialManagerModuleFactory implements ModuleMarker {

    /**
     * Calls the nested SocialModule.SocialManagerModule, unlike SocialManagerFactory, which calls
     * SocialModule itself.
     */
    public static SocialManager provideSocialManagerFromModule(
            Context context
    ) {
        return ProviderChecks.checkNotNull(SocialModule.SocialManagerModule.INSTANCE.provideSocialManager(context));
    }
}
