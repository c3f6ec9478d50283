/*
 * Component contract with one method that injects dependencies into a
 * UserInfoModificationActivity.
 */
package com.caldetix.jasoseol.features.userinfomodification;

public interface UserInfoModificationActivityComponent {
  void inject(UserInfoModificationActivity userinfomodificationactivity);
}
