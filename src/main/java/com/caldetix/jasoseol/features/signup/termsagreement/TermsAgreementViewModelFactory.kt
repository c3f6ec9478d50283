/*
 * Dagger module that wires up the terms agreement screen's ViewModel. One provider builds a
 * TermsAgreementViewModel from six injected services and exposes it only as a plain ViewModel.
 * Another wraps the fragment and a ViewModelProvider.Factory into a ViewModelProvider, and the
 * third asks that provider for the TermsAgreementViewModel, which ties the instance to the
 * fragment's ViewModelStore.
 */
package com.caldetix.jasoseol.features.signup.termsagreement

import dagger.Provides
import dagger.Module
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.AuthService
import api.UserService
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import resource.ResourceProvider

// Factory responsible for creating TermsAgreementViewModel
@Module
object TermsAgreementViewModelFactory {

    // Provides a ViewModelProvider for the fragment using the given factory
    @Provides
    fun createViewModelProvider(
        viewModelStoreOwner: TermsAgreementFragment,
        viewModelFactory: ViewModelProvider.Factory
    ): ViewModelProvider {
        // The fragment serves as the ViewModelStoreOwner, so any ViewModel obtained here is kept
        // in that fragment's store.
        return ViewModelProvider(viewModelStoreOwner, viewModelFactory)
    }

    // Factory method for creating the ViewModel with dependency injection
    @Provides
    fun createTermsAgreementViewModel(
        signRepository: AuthService,
        userRepository: UserService,
        resourceProvider: ResourceProvider,
        toastProvider: ToastPresenter,
        navigationProvider: NavigationController,
        analyticsManager: AnalyticsManager
    ): ViewModel {
        // The return type is the base ViewModel, so Dagger binds this under ViewModel and not
        // under the concrete class. Each call constructs a new instance.
        return TermsAgreementViewModel(
            signRepository,
            userRepository,
            resourceProvider,
            toastProvider,
            navigationProvider,
            analyticsManager
        )
    }

    // Helper for retrieving a TermsAgreementViewModel from a ViewModelProvider
    @Provides
    fun getTermsAgreementViewModel(viewModelProvider: ViewModelProvider): TermsAgreementViewModel {
        // get returns the instance already cached under this class in the store, if there is one.
        // Otherwise the factory creates it.
        return viewModelProvider.get(TermsAgreementViewModel::class.java)
    }
}
