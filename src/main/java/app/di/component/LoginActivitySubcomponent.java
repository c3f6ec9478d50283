/*
 * Supplies dagger-android's injector for LoginActivity. Binding, installed in Hilt's
 * SingletonComponent, adds this child subcomponent keyed by the activity class. Its graph brings
 * LoginModule, SocialModule and ViewModelFactory.Binding on top of the singleton bindings.
 */
package app.di.component;

import com.caldetix.jasoseol.features.login.LoginActivity;

import dagger.android.AndroidInjector;
import app.di.providers.SocialModule;
import app.login.di.LoginModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for LoginActivity: inject(LoginActivity) is its only member.
 */
@Subcomponent(modules = {LoginModule.class, SocialModule.class, ViewModelFactory.Binding.class})
public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
  // create binds the LoginActivity itself, so modules here can take it as a dependency.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LoginActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = LoginActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(LoginActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
