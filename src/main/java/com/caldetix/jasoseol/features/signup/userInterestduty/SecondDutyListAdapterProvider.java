package com.caldetix.jasoseol.features.signup.userInterestduty;

import I9.a_2;

import n9.e_2;
import n9.f_2;

public final class SecondDutyListAdapterProvider implements f_2 {
  /**
   * Same pattern: a_2<SecondDutyItemViewModel> goes unchanged to UserInterestDutyModule.
   */
  public static SecondDutyListAdapter provideSecondDutyListAdapter(
      a_2<SecondDutyItemViewModel> secondDutyItemVMProvider) {
    return e_2.e(UserInterestDutyModule.INSTANCE.provideSecondDutyListAdapter(secondDutyItemVMProvider));
  }
}
