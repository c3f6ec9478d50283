package app.di.component;

import com.caldetix.jasoseol.features.sign.SignActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(SignActivity) is its only member.
 */
public interface SignActivitySubcomponent extends AndroidInjector<SignActivity> {
}
