/*
 * isEnabled always returns true and reads no state.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.recruitlist;

public final class RecruitListFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
