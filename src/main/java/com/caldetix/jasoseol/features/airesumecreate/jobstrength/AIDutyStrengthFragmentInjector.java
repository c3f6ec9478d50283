/*
 * Sets the view model and an ElvaTroItem Provider on an AIDutyStrengthFragment through direct
 * assignment to its non-private fields.
 */
package com.caldetix.jasoseol.features.airesumecreate.jobstrength;

import javax.inject.Provider;

import app.elvatro.ElvaTroItem;

public final class AIDutyStrengthFragmentInjector {

    public static void injectViewModel(AIDutyStrengthFragment instance, AIDutyStrengthViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * Stores the Provider itself; no ElvaTroItem is obtained from it during injection.
     */
    public static void injectItemViewModelProvider(
            AIDutyStrengthFragment instance,
            Provider<ElvaTroItem> itemViewModelProvider) {
        instance.itemViewModelProvider = itemViewModelProvider;
    }
}
