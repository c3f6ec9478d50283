/*
 * Builds the sign-up view model from the user service, duty group repository and resources via
 * SignUpModule.createSignUpViewModel; the result is typed only as plain ViewModel.
 */
package app.signup.di;

import api.DutyGroupRepository;
import api.UserService;

import androidx.lifecycle.ViewModel;

import resource.ResourceProvider;

public final class SignUpViewModelFactoryModule implements n9.f_2 {
    public static ViewModel provideSignUpViewModelFactory(UserService userService, DutyGroupRepository repository,
                                                   ResourceProvider resourceProvider){
        return n9.e_2.e(SignUpModule.INSTANCE.createSignUpViewModel(userService, repository, resourceProvider));
    }
}
