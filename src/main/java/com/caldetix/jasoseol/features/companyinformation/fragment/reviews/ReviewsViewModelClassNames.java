/*
 * Holds the fully qualified name of CompanyInformationReviewsViewModel as a non-final static
 * string.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.reviews;

public final class ReviewsViewModelClassNames {
  public static String viewModelClassName = "com.caldetix.jasoseol.features.companyinformation.fragment.reviews.CompanyInformationReviewsViewModel";
}
