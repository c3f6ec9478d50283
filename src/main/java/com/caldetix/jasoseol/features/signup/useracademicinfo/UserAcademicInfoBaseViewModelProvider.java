/*
 * Builds the academic info screen's ViewModel by forwarding the sign-up service, resource
 * provider, analytics manager and navigation controller, in that order, to
 * UserAcademicInfoModule.INSTANCE. Its result is returned through e_2.e as a plain ViewModel.
 */
package com.caldetix.jasoseol.features.signup.useracademicinfo;

import resource.ResourceProvider;

import api.SignUpService;

import androidx.lifecycle.ViewModel;

import com.caldetix.jasoseol.core.analytics.AnalyticsManager;
import com.caldetix.jasoseol.core.navigation.NavigationController;

import n9.e_2;
import n9.f_2;

public final class UserAcademicInfoBaseViewModelProvider implements f_2 {
  public static ViewModel provideViewModel(SignUpService signUpService,
      ResourceProvider resourceProvider, AnalyticsManager analyticsManager,
      NavigationController navigationController) {
    return e_2.e(UserAcademicInfoModule.INSTANCE.provideUserAcademicInfoViewModel(signUpService, resourceProvider, analyticsManager, navigationController));
  }
}
