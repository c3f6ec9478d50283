/*
 * Holds the fully qualified name of UserInterestCompanyViewModel in this package, in a public
 * non-final static field.
 */
package com.caldetix.jasoseol.features.userinfomodification;

public final class UserInterestCompanyViewModelKey {
  public static String viewModelClassName = "com.caldetix.jasoseol.features.userinfomodification.UserInterestCompanyViewModel";
}
