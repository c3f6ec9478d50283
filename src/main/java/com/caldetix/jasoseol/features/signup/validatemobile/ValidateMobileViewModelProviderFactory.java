/*
 * Builds the ViewModelProvider for a ValidateMobileFragment from the fragment and a factory,
 * delegating to ValidateMobileViewModelFactory.INSTANCE and returning n9.e_2.e's result.
 */
package com.caldetix.jasoseol.features.signup.validatemobile;

import androidx.lifecycle.ViewModelProvider;

public final class ValidateMobileViewModelProviderFactory implements n9.f_2 {
  public static ViewModelProvider provideViewModelProvider(ValidateMobileFragment fragment,
      ViewModelProvider.Factory factory) {
    return n9.e_2.e(ValidateMobileViewModelFactory.INSTANCE.createViewModelProvider(fragment, factory));
  }
}
