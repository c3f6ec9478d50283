/*
 * Builds the user interest duty ViewModel by handing four inputs to
 * UserInterestDutyModule.INSTANCE in this order: the parent SignUpViewModel, the duty group
 * repository, the main list adapter and the second list adapter. The result comes back through
 * e_2.e.
 */
package com.caldetix.jasoseol.features.signup.userInterestduty;

import api.DutyGroupRepository;

import androidx.lifecycle.ViewModel;

import com.caldetix.jasoseol.core.ui.adapter.DutyMainListAdapter;
import com.caldetix.jasoseol.features.signup.SignUpViewModel;

import n9.e_2;
import n9.f_2;

public final class UserInterestDutyBaseViewModelProvider implements f_2 {
  public static ViewModel provideViewModel(SignUpViewModel signUpViewModel,
      DutyGroupRepository dutyGroupRepository, DutyMainListAdapter mainListAdapter,
      SecondDutyListAdapter secondDutyListAdapter) {
    return e_2.e(UserInterestDutyModule.INSTANCE.provideUserInterestDutyViewModel(signUpViewModel, dutyGroupRepository, mainListAdapter, secondDutyListAdapter));
  }
}
