/*
 * Gets the SignUpEmailViewModel from a given ViewModelProvider through
 * SignUpEmailViewModelFactory.INSTANCE and returns it via e_2.e.
 */
package com.caldetix.jasoseol.features.signup.signupemail;

import androidx.lifecycle.ViewModelProvider;

import n9.e_2;
import n9.f_2;

public final class SignUpEmailViewModelProvider implements f_2 {
  public static SignUpEmailViewModel provideSignUpEmailViewModel(
      ViewModelProvider provider) {
    return e_2.e(SignUpEmailViewModelFactory.INSTANCE.getSignUpEmailViewModel(provider));
  }
}
