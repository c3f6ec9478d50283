/*
 * Single static setter that writes a UserDutyModificationViewModel into a
 * UserDutyModificationActivity's viewModel field.
 */
package com.caldetix.jasoseol.features.userdutymodification;

public final class UserDutyModificationActivityInjector {
  public static void injectViewModel(UserDutyModificationActivity instance,
      UserDutyModificationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
