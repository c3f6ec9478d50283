/*
 * Builds SocialManager instances, each paired with a fresh Facebook CallbackManager; the outer
 * module has no InstallIn, while the nested module installs into ViewModelComponent.
 */
package app.di.providers

import android.content.Context
import com.caldetix.jasoseol.newer.utils.SocialManager
import com.facebook.CallbackManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
object SocialModule {

    @Provides
    fun provideSocialManager(context: Context): SocialManager {
        // Unscoped, so every injection gets a new manager and a new callback manager.
        return SocialManager(context, CallbackManager.Factory.create())
    }

    /** The Hilt view models' copy (ValidateMobileViewModel). */
    @Module
    @InstallIn(ViewModelComponent::class)
    object SocialManagerModule {
        @Provides
        fun provideSocialManager(context: Context): SocialManager {
            return SocialManager(context, CallbackManager.Factory.create())
        }
    }
}
