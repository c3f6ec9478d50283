package app.di.component;

import com.caldetix.jasoseol.features.searchinterestcompany.SearchInterestCompanyActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(SearchInterestCompanyActivity) is its only member.
 */
public interface SearchInterestCompanyActivitySubcomponent extends AndroidInjector<SearchInterestCompanyActivity> {
}
