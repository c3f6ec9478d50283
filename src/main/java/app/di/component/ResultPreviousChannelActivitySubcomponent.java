package app.di.component;

import com.caldetix.jasoseol.features.resultpreviouschannel.ResultPreviousChannelActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(ResultPreviousChannelActivity) is its only member.
 */
public interface ResultPreviousChannelActivitySubcomponent extends AndroidInjector<ResultPreviousChannelActivity> {
}
