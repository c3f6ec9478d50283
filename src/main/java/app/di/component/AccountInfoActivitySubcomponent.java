/*
 * Lets dagger-android inject AccountInfoActivity. Binding installs this subcomponent under Hilt's
 * SingletonComponent and maps its Factory to the activity's class. Each injection builds a new
 * subcomponent whose graph adds AccountInfoModule, SocialModule and ViewModelFactory.Binding to
 * the singleton bindings.
 */
package app.di.component;

import app.di.providers.SocialModule;
import com.caldetix.jasoseol.features.account.accountinfo.AccountInfoActivity;

import dagger.android.AndroidInjector;
import accountinfo.module.AccountInfoModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for AccountInfoActivity: inject(AccountInfoActivity) is its only member.
 */
@Subcomponent(modules = {AccountInfoModule.class, SocialModule.class, ViewModelFactory.Binding.class})
public interface AccountInfoActivitySubcomponent extends AndroidInjector<AccountInfoActivity> {
  // create binds the activity instance into the graph, so those modules may depend on it.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AccountInfoActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = AccountInfoActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(AccountInfoActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
