/*
 * Assigns the given view model directly to a non-private field of ChangePasswordActivity,
 * replacing any earlier value.
 */
package com.caldetix.jasoseol.features.account.changepassword;

public final class ChangePasswordInjector {

    public static void injectViewModel(ChangePasswordActivity instance, ChangePasswordViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
