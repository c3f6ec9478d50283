/*
 * Provides static setters that store a view model, a SearchResumeListAdapter and a
 * ResourceProvider into SearchResumeActivity fields. Each setter writes exactly one field and
 * overwrites any earlier value, so the three can be called in any order.
 */
package com.caldetix.jasoseol.features.searchresume;

import resource.ResourceProvider;

import com.caldetix.jasoseol.features.searchresume.listadapter.SearchResumeListAdapter;

public final class SearchResumeActivityInjector {

    public static void injectViewModel(SearchResumeActivity activity,
                                       SearchResumeViewModel viewModel) {
        activity.viewModel = viewModel;
    }

    public static void injectSearchResumeListAdapter(SearchResumeActivity activity,
                                     SearchResumeListAdapter searchResumeListAdapter) {
        activity.searchResumeListAdapter = searchResumeListAdapter;
    }

    public static void injectResourceProvider(SearchResumeActivity activity,
                                        ResourceProvider resourceProvider) {
        activity.resourceProvider = resourceProvider;
    }

}
