/*
 * Looks up the TermsAgreementViewModel in a given ViewModelProvider through
 * TermsAgreementViewModelFactory.INSTANCE and returns it via e_2.e.
 */
package com.caldetix.jasoseol.features.signup.termsagreement;

import androidx.lifecycle.ViewModelProvider;

import n9.e_2;
import n9.f_2;

public final class TermsAgreementViewModelProvider implements f_2 {
  public static TermsAgreementViewModel provideTermsAgreementViewModel(
      ViewModelProvider provider) {
    return e_2.e(TermsAgreementViewModelFactory.INSTANCE.getTermsAgreementViewModel(provider));
  }
}
