/*
 * Holds the same class name string as ReviewsViewModelClassNames, likewise non-final.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.reviews;

public final class ReviewsViewModelKeys {
  public static String viewModelClassName = "com.caldetix.jasoseol.features.companyinformation.fragment.reviews.CompanyInformationReviewsViewModel";
}
