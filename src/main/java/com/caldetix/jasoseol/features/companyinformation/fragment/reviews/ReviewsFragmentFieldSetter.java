/*
 * Static setters that assign injected Providers for competitor card and review card view models
 * straight into fields of CompanyInformationReviewsFragment. They do nothing else, so those fields
 * must be reachable from this package, and null is stored as given.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.reviews;

import javax.inject.Provider;

import app.cards.CompanyCompetitorItem;
import app.cards.FinalReviewItem;

public final class ReviewsFragmentFieldSetter {
  public static void setCompanyDetailCompetitorItemViewModelProvider(CompanyInformationReviewsFragment injectedInstance,
      Provider<CompanyCompetitorItem> companyDetailCompetitorItemViewModelProvider) {
    injectedInstance.companyDetailCompetitorItemViewModelProvider = companyDetailCompetitorItemViewModelProvider;
  }

  public static void setCompanyDetailReviewItemViewModelProvider(CompanyInformationReviewsFragment injectedInstance,
      Provider<FinalReviewItem> companyDetailReviewItemViewModelProvider) {
    injectedInstance.companyDetailReviewItemViewModelProvider = companyDetailReviewItemViewModelProvider;
  }
}
