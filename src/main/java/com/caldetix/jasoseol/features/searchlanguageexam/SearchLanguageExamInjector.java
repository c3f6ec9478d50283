/*
 * Stores a view model that was already built into the activity's viewModel field, replacing any
 * earlier value.
 */
package com.caldetix.jasoseol.features.searchlanguageexam;

public final class SearchLanguageExamInjector {

    public static void injectViewModel(SearchLanguageExamActivity activity,
                                       SearchLanguageExamViewModel instance) {
        activity.viewModel = instance;
    }

}
