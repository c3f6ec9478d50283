package app.di.component;

import com.caldetix.jasoseol.features.searchlanguageexam.SearchLanguageExamActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(SearchLanguageExamActivity) is its only member.
 */
public interface SearchLanguageExamActivitySubcomponent extends AndroidInjector<SearchLanguageExamActivity> {
}
