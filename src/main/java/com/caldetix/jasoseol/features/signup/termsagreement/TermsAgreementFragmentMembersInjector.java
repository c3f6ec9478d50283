/*
 * Places a TermsAgreementViewModel and a parent SignUpViewModel in a TermsAgreementFragment's
 * viewModel and parentViewModel fields, one static method each, storing whatever is passed.
 */
package com.caldetix.jasoseol.features.signup.termsagreement;

import com.caldetix.jasoseol.features.signup.SignUpViewModel;

public final class TermsAgreementFragmentMembersInjector {
  public static void injectViewModel(TermsAgreementFragment instance,
      TermsAgreementViewModel termsAgreementViewModel) {
    instance.viewModel = termsAgreementViewModel;
  }

  public static void injectParentViewModel(TermsAgreementFragment instance,
      SignUpViewModel signUpViewModel) {
    instance.parentViewModel = signUpViewModel;
  }
}
