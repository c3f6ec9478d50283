/*
 * Component contract with one method that injects dependencies into a UserInterestCompanyFragment.
 */
package com.caldetix.jasoseol.features.userinfomodification;

public interface UserInterestCompanyFragmentComponent {
  void inject(UserInterestCompanyFragment userinterestcompanyfragment);
}
