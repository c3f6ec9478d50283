package com.caldetix.jasoseol.features.companyinformation.fragment.reviews;

/**
 * The reviews base fragment casts its component to this type and calls inject once.
 */
public interface ReviewsFragmentInjector {
  void inject(CompanyInformationReviewsFragment companyInformationReviewsFragment);
}
