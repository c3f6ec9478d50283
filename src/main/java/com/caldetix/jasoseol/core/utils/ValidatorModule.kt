package com.caldetix.jasoseol.core.utils

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The app's one InputValidator. Email sign-up and password change ask for InputValidator and get
 * PasswordValidator; it keeps no state, so every request gets a new one.
 */
@Module
@InstallIn(SingletonComponent::class)
object ValidatorModule {

    @Provides
    fun provideInputValidator(): InputValidator = PasswordValidator()
}
