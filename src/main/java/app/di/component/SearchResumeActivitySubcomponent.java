package app.di.component;

import com.caldetix.jasoseol.features.searchresume.SearchResumeActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(SearchResumeActivity) is its only member.
 */
public interface SearchResumeActivitySubcomponent extends AndroidInjector<SearchResumeActivity> {
}
