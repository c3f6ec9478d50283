/*
 * Gives SearchCertificateActivity its SearchCertificateViewModel by direct field assignment; a
 * null argument is stored unchanged.
 */
package com.caldetix.jasoseol.features.searchcertificate;

public final class SearchCertificateActivityInjector {
    public static void injectViewModel(SearchCertificateActivity searchCertificateActivity, SearchCertificateViewModel searchCertificateViewModel) {
        searchCertificateActivity.viewModel = searchCertificateViewModel;
    }
}
