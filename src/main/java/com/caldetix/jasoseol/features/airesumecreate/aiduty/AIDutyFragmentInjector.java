/*
 * Fills three non-private fields of an AIDutyFragment by direct assignment: the view model, a
 * provider of item view models and the resource provider. Each setter is independent of the
 * others.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiduty;

import com.caldetix.jasoseol.features.airesumecreate.aiduty.adapter.viewmodel.AIDutyItemViewModel;

import javax.inject.Provider;

import resource.ResourceProvider;

public final class AIDutyFragmentInjector {
    public static void injectViewModel(AIDutyFragment instance, AIDutyViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * The Provider object itself is stored; no AIDutyItemViewModel is obtained from it here.
     */
    public static void injectItemViewModelProvider(
            AIDutyFragment instance,
            Provider<AIDutyItemViewModel> itemViewModelProvider) {
        instance.itemViewModelProvider = itemViewModelProvider;
    }

    public static void injectResourceProvider(AIDutyFragment instance, ResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }
}
