package com.caldetix.jasoseol.features.signup.validatemobile

import api.UserService
import api.VerificationService

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter

object ValidateMobileViewModelFactory {
    fun createViewModelProvider(
        viewModelStoreOwner: ValidateMobileFragment,
        viewModelFactory: ViewModelProvider.Factory): ViewModelProvider {
        // Scoped to the fragment, so the same instance survives configuration changes for that
        // owner.
        return ViewModelProvider(viewModelStoreOwner, viewModelFactory)
    }

    fun createViewModel(
        userRepository: UserService,
        verificationCodeRepository: VerificationService,
        toastProvider: ToastPresenter,
        analyticsManager: AnalyticsManager
    ): ViewModel {
        return ValidateMobileViewModel(userRepository, verificationCodeRepository, toastProvider, analyticsManager)
    }

    fun getViewModel(viewModelProvider: ViewModelProvider): ValidateMobileViewModel {
        // Returns the owner's existing instance, or creates one through the factory given to the
        // provider.
        return viewModelProvider.get(ValidateMobileViewModel::class.java)
    }
}
