/*
 * Single static setter that writes a UserCareerDutyViewModel into a UserCareerDutyActivity's
 * viewModel field.
 */
package com.caldetix.jasoseol.features.usercareerduty;

public final class UserCareerDutyActivityInjector {
  public static void injectViewModel(UserCareerDutyActivity instance, UserCareerDutyViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
