package app.di.component;

import com.caldetix.jasoseol.features.searchmessage.SearchPreviousMessageActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(SearchPreviousMessageActivity) is its only member.
 */
public interface SearchPreviousMessageActivitySubcomponent extends AndroidInjector<SearchPreviousMessageActivity> {
}
