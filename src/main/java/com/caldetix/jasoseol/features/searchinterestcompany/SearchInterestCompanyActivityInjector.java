/*
 * Assigns SearchInterestCompanyActivity's viewModel field from the given
 * SearchInterestCompanyViewModel, with no null check.
 */
package com.caldetix.jasoseol.features.searchinterestcompany;

public final class SearchInterestCompanyActivityInjector {
    public static void injectViewModel(SearchInterestCompanyActivity searchInterestCompanyActivity, SearchInterestCompanyViewModel searchInterestCompanyViewModel) {
        searchInterestCompanyActivity.viewModel = searchInterestCompanyViewModel;
    }
}
