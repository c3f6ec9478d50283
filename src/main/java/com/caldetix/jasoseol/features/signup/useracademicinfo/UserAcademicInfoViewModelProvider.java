/*
 * Retrieves the UserAcademicInfoViewModel from a given ViewModelProvider via
 * UserAcademicInfoModule.INSTANCE and returns it through e_2.e.
 */
package com.caldetix.jasoseol.features.signup.useracademicinfo;

import androidx.lifecycle.ViewModelProvider;

import n9.e_2;
import n9.f_2;

public final class UserAcademicInfoViewModelProvider implements f_2 {
  public static UserAcademicInfoViewModel provideUserAcademicInfoViewModel(
      ViewModelProvider provider) {
    return e_2.e(UserAcademicInfoModule.INSTANCE.getUserAcademicInfoViewModel(provider));
  }
}
