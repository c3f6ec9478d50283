package com.caldetix.jasoseol.features.companyinformation.fragment.reviews;

import javax.inject.Provider;

import app.cards.CompanyCompetitorItem;
import app.cards.FinalReviewItem;

/**
 * Writes straight into the fragment's fields, so this class must stay in the fragment's package.
 */
public final class ReviewsFragmentFieldSetter {
  public static void setReviewsProvider(CompanyInformationReviewsFragment injectedInstance,
      Provider<CompanyCompetitorItem> reviewsProvider) {
    injectedInstance.companyDetailCompetitorItemViewModelProvider = reviewsProvider;
  }

  public static void setStatsProvider(CompanyInformationReviewsFragment injectedInstance,
      Provider<FinalReviewItem> statsProvider) {
    injectedInstance.companyDetailReviewItemViewModelProvider = statsProvider;
  }
}
