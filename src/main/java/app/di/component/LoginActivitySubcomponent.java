package app.di.component;

import com.caldetix.jasoseol.features.login.LoginActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(LoginActivity) is its only member.
 */
public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
}
