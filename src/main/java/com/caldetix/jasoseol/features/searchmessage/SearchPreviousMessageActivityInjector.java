/*
 * Provides static setters that write a view model and a ResourceProvider straight into
 * SearchPreviousMessageActivity fields. Each call writes only its own field, so the two can run in
 * either order.
 */
package com.caldetix.jasoseol.features.searchmessage;

import resource.ResourceProvider;

public final class SearchPreviousMessageActivityInjector {

    public static void injectViewModel(SearchPreviousMessageActivity activity,
                                       SearchPreviousMessagesViewModel viewModel) {
        activity.viewModel = viewModel;
    }

    public static void injectResourceProvider(SearchPreviousMessageActivity activity,
                                        ResourceProvider resourceProvider) {
        activity.resourceProvider = resourceProvider;
    }

}
