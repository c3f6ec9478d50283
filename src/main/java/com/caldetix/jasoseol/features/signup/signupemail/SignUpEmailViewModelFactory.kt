/*
 * Dagger module for the sign-up email screen. It builds a ViewModelProvider tied to the email
 * fragment and a factory, then resolves the email view model through that provider.
 */
package com.caldetix.jasoseol.features.signup.signupemail

import dagger.Provides
import dagger.Module
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.caldetix.jasoseol.core.utils.InputValidator
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import resource.ResourceProvider
import api.UserService

@Module
object SignUpEmailViewModelFactory {

    @Provides
    fun provideViewModelProvider(
        viewModelStoreOwner: SignUpEmailFragment,
        viewModelFactory: ViewModelProvider.Factory
    ): ViewModelProvider = ViewModelProvider(viewModelStoreOwner, viewModelFactory)

    @Provides
    fun provideSignUpEmailViewModel(
        userRepository: UserService,
        resourceProvider: ResourceProvider,
        toastProvider: ToastPresenter,
        passwordValidator: InputValidator
    ): ViewModel {
        // The concrete view model is built from its four dependencies but exposed only as a plain
        // ViewModel.
        return SignUpEmailViewModel(
            userRepository,
            resourceProvider,
            toastProvider,
            passwordValidator
        )
    }

    @Provides
    fun getSignUpEmailViewModel(viewModelProvider: ViewModelProvider): SignUpEmailViewModel {
        // The lookup goes through the fragment's store, so it returns the existing instance if
        // there is one and creates one through the factory otherwise.
        return viewModelProvider[SignUpEmailViewModel::class.java]
    }
}
