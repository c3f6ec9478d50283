/*
 * Gives a VeltaRoListActivity its list view model, a ResumeItemViewModel Provider and a resource
 * provider. Each static method assigns exactly one field, so the methods are independent of each
 * other.
 */
package com.caldetix.jasoseol.features.airesumelist;

import javax.inject.Provider;

import app.resume.item.ResumeItemViewModel;

import resource.ResourceProvider;

/**
 * Sets three VeltaRoListActivity fields directly; they must stay non-private, and each call
 * replaces the previous value.
 */
public final class VeltaRoListActivityInjector {

    public static void injectVeltaRoListViewModel(VeltaRoListActivity instance, VeltaRoListViewModel viewModel) {
        instance.veltaRoListViewModel = viewModel;
    }

    /**
     * Only the Provider is stored; get is not called here, so no ResumeItemViewModel is built at
     * injection time.
     */
    public static void injectItemViewModelProvider(
            VeltaRoListActivity instance,
            Provider<ResumeItemViewModel> itemViewModelProvider) {
        instance.itemViewModelProvider = itemViewModelProvider;
    }

    public static void injectResourceProvider(VeltaRoListActivity instance, ResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }
}
