/*
 * Wires BrivoNoActivity into dagger-android. Binding, installed in Hilt's SingletonComponent,
 * makes this a child subcomponent keyed by the activity class, and its graph adds BrivoNoModule
 * and ViewModelFactory.Binding to the singleton bindings.
 */
package app.di.component;

import com.caldetix.jasoseol.features.brivono.BrivoNoActivity;

import dagger.android.AndroidInjector;
import app.brivono.BrivoNoModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for BrivoNoActivity: inject(BrivoNoActivity) is its only member.
 */
@Subcomponent(modules = {BrivoNoModule.class, ViewModelFactory.Binding.class})
public interface BrivoNoActivitySubcomponent extends AndroidInjector<BrivoNoActivity> {
  // Because create binds the activity itself, BrivoNoModule's providers may take the activity as a
  // parameter.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<BrivoNoActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = BrivoNoActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(BrivoNoActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
