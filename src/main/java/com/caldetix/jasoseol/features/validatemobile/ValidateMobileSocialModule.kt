package com.caldetix.jasoseol.features.validatemobile

import android.content.Context
import app.di.providers.SocialModule
import com.caldetix.jasoseol.newer.utils.SocialManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * SocialManager for the Hilt view models (ValidateMobileViewModel re-authenticates with Kakao and
 * Naver). Built as SocialModule builds it for the dagger-android screens: a new one each time,
 * with its own callback manager.
 */
@Module
@InstallIn(ViewModelComponent::class)
object ValidateMobileSocialModule {

    @Provides
    fun provideSocialManager(@ApplicationContext context: Context): SocialManager =
        SocialModule.provideSocialManager(context)
}
