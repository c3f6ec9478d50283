/*
 * Returns the user interest duty feature's DutySubItemAdapter, passing the module's result through
 * e_2.e. Because a javax.inject.Provider is forwarded rather than a view model, view models can be
 * fetched with get() when they are needed instead of at injection time.
 */
package com.caldetix.jasoseol.features.signup.userInterestduty;

import javax.inject.Provider;

import app.main.viewmodels.DutyGroupChipViewModel;

import com.caldetix.jasoseol.core.ui.adapter.DutySubItemAdapter;

import n9.e_2;
import n9.f_2;

public final class DutySubItemAdapterProvider implements f_2 {
  /**
   * Builds DutySubItemAdapter from Provider<DutyGroupChipViewModel> through UserInterestDutyModule,
   * whose method owns construction.
   */
  public static DutySubItemAdapter provideDutySubItemAdapter(
      Provider<DutyGroupChipViewModel> dutyGroupChipVMProvider) {
    return e_2.e(UserInterestDutyModule.INSTANCE.provideDutySubItemAdapter(dutyGroupChipVMProvider));
  }
}
