/*
 * Creates the ViewModelProvider for a SignUpEmailFragment by handing the fragment and a
 * ViewModelProvider.Factory to SignUpEmailViewModelFactory.INSTANCE and returning the result
 * through e_2.e.
 */
package com.caldetix.jasoseol.features.signup.signupemail;

import androidx.lifecycle.ViewModelProvider;

import n9.e_2;
import n9.f_2;

public final class SignUpEmailProviderFactory implements f_2 {
  public static ViewModelProvider provideViewModelProvider(SignUpEmailFragment signUpEmailFragment,
      ViewModelProvider.Factory viewModelFactory) {
    return e_2.e(SignUpEmailViewModelFactory.INSTANCE.provideViewModelProvider(signUpEmailFragment, viewModelFactory));
  }
}
