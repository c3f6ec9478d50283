/*
 * Dagger module that supplies the verification view model. createViewModel builds it from the four
 * services and returns it as a ViewModel. createViewModelProvider ties a ViewModelProvider to
 * ValidateMobileFragment with the injected factory, and getViewModel asks that provider for the
 * typed instance.
 */
package com.caldetix.jasoseol.features.signup.validatemobile

import dagger.Provides
import dagger.Module
import api.UserService
import api.VerificationService

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter

@Module
object ValidateMobileViewModelFactory {
    @Provides
    fun createViewModelProvider(
        viewModelStoreOwner: ValidateMobileFragment,
        viewModelFactory: ViewModelProvider.Factory): ViewModelProvider {
        return ViewModelProvider(viewModelStoreOwner, viewModelFactory)
    }

    @Provides
    fun createViewModel(
        userRepository: UserService,
        verificationCodeRepository: VerificationService,
        toastProvider: ToastPresenter,
        analyticsManager: AnalyticsManager
    ): ViewModel {
        return ValidateMobileViewModel(userRepository, verificationCodeRepository, toastProvider, analyticsManager)
    }

    /**
     * The provider returns the instance held for the fragment's store and goes through the factory
     * only when none exists yet.
     */
    @Provides
    fun getViewModel(viewModelProvider: ViewModelProvider): ValidateMobileViewModel {
        return viewModelProvider.get(ValidateMobileViewModel::class.java)
    }
}
