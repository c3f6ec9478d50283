/*
 * Builds the terms-agreement screen's ViewModel from six dependencies: the auth and user services,
 * resource provider, toast presenter, navigation controller and analytics manager. It forwards
 * them in that order to TermsAgreementViewModelFactory.INSTANCE.createTermsAgreementViewModel and
 * returns the result through e_2.e as a plain ViewModel.
 */
package com.caldetix.jasoseol.features.signup.termsagreement;

import resource.ResourceProvider;

import api.AuthService;
import api.UserService;

import androidx.lifecycle.ViewModel;

import com.caldetix.jasoseol.core.analytics.AnalyticsManager;
import com.caldetix.jasoseol.core.navigation.NavigationController;
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter;

import n9.e_2;
import n9.f_2;

public final class TermsAgreementBaseViewModelProvider implements f_2 {
  public static ViewModel provideViewModel(AuthService authService,
      UserService userService, ResourceProvider resourceProvider,
      ToastPresenter toastPresenter, NavigationController navigationController,
      AnalyticsManager analyticsManager) {
    return e_2.e(TermsAgreementViewModelFactory.INSTANCE.createTermsAgreementViewModel(authService, userService, resourceProvider, toastPresenter, navigationController, analyticsManager));
  }
}
