package app.di.component;

import com.caldetix.jasoseol.features.signup.SignUpActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(SignUpActivity) is its only member.
 */
public interface SignUpActivitySubcomponent extends AndroidInjector<SignUpActivity> {
}
