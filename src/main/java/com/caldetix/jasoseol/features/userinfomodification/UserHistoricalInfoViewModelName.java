/*
 * Carries the same class-name string as UserHistoricalInfoViewModelKey, also in a public non-final
 * static field.
 */
package com.caldetix.jasoseol.features.userinfomodification;

public final class UserHistoricalInfoViewModelName {
  public static String viewModelClassName = "com.caldetix.jasoseol.features.userinfomodification.UserHistoricalInfoViewModel";
}
