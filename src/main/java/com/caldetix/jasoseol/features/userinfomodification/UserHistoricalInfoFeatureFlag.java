/*
 * isEnabled returns true on every call, so historical info is never reported as disabled.
 */
package com.caldetix.jasoseol.features.userinfomodification;

public final class UserHistoricalInfoFeatureFlag {
  public UserHistoricalInfoFeatureFlag() {
  }

  public static boolean isEnabled() {
    return true;
  }
}
