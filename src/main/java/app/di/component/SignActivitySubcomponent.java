/*
 * Lets dagger-android inject SignActivity. Binding, installed in Hilt's SingletonComponent, adds
 * this child subcomponent keyed by the activity class. Its graph brings SignModule, SocialModule
 * and ViewModelFactory.Binding over the singleton bindings.
 */
package app.di.component;

import com.caldetix.jasoseol.features.sign.SignActivity;

import dagger.android.AndroidInjector;
import app.di.providers.SocialModule;
import app.sign.di.SignModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for SignActivity: inject(SignActivity) is its only member.
 */
@Subcomponent(modules = {SignModule.class, SocialModule.class, ViewModelFactory.Binding.class})
public interface SignActivitySubcomponent extends AndroidInjector<SignActivity> {
  // create binds the SignActivity, letting SignModule and SocialModule depend on it.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SignActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = SignActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * SignUpActivity is a separate key with its own subcomponent.
     */
    @Binds
    @IntoMap
    @ClassKey(SignActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
