/*
 * Provides a SocialManager for a Context through SocialModule.INSTANCE. A null result makes
 * Preconditions.checkNotNull throw NullPointerException.
 */
package app.di.providers;

import android.content.Context;

import com.caldetix.jasoseol.newer.utils.SocialManager;

import dagger.internal.Preconditions;

public final class SocialManagerFactory {

    public static SocialManager provideSocialManager(
            Context context
    ) {
        return Preconditions.checkNotNull(SocialModule.INSTANCE.provideSocialManager(context));
    }
}
