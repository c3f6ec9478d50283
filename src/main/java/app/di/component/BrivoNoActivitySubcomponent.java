package app.di.component;

import com.caldetix.jasoseol.features.brivono.BrivoNoActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(BrivoNoActivity) is its only member.
 */
public interface BrivoNoActivitySubcomponent extends AndroidInjector<BrivoNoActivity> {
}
