/*
 * Holds the fully qualified name of UserInfoModificationViewModel in this package, in a public
 * non-final static field.
 */
package com.caldetix.jasoseol.features.userinfomodification;

public final class UserInfoModificationViewModelKey {
  public static String viewModelClassName = "com.caldetix.jasoseol.features.userinfomodification.UserInfoModificationViewModel";
}
