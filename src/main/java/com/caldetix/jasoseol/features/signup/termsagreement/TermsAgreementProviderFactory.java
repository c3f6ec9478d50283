/*
 * Makes the ViewModelProvider for a TermsAgreementFragment by forwarding the fragment and its
 * ViewModelProvider.Factory to TermsAgreementViewModelFactory.INSTANCE, returning the outcome
 * through e_2.e.
 */
package com.caldetix.jasoseol.features.signup.termsagreement;

import androidx.lifecycle.ViewModelProvider;

import n9.e_2;
import n9.f_2;

public final class TermsAgreementProviderFactory implements f_2 {
  public static ViewModelProvider provideViewModelProvider(
      TermsAgreementFragment termsAgreementFragment,
      ViewModelProvider.Factory viewModelProviderFactory) {
    return e_2.e(TermsAgreementViewModelFactory.INSTANCE.createViewModelProvider(termsAgreementFragment, viewModelProviderFactory));
  }
}
