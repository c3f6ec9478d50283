package app.di.component;

import com.caldetix.jasoseol.newer.ui.activity.DeeplinkActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(DeeplinkActivity) is its only member.
 */
public interface DeeplinkActivitySubcomponent extends AndroidInjector<DeeplinkActivity> {
}
