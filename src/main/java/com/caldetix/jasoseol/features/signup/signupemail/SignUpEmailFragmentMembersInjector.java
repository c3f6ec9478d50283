/*
 * Writes a SignUpViewModel into a SignUpEmailFragment's parentViewModel field and a
 * SignUpEmailViewModel into its viewModel field, each through its own static method with no
 * checks.
 */
package com.caldetix.jasoseol.features.signup.signupemail;

import com.caldetix.jasoseol.features.signup.SignUpViewModel;

public final class SignUpEmailFragmentMembersInjector {
  public static void injectParentViewModel(SignUpEmailFragment instance,
      SignUpViewModel signUpViewModel) {
    instance.parentViewModel = signUpViewModel;
  }

  public static void injectViewModel(SignUpEmailFragment instance,
      SignUpEmailViewModel signUpEmailViewModel) {
    instance.viewModel = signUpEmailViewModel;
  }
}
