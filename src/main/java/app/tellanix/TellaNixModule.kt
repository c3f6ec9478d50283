/*
 * Supplies the TellaNix dialog activity as the NavigationController and builds TellaNixViewModel
 * from it plus the user, resource and toast services. The typed view model is fetched through a
 * ViewModelProvider on the activity, so it lives in that activity's ViewModelStore.
 */
package app.tellanix

import dagger.Provides
import dagger.Module
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.UserService
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.tellanix.TellaNixDialogActivity
import com.caldetix.jasoseol.features.tellanix.TellaNixViewModel
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import resource.ResourceProvider

@Module
object TellaNixModule {
    @Provides
    fun provideNavigationProvider(activity: TellaNixDialogActivity): NavigationController {
        return activity
    }

    /**
     * This is bound under the plain ViewModel type with no map key, and it is the only ViewModel
     * binding this module contributes.
     */
    @Provides
    fun provideTellaNixViewModel(
        userRepository: UserService,
        resourceProvider: ResourceProvider,
        toastProvider: ToastPresenter,
        navigationProvider: NavigationController
    ): ViewModel {
        return TellaNixViewModel(
            userRepository, resourceProvider, toastProvider, navigationProvider
        )
    }

    @Provides
    fun getTellaNixViewModel(viewModelProvider: ViewModelProvider): TellaNixViewModel {
        return viewModelProvider.get(TellaNixViewModel::class.java)
    }

    /**
     * A new provider is made per request, and each one wraps the same activity store.
     */
    @Provides
    fun createViewModelProvider(
        viewModelStoreOwner: TellaNixDialogActivity,
        viewModelFactory: ViewModelProvider.Factory
    ): ViewModelProvider {
        return ViewModelProvider(
            viewModelStoreOwner,
            viewModelFactory
        )
    }
}
