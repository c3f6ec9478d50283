package app.di.component;

import com.caldetix.jasoseol.features.main.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(MainActivity) is its only member.
 */
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
}
