/*
 * Works like SocialManagerFactory, but asks the nested SocialModule.SocialManagerModule.INSTANCE
 * instead. A null SocialManager makes Preconditions.checkNotNull throw NullPointerException.
 */
package app.di.providers;

import android.content.Context;

import com.caldetix.jasoseol.newer.utils.SocialManager;

import dagger.internal.Preconditions;

public final class SocialManagerModuleFactory {

    public static SocialManager provideSocialManagerFromModule(
            Context context
    ) {
        return Preconditions.checkNotNull(SocialModule.SocialManagerModule.INSTANCE.provideSocialManager(context));
    }
}
