package app.di.providers

import android.content.Context
import com.caldetix.jasoseol.newer.utils.SocialManager
import com.facebook.CallbackManager
import dagger.Module
import dagger.Provides

@Module
object SocialModule {

    /**
     * Each call builds a new SocialManager with its own freshly created CallbackManager.
     */
    @Provides
    fun provideSocialManager(context: Context): SocialManager {
        return SocialManager(context, CallbackManager.Factory.create())
    }

    object SocialManagerModule {
        fun provideSocialManager(context: Context): SocialManager {
            return SocialManager(context, CallbackManager.Factory.create())
        }
    }
}
