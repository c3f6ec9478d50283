package app.chat.di

import android.content.Context
import dagger.Module
import dagger.Provides
import resource.ContextResourceProvider
import resource.ResourceProvider

/**
 * ResourceProvider is backed by ContextResourceProvider, built from the injected Context.
 */
@Module
object ChatRepositoryModule {
    @Provides
    fun provideChatRepository(context: Context) : ResourceProvider = ContextResourceProvider(context)
}
