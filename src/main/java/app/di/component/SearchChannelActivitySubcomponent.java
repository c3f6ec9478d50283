package app.di.component;

import com.caldetix.jasoseol.features.searchchannel.SearchChannelActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(SearchChannelActivity) is its only member.
 */
public interface SearchChannelActivitySubcomponent extends AndroidInjector<SearchChannelActivity> {
}
