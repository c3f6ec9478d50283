package app.di.component;

import com.caldetix.jasoseol.features.account.changepassword.ChangePasswordActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(ChangePasswordActivity) is its only member.
 */
public interface ChangePasswordActivitySubcomponent extends AndroidInjector<ChangePasswordActivity> {
}
