/*
 * Builds the career selection screen's ViewModel from seven dependencies, ending with the parent
 * SignUpViewModel, by forwarding them in the order they arrive to
 * UserSelectCareerModule.INSTANCE.createViewModel. Because the parent view model is an argument,
 * it must already exist before this view model is built. The result is returned through e_2.e.
 */
package com.caldetix.jasoseol.features.signup.userselectcareer;

import resource.ResourceProvider;

import api.ChatRepository;
import api.UserService;

import androidx.lifecycle.ViewModel;

import com.caldetix.jasoseol.core.analytics.AnalyticsManager;
import com.caldetix.jasoseol.features.signup.SignUpViewModel;
import com.caldetix.jasoseol.newer.utils.SocialManager;

import preference.PreferenceStore;

import n9.e_2;
import n9.f_2;

public final class UserSelectCareerBaseViewModelProvider implements f_2 {
  public static ViewModel provideViewModel(UserService userService,
      ChatRepository chatRepository, ResourceProvider resourceProvider,
      PreferenceStore preferenceStore, SocialManager socialManager,
      AnalyticsManager analyticsManager, SignUpViewModel signUpViewModel) {
    return e_2.e(UserSelectCareerModule.INSTANCE.createViewModel(userService, chatRepository, resourceProvider, preferenceStore, socialManager, analyticsManager, signUpViewModel));
  }
}
