/*
 * Provides the Dagger bindings for the academic info step: a ViewModelProvider tied to
 * UserAcademicInfoFragment, and UserAcademicInfoViewModel fetched through it. The fragment's
 * injected view model therefore comes from the fragment's own store.
 */
package com.caldetix.jasoseol.features.signup.useracademicinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import dagger.Module
import dagger.Provides
import api.SignUpService
import resource.ResourceProvider

@Module
object UserAcademicInfoModule {

    /**
     * Builds the view model directly but exposes it only as ViewModel; injection of
     * UserAcademicInfoViewModel goes through getUserAcademicInfoViewModel.
     */
    @Provides
    fun provideUserAcademicInfoViewModel(
        userInfoRepository: SignUpService,
        resourceProvider: ResourceProvider,
        analyticsManager: AnalyticsManager,
        navigationProvider: NavigationController
    ): ViewModel {
        return UserAcademicInfoViewModel(userInfoRepository, resourceProvider, analyticsManager, navigationProvider)
    }

    @Provides
    fun provideViewModelProvider(viewModelStoreOwner: UserAcademicInfoFragment, viewModelFactory: ViewModelProvider.Factory): ViewModelProvider {
        return ViewModelProvider(viewModelStoreOwner, viewModelFactory)
    }

    @Provides
    fun getUserAcademicInfoViewModel(
        viewModelProvider: ViewModelProvider
    ): UserAcademicInfoViewModel {
        // Returns the instance already in the fragment's store if one exists, and otherwise has
        // the factory create it.
        return viewModelProvider.get(UserAcademicInfoViewModel::class.java)
    }
}
