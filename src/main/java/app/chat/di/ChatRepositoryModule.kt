/*
 * Hilt module in the singleton component that provides a ResourceProvider by wrapping the injected
 * Context in a new ContextResourceProvider, unscoped, so each injection gets its own instance.
 */
package app.chat.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import resource.ContextResourceProvider
import resource.ResourceProvider

@Module
@InstallIn(SingletonComponent::class)
object ChatRepositoryModule {
    @Provides
    fun provideResourceProvider(context: Context) : ResourceProvider = ContextResourceProvider(context)
}
