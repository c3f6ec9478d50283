/*
 * Makes the ViewModelProvider for a UserAcademicInfoFragment by forwarding the fragment and a
 * ViewModelProvider.Factory to UserAcademicInfoModule.INSTANCE, returning the result through
 * e_2.e.
 */
package com.caldetix.jasoseol.features.signup.useracademicinfo;

import androidx.lifecycle.ViewModelProvider;

import n9.e_2;
import n9.f_2;

public final class UserAcademicInfoProviderFactory implements f_2 {
  public static ViewModelProvider provideViewModelProvider(
      UserAcademicInfoFragment userAcademicInfoFragment,
      ViewModelProvider.Factory viewModelFactory) {
    return e_2.e(UserAcademicInfoModule.INSTANCE.provideViewModelProvider(userAcademicInfoFragment, viewModelFactory));
  }
}
