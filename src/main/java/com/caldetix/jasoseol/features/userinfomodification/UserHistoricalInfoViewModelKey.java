/*
 * Holds the fully qualified name of UserHistoricalInfoViewModel in this package, in a public
 * non-final static field.
 */
package com.caldetix.jasoseol.features.userinfomodification;

public final class UserHistoricalInfoViewModelKey {
  public static String viewModelClassName = "com.caldetix.jasoseol.features.userinfomodification.UserHistoricalInfoViewModel";
}
