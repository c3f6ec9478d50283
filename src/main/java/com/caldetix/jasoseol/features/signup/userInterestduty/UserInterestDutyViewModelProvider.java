/*
 * Fetches the UserInterestDutyViewModel from a given ViewModelProvider via
 * UserInterestDutyModule.INSTANCE and returns it through e_2.e.
 */
package com.caldetix.jasoseol.features.signup.userInterestduty;

import androidx.lifecycle.ViewModelProvider;

import n9.e_2;
import n9.f_2;

public final class UserInterestDutyViewModelProvider implements f_2 {
  public static UserInterestDutyViewModel provideUserInterestDutyViewModel(
      ViewModelProvider provider) {
    return e_2.e(UserInterestDutyModule.INSTANCE.getUserInterestDutyViewModel(provider));
  }
}
