package com.caldetix.jasoseol.features.signup.userInterestduty;

import com.caldetix.jasoseol.features.signup.SignUpViewModel;

public final class UserInterestDutyFragmentMembersInjector {
  public static void injectUserInterestDutyViewModel(UserInterestDutyFragment instance,
      UserInterestDutyViewModel userInterestDutyViewModel) {
    instance.viewModel = userInterestDutyViewModel;
  }

  /**
   * parentViewModel holds the SignUpViewModel. The fragment's own UserInterestDutyViewModel goes
   * to viewModel instead.
   */
  public static void injectSignUpViewModel(UserInterestDutyFragment instance,
      SignUpViewModel signUpViewModel) {
    instance.parentViewModel = signUpViewModel;
  }
}
