/*
 * Stores a UserInterestDutyViewModel and a parent SignUpViewModel in a UserInterestDutyFragment's
 * viewModel and parentViewModel fields, each through its own static method with no checks.
 */
package com.caldetix.jasoseol.features.signup.userInterestduty;

import com.caldetix.jasoseol.features.signup.SignUpViewModel;

public final class UserInterestDutyFragmentMembersInjector {
  public static void injectViewModel(UserInterestDutyFragment instance,
      UserInterestDutyViewModel userInterestDutyViewModel) {
    instance.viewModel = userInterestDutyViewModel;
  }

  public static void injectParentViewModel(UserInterestDutyFragment instance,
      SignUpViewModel signUpViewModel) {
    instance.parentViewModel = signUpViewModel;
  }
}
