/*
 * Returns the SecondDutyListAdapter built by UserInterestDutyModule.INSTANCE, passed through
 * e_2.e. SecondDutyItemViewModel and the adapter type resolve from this same package, since
 * neither is imported.
 */
package com.caldetix.jasoseol.features.signup.userInterestduty;

import javax.inject.Provider;

import n9.e_2;
import n9.f_2;

public final class SecondDutyListAdapterProvider implements f_2 {
  /**
   * Same pattern: Provider<SecondDutyItemViewModel> goes unchanged to UserInterestDutyModule.
   */
  public static SecondDutyListAdapter provideSecondDutyListAdapter(
      Provider<SecondDutyItemViewModel> secondDutyItemVMProvider) {
    return e_2.e(UserInterestDutyModule.INSTANCE.provideSecondDutyListAdapter(secondDutyItemVMProvider));
  }
}
