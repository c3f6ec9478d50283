/*
 * isEnabled returns true on every call, so user info modification always counts as enabled.
 */
package com.caldetix.jasoseol.features.userinfomodification;

public final class UserInfoModificationFeatureFlag {
  public UserInfoModificationFeatureFlag() {
  }

  public static boolean isEnabled() {
    return true;
  }
}
