/*
 * Writes the given SearchCompanyViewModel into SearchCompanyActivity's viewModel field; a null
 * passes through unchanged.
 */
package com.caldetix.jasoseol.features.searchcompany;

public final class SearchCompanyActivityInjector {
    public static void injectViewModel(SearchCompanyActivity searchCompanyActivity, SearchCompanyViewModel searchCompanyViewModel) {
        searchCompanyActivity.viewModel = searchCompanyViewModel;
    }
}
