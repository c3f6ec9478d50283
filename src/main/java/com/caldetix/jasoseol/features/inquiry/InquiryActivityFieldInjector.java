/*
 * Static setters that assign injected dependencies straight into InquiryActivity's package-visible
 * fields.
 */
package com.caldetix.jasoseol.features.inquiry;

import resource.ResourceProvider;

import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter;

public final class InquiryActivityFieldInjector {
    public static void injectResourceProvider(InquiryActivity activity, ResourceProvider resourceProvider) {
        // Plain assignment: a null argument is stored as is, and a second call overwrites the
        // field.
        activity.resourceProvider = resourceProvider;
    }

    public static void injectToastProvider(InquiryActivity activity, ToastPresenter toastProvider) {
        activity.toastProvider = toastProvider;
    }
}
