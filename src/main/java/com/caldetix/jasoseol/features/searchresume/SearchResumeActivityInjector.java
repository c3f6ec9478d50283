package com.caldetix.jasoseol.features.searchresume;

import resource.ResourceProvider;

import com.caldetix.jasoseol.features.searchresume.listadapter.SearchResumeListAdapter;

/**
 * Each method overwrites one activity field with its argument, and no argument is validated.
 */
public final class SearchResumeActivityInjector {

    public static void injectViewModel(SearchResumeActivity activity,
                                       SearchResumeViewModel instance) {
        activity.viewModel = instance;
    }

    /**
     * Stores the list adapter as passed.
     */
    public static void injectAdapter(SearchResumeActivity activity,
                                     SearchResumeListAdapter instance) {
        activity.searchResumeListAdapter = instance;
    }

    public static void injectDependency(SearchResumeActivity activity,
                                        ResourceProvider dependency) {
        activity.resourceProvider = dependency;
    }

}
