/*
 * Static setters that store an injected Provider of final review item view models, and a
 * CompanyInformationSummaryViewModel.ViewModelFactory, directly into fields of
 * CompanyInformationSummaryFragment. They only assign, so the fields need package visibility, and
 * null is kept as given.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.summary;

import javax.inject.Provider;

import app.review.item.CompanyFinalReviewItemViewModel;

public final class SummaryFragmentFieldSetter {
  public static void setCompanyFinalReviewItemViewModelProvider(CompanyInformationSummaryFragment injectedInstance,
      Provider<CompanyFinalReviewItemViewModel> companyFinalReviewItemViewModelProvider) {
    injectedInstance.companyFinalReviewItemViewModelProvider = companyFinalReviewItemViewModelProvider;
  }

  public static void setCompanyInformationFlowsFactory(CompanyInformationSummaryFragment injectedInstance,
      CompanyInformationSummaryViewModel.ViewModelFactory companyInformationFlowsFactory) {
    injectedInstance.companyInformationFlowsFactory = companyInformationFlowsFactory;
  }
}
