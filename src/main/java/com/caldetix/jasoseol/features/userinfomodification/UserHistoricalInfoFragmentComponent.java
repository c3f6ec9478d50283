/*
 * Component contract with one method that injects dependencies into a UserHistoricalInfoFragment.
 */
package com.caldetix.jasoseol.features.userinfomodification;

public interface UserHistoricalInfoFragmentComponent {
  void inject(UserHistoricalInfoFragment userhistoricalinfofragment);
}
