/*
 * Dagger module that supplies the delete-account screen's view model. createViewModel builds a
 * fresh DeleteAccountViewModel from four services. createViewModelProvider ties a
 * ViewModelProvider to the DeleteAccountActivity and an injected factory.
 * getDeleteAccountViewModel asks that provider for the typed instance.
 */
package app.deleteaccount.di

import dagger.Provides
import dagger.Module
import api.UserService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.caldetix.jasoseol.features.account.deleteaccount.DeleteAccountActivity
import com.caldetix.jasoseol.features.account.deleteaccount.DeleteAccountViewModel
import com.caldetix.jasoseol.newer.utils.SocialManager
import preference.PreferenceStore
import resource.ResourceProvider

@Module
object DeleteAccountModule {

    /**
     * Returns the new instance typed as plain ViewModel, so this is a separate binding from the
     * typed DeleteAccountViewModel one below.
     */
    @Provides
    fun createViewModel(
        userRepository: UserService,
        resourceProvider: ResourceProvider,
        pref: PreferenceStore,
        socialManager: SocialManager
    ): ViewModel = DeleteAccountViewModel(userRepository, resourceProvider, pref, socialManager)

    @Provides
    fun getDeleteAccountViewModel(viewModelProvider: ViewModelProvider): DeleteAccountViewModel =
        viewModelProvider[DeleteAccountViewModel::class.java]

    @Provides
    fun createViewModelProvider(
        viewModelStoreOwner: DeleteAccountActivity, viewModelFactory: ViewModelProvider.Factory
    ): ViewModelProvider = ViewModelProvider(
        viewModelStoreOwner, viewModelFactory
    )

}
