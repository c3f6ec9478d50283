package com.caldetix.jasoseol.features.signup.userInterestduty;

import I9.a_2;

import app.main.viewmodels.DutyGroupChipViewModel;

import com.caldetix.jasoseol.core.ui.adapter.DutySubItemAdapter;

import n9.e_2;
import n9.f_2;

public final class DutySubItemAdapterProvider implements f_2 {
  /**
   * Builds DutySubItemAdapter from a_2<DutyGroupChipViewModel> through UserInterestDutyModule,
   * whose method owns construction.
   */
  public static DutySubItemAdapter provideDutySubItemAdapter(
      a_2<DutyGroupChipViewModel> dutyGroupChipVMProvider) {
    return e_2.e(UserInterestDutyModule.INSTANCE.provideDutySubItemAdapter(dutyGroupChipVMProvider));
  }
}
