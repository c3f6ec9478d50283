/*
 * Gets the UserSelectCareerViewModel from a given ViewModelProvider through
 * UserSelectCareerModule.INSTANCE.getViewModel and returns it via e_2.e.
 */
package com.caldetix.jasoseol.features.signup.userselectcareer;

import androidx.lifecycle.ViewModelProvider;

import n9.e_2;
import n9.f_2;

public final class UserSelectCareerViewModelProvider implements f_2 {
  public static UserSelectCareerViewModel provideUserSelectCareerViewModel(
      ViewModelProvider provider) {
    return e_2.e(UserSelectCareerModule.INSTANCE.getViewModel(provider));
  }
}
