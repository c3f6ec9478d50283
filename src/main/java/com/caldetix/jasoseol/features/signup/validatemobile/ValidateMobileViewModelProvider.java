/*
 * Looks up a ValidateMobileViewModel from a supplied ViewModelProvider through
 * ValidateMobileViewModelFactory.INSTANCE.getViewModel and returns what n9.e_2.e gives for it.
 */
package com.caldetix.jasoseol.features.signup.validatemobile;

import androidx.lifecycle.ViewModelProvider;

public final class ValidateMobileViewModelProvider implements n9.f_2 {
  public static ValidateMobileViewModel provideValidateMobileViewModel(
      ViewModelProvider viewModelProvider) {
    return n9.e_2.e(ValidateMobileViewModelFactory.INSTANCE.getViewModel(viewModelProvider));
  }
}
