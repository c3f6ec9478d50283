/*
 * Assigns the given view model directly to a non-private field of AccountInfoActivity.
 */
package com.caldetix.jasoseol.features.account.accountinfo;

public final class AccountInfoInjector {

    public static void injectViewModel(AccountInfoActivity instance, AccountInfoViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
