/*
 * Stores the given AlarmSettingViewModel into the activity's viewModel field, replacing any
 * earlier value.
 */
package com.caldetix.jasoseol.features.alarmsetting;

public final class AlarmSettingInjector {
  public static void injectViewModel(AlarmSettingActivity activity,
      AlarmSettingViewModel viewModel) {
    activity.viewModel = viewModel;
  }
}
