/*
 * Builds the sign-up email screen's ViewModel by passing the user service, resource provider,
 * toast presenter and input validator, in that order, to SignUpEmailViewModelFactory.INSTANCE,
 * then returns that result through e_2.e.
 */
package com.caldetix.jasoseol.features.signup.signupemail;

import resource.ResourceProvider;

import api.UserService;

import androidx.lifecycle.ViewModel;

import com.caldetix.jasoseol.core.utils.InputValidator;
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter;

import n9.e_2;
import n9.f_2;

public final class SignUpEmailBaseViewModelProvider implements f_2 {
  public static ViewModel provideViewModel(UserService userService,
      ResourceProvider resProvider, ToastPresenter toastPresenter,
      InputValidator inputValidationUtil) {
    return e_2.e(SignUpEmailViewModelFactory.INSTANCE.provideSignUpEmailViewModel(userService, resProvider, toastPresenter, inputValidationUtil));
  }
}
