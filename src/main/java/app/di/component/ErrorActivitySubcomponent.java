package app.di.component;

import com.caldetix.jasoseol.features.error.ErrorActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(ErrorActivity) is its only member.
 */
public interface ErrorActivitySubcomponent extends AndroidInjector<ErrorActivity> {
}
