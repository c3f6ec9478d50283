/*
 * Provides BannerViewModel in Hilt's activity component, so any activity's injection can request
 * one.
 */
package com.caldetix.jasoseol.features.morecontent

import app.main.viewmodels.BannerViewModel
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * The banner rows of the more-content screen: each row gets its own view model.
 */
@Module
@InstallIn(ActivityComponent::class)
object MoreContentModule {
    /**
     * Has no scope, so each request builds a new instance from the activity's NavigationController
     * and the analytics manager.
     */
    @Provides
    fun provideBannerViewModel(
        navigationProvider: NavigationController,
        analyticsManager: AnalyticsManager,
    ) = BannerViewModel(
        navigationProvider = navigationProvider,
        analyticsManager = analyticsManager
    )
}
