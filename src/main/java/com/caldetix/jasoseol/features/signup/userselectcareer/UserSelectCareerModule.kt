/*
 * Builds the career-selection view model for sign-up from the user and chat services, resources,
 * preferences, social and analytics helpers and the parent SignUpViewModel. It also supplies that
 * view model through a ViewModelProvider scoped to UserSelectCareerFragment. Injected consumers
 * receive the typed instance that getViewModel fetches from the provider.
 */
package com.caldetix.jasoseol.features.signup.userselectcareer

import dagger.Provides
import dagger.Module
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import api.ChatRepository
import api.UserService

import resource.ResourceProvider

import preference.PreferenceStore

import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.features.signup.SignUpViewModel
import com.caldetix.jasoseol.newer.utils.SocialManager

@Module
object UserSelectCareerModule {
    // ViewModelProvider 생성
    @Provides
    fun createViewModelProvider(
        viewModelStoreOwner: UserSelectCareerFragment,
        viewModelFactory: ViewModelProvider.Factory
    ): ViewModelProvider {
        // With the fragment as owner, view models live in that fragment's store and are reused for
        // as long as that store keeps them.
        return ViewModelProvider(viewModelStoreOwner, viewModelFactory)
    }

    // ViewModel 생성
    @Provides
    fun createViewModel(
        userRepository: UserService,
        chatRepository: ChatRepository,
        resourceProvider: ResourceProvider,
        pref: PreferenceStore,
        socialManager: SocialManager,
        analyticsManager: AnalyticsManager,
        parentViewModel: SignUpViewModel
    ): ViewModel {
        // Returned as plain ViewModel, so this is a separate binding from the typed
        // UserSelectCareerViewModel that getViewModel supplies.
        return UserSelectCareerViewModel(
            userRepository, chatRepository, resourceProvider, pref, socialManager, analyticsManager, parentViewModel
        )
    }

    // ViewModel 제공
    @Provides
    fun getViewModel(viewModelProvider: ViewModelProvider): UserSelectCareerViewModel {
        // get returns the instance already held in the fragment's store when there is one, and
        // only otherwise asks the factory to create one.
        return viewModelProvider.get(UserSelectCareerViewModel::class.java)
    }
}
