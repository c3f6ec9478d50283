/*
 * Stores the given DispatchingAndroidInjector and SignUpViewModel directly in a SignUpActivity's
 * fragmentInjector and viewModel fields, one static method per field, without checking the
 * arguments.
 */
package com.caldetix.jasoseol.features.signup;

import dagger.android.DispatchingAndroidInjector;

public final class SignUpActivityMembersInjector {
  public static void injectFragmentInjector(SignUpActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.fragmentInjector = androidInjector;
  }

  public static void injectViewModel(SignUpActivity instance,
      SignUpViewModel signUpViewModel) {
    instance.viewModel = signUpViewModel;
  }
}
