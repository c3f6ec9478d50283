/*
 * Sets the view model and an item view model Provider on an AIExperienceHistoryDialogFragment by
 * assigning its non-private fields directly. The two setters write separate fields, so their order
 * does not matter.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory;

import javax.inject.Provider;

import com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory.adapter.viewmodel.AIExperienceHistoryItemViewModel;

public final class AIExperienceHistoryDialogFragmentInjector {

    public static void injectViewModel(
            AIExperienceHistoryDialogFragment instance,
            AIExperienceHistoryViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    /**
     * Only the Provider is kept; this method never calls get on it, so no
     * AIExperienceHistoryItemViewModel is created at injection time.
     */
    public static void injectAiExperienceHistoryItemViewModelProvider(
            AIExperienceHistoryDialogFragment instance,
            Provider<AIExperienceHistoryItemViewModel> aiExperienceHistoryItemViewModelProvider) {
        instance.aiExperienceHistoryItemViewModelProvider = aiExperienceHistoryItemViewModelProvider;
    }
}
