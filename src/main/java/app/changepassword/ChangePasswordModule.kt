/*
 * Wires the change-password screen for Dagger: the ChangePasswordActivity itself serves as both
 * the StateSaver and the NavigationController, and a ChangePasswordViewModel is built from six
 * injected collaborators and exposed as a plain ViewModel. The typed ChangePasswordViewModel is
 * obtained through a ViewModelProvider bound to the activity, so its lifetime follows that
 * activity's ViewModelStore rather than each injection.
 */
package app.changepassword

import dagger.Provides
import dagger.Module
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.UserService
import app.savedstate2.StateSaver
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.utils.InputValidator
import com.caldetix.jasoseol.features.account.changepassword.ChangePasswordActivity
import com.caldetix.jasoseol.features.account.changepassword.ChangePasswordViewModel
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import resource.ResourceProvider

@Module
object ChangePasswordModule {
    @Provides
    fun provideBundleDelegator(activity: ChangePasswordActivity): StateSaver = activity

    @Provides
    fun provideNavigator(activity: ChangePasswordActivity): NavigationController = activity

    @Provides
    fun createViewModel(
        bundleDelegator: StateSaver,
        resourceProvider: ResourceProvider,
        toastProvider: ToastPresenter,
        userRepository: UserService,
        navigationProvider: NavigationController,
        passwordValidator: InputValidator
    ): ViewModel = ChangePasswordViewModel(
        bundleDelegator,
        resourceProvider,
        toastProvider,
        userRepository,
        navigationProvider,
        passwordValidator
    )

    @Provides
    fun getChangePasswordViewModel(viewModelProvider: ViewModelProvider): ChangePasswordViewModel =
        viewModelProvider[ChangePasswordViewModel::class.java]

    @Provides
    fun provideViewModelProvider(
        viewModelStoreOwner: ChangePasswordActivity,
        viewModelFactory: ViewModelProvider.Factory
    ): ViewModelProvider = ViewModelProvider(viewModelStoreOwner, viewModelFactory)
}
