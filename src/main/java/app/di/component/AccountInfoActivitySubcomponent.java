package app.di.component;

import com.caldetix.jasoseol.features.account.accountinfo.AccountInfoActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(AccountInfoActivity) is its only member.
 */
public interface AccountInfoActivitySubcomponent extends AndroidInjector<AccountInfoActivity> {
}
