package app.signup.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.DutyGroupRepository
import api.UserService
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.signup.SignUpActivity
import com.caldetix.jasoseol.features.signup.SignUpViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import resource.ResourceProvider

@Module
object SignUpModule {
    /**
     * Scoped to the activity's ViewModelStore, so the same SignUpViewModel is returned to
     * everything injected from this activity. Not a binding of its own: each step fragment's child
     * subcomponent binds its own ViewModelProvider.
     */
    fun createSignUpViewModelProvider(
        viewModelStoreOwner: SignUpActivity,
        viewModelFactory: ViewModelProvider.Factory,
    ) = ViewModelProvider(viewModelStoreOwner, viewModelFactory)

    @Provides
    fun getSignUpViewModel(viewModelStoreOwner: SignUpActivity, viewModelFactory: ViewModelProvider.Factory) =
        createSignUpViewModelProvider(viewModelStoreOwner, viewModelFactory).get(SignUpViewModel::class.java)

    // The activity itself serves as the navigation controller.
    @Provides
    fun provideNavigator(activity: SignUpActivity): NavigationController = activity

    /**
     * The class key lets the factory find this builder for SignUpViewModel.
     */
    @Provides
    @IntoMap
    @ClassKey(SignUpViewModel::class)
    fun createSignUpViewModel(
        userRepository: UserService,
        dutyRepository: DutyGroupRepository,
        resourceProvider: ResourceProvider
    ): ViewModel = SignUpViewModel(userRepository, dutyRepository, resourceProvider)
}
