package app.di.component;

import com.caldetix.jasoseol.features.searchcertificate.SearchCertificateActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(SearchCertificateActivity) is its only member.
 */
public interface SearchCertificateActivitySubcomponent extends AndroidInjector<SearchCertificateActivity> {
}
