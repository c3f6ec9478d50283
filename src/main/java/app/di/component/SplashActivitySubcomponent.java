package app.di.component;

import com.caldetix.jasoseol.features.splash.SplashActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(SplashActivity) is its only member.
 */
public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
}
