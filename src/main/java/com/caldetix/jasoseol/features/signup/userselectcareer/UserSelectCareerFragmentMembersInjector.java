/*
 * Assigns a UserSelectCareerViewModel and a parent SignUpViewModel to a UserSelectCareerFragment's
 * viewModel and parentViewModel fields, one static method per field, without checks.
 */
package com.caldetix.jasoseol.features.signup.userselectcareer;

import com.caldetix.jasoseol.features.signup.SignUpViewModel;

public final class UserSelectCareerFragmentMembersInjector {
  public static void injectViewModel(UserSelectCareerFragment instance,
      UserSelectCareerViewModel userSelectCareerViewModel) {
    instance.viewModel = userSelectCareerViewModel;
  }

  public static void injectParentViewModel(UserSelectCareerFragment instance,
      SignUpViewModel signUpViewModel) {
    instance.parentViewModel = signUpViewModel;
  }
}
