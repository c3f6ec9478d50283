/*
 * Supplies dagger-android's injector for AlarmActivity. Binding, installed in Hilt's
 * SingletonComponent, declares this child subcomponent and keys its Factory by AlarmActivity's
 * class. AlarmModule and ViewModelFactory.Binding add bindings that are visible only inside it.
 */
package app.di.component;

import com.caldetix.jasoseol.features.alarm.alarm.AlarmActivity;

import dagger.android.AndroidInjector;
import app.alarm.di.AlarmModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for AlarmActivity: inject(AlarmActivity) is its only member.
 */
@Subcomponent(modules = {AlarmModule.class, ViewModelFactory.Binding.class})
public interface AlarmActivitySubcomponent extends AndroidInjector<AlarmActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AlarmActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = AlarmActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * If this entry were absent, injecting an AlarmActivity would make the dispatching injector
     * throw IllegalArgumentException.
     */
    @Binds
    @IntoMap
    @ClassKey(AlarmActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
