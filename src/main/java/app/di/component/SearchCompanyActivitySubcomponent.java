package app.di.component;

import com.caldetix.jasoseol.features.searchcompany.SearchCompanyActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(SearchCompanyActivity) is its only member.
 */
public interface SearchCompanyActivitySubcomponent extends AndroidInjector<SearchCompanyActivity> {
}
