/*
 * Produces the validate-mobile view model from four services by handing them to
 * ValidateMobileViewModelFactory.INSTANCE.createViewModel.
 */
package com.caldetix.jasoseol.features.signup.validatemobile;

import api.UserService;
import api.VerificationService;

import androidx.lifecycle.ViewModel;

import com.caldetix.jasoseol.core.analytics.AnalyticsManager;
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter;

public final class ValidateMobileViewModelFactory2 implements n9.f_2 {
  public static ViewModel provideViewModel(UserService userService,
      VerificationService verificationService, ToastPresenter toastPresenter,
      AnalyticsManager analyticsManager) {
    // The created object goes through n9.e_2.e and is returned typed only as ViewModel, so callers
    // must cast it to use its own methods.
    return n9.e_2.e(ValidateMobileViewModelFactory.INSTANCE.createViewModel(userService, verificationService, toastPresenter, analyticsManager));
  }
}
