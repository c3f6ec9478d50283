/*
 * Creates the ViewModelProvider for a UserInterestDutyFragment by giving the fragment and a
 * ViewModelProvider.Factory to UserInterestDutyModule.INSTANCE and returning the result through
 * e_2.e.
 */
package com.caldetix.jasoseol.features.signup.userInterestduty;

import androidx.lifecycle.ViewModelProvider;

import n9.e_2;
import n9.f_2;

public final class UserInterestDutyProviderFactory implements f_2 {
  public static ViewModelProvider provideViewModelProvider(
      UserInterestDutyFragment userInterestDutyFragment,
      ViewModelProvider.Factory viewModelFactory) {
    return e_2.e(UserInterestDutyModule.INSTANCE.provideViewModelProvider(userInterestDutyFragment, viewModelFactory));
  }
}
