/*
 * isEnabled always returns true and has no other inputs.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.reviews;

public final class ReviewsFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
