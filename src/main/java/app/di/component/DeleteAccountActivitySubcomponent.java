package app.di.component;

import com.caldetix.jasoseol.features.account.deleteaccount.DeleteAccountActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(DeleteAccountActivity) is its only member.
 */
public interface DeleteAccountActivitySubcomponent extends AndroidInjector<DeleteAccountActivity> {
}
