/*
 * Two static setters that place the sign-up flow's SignUpViewModel and the screen's own
 * ValidateMobileViewModel into fields of a ValidateMobileFragment, one field per call.
 */
package com.caldetix.jasoseol.features.signup.validatemobile;

import com.caldetix.jasoseol.features.signup.SignUpViewModel;

public final class ValidateMobileFragmentInjector {
  public static void injectParentViewModel(ValidateMobileFragment instance,
      SignUpViewModel parentViewModel) {
    instance.parentViewModel = parentViewModel;
  }

  public static void injectViewModel(ValidateMobileFragment instance,
      ValidateMobileViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
