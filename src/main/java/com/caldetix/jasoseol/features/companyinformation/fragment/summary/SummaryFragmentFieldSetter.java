package com.caldetix.jasoseol.features.companyinformation.fragment.summary;

import javax.inject.Provider;

import app.review.item.CompanyFinalReviewItemViewModel;

/**
 * Writes straight into the fragment's fields, so this class must stay in the fragment's package.
 */
public final class SummaryFragmentFieldSetter {
  public static void setSummaryProvider(CompanyInformationSummaryFragment injectedInstance,
      Provider<CompanyFinalReviewItemViewModel> reviewItemProvider) {
    injectedInstance.companyFinalReviewItemViewModelProvider = reviewItemProvider;
  }

  public static void setViewModelFactory(CompanyInformationSummaryFragment injectedInstance,
      CompanyInformationSummaryViewModel.ViewModelFactory flowsFactory) {
    injectedInstance.companyInformationFlowsFactory = flowsFactory;
  }
}
