/*
 * Supplies dagger-android's injector for SplashActivity. Binding, installed in Hilt's
 * SingletonComponent, declares this child subcomponent keyed by the activity class. SplashModule
 * and ViewModelFactory.Binding add bindings that are visible only within it.
 */
package app.di.component;

import com.caldetix.jasoseol.features.splash.SplashActivity;

import dagger.android.AndroidInjector;
import app.di.splash.SplashModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for SplashActivity: inject(SplashActivity) is its only member.
 */
@Subcomponent(modules = {SplashModule.class, ViewModelFactory.Binding.class})
public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
  // create binds the activity being injected into a fresh graph.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SplashActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = SplashActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * Without this entry, injection would throw IllegalArgumentException.
     */
    @Binds
    @IntoMap
    @ClassKey(SplashActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
