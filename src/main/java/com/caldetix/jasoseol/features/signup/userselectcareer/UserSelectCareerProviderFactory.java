/*
 * Creates the ViewModelProvider for a UserSelectCareerFragment by passing the fragment and a
 * ViewModelProvider.Factory to UserSelectCareerModule.INSTANCE.createViewModelProvider, returning
 * the result through e_2.e.
 */
package com.caldetix.jasoseol.features.signup.userselectcareer;

import androidx.lifecycle.ViewModelProvider;

import n9.e_2;
import n9.f_2;

public final class UserSelectCareerProviderFactory implements f_2 {
  public static ViewModelProvider provideViewModelProvider(
      UserSelectCareerFragment userSelectCareerFragment,
      ViewModelProvider.Factory viewModelFactory) {
    return e_2.e(UserSelectCareerModule.INSTANCE.createViewModelProvider(userSelectCareerFragment, viewModelFactory));
  }
}
