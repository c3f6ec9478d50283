/*
 * Fills three fields of a UserAcademicInfoFragment: its own view model, the parent
 * SignUpViewModel, and a KeyboardVisibility stored in keyboardUtil. Each static method sets one
 * field and checks nothing, so a field stays unset until its method is called.
 */
package com.caldetix.jasoseol.features.signup.useracademicinfo;

import com.caldetix.jasoseol.features.signup.SignUpViewModel;
import com.caldetix.jasoseol.newer.utils.KeyboardVisibility;

public final class UserAcademicInfoFragmentMembersInjector {
  public static void injectViewModel(UserAcademicInfoFragment instance,
      UserAcademicInfoViewModel userAcademicInfoViewModel) {
    instance.viewModel = userAcademicInfoViewModel;
  }

  public static void injectParentViewModel(UserAcademicInfoFragment instance,
      SignUpViewModel signUpViewModel) {
    instance.parentViewModel = signUpViewModel;
  }

  public static void injectKeyboardUtil(UserAcademicInfoFragment instance,
      KeyboardVisibility keyboardUtil) {
    instance.keyboardUtil = keyboardUtil;
  }
}
