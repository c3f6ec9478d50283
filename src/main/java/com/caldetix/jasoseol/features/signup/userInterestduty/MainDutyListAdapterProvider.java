package com.caldetix.jasoseol.features.signup.userInterestduty;

import javax.inject.Provider;

import app.main.viewmodels.DutyChipViewModel;

import com.caldetix.jasoseol.core.ui.adapter.DutyMainListAdapter;

import n9.e_2;
import n9.f_2;

public final class MainDutyListAdapterProvider implements f_2 {
  /**
   * Takes Provider<DutyChipViewModel> rather than a view model and hands it unchanged to
   * UserInterestDutyModule.
   */
  public static DutyMainListAdapter provideDutyMainListAdapter(
      Provider<DutyChipViewModel> dutyChipVMProvider) {
    return e_2.e(UserInterestDutyModule.INSTANCE.provideDutyMainListAdapter(dutyChipVMProvider));
  }
}
