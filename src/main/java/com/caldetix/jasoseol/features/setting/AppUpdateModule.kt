package com.caldetix.jasoseol.features.setting

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Play's in-app update manager for the settings screen, which checks for and installs updates. It
 * is built on the application context, so it holds no activity.
 */
@Module
@InstallIn(ActivityComponent::class)
object AppUpdateModule {

    @Provides
    fun provideAppUpdateManager(@ApplicationContext context: Context): AppUpdateManager =
        AppUpdateManagerFactory.create(context)
}
