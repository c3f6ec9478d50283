/*
 * Fills three non-private fields of a DeleteAccountActivity, its view model, toast presenter and
 * resource provider, by plain assignment with one static method each. The calls touch separate
 * fields, so they may run in any order.
 */
package com.caldetix.jasoseol.features.account.deleteaccount;

import resource.ResourceProvider;

import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter;

public final class DeleteAccountInjector {

    public static void injectViewModel(DeleteAccountActivity instance, DeleteAccountViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectToastProvider(DeleteAccountActivity instance, ToastPresenter toastProvider) {
        instance.toastProvider = toastProvider;
    }

    public static void injectResourceProvider(DeleteAccountActivity instance, ResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }
}
