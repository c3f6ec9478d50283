/*
 * Lets dagger-android inject VeltaRoListActivity. Binding, installed in Hilt's SingletonComponent,
 * makes this a child subcomponent keyed by the activity class, and the graph adds
 * VeltaRoListModule and ViewModelFactory.Binding to the singleton bindings.
 */
package app.di.component;

import com.caldetix.jasoseol.features.airesumelist.VeltaRoListActivity;

import dagger.android.AndroidInjector;
import app.di.airesumelist.VeltaRoListModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for VeltaRoListActivity: inject(VeltaRoListActivity) is its only member.
 */
@Subcomponent(modules = {VeltaRoListModule.class, ViewModelFactory.Binding.class})
public interface VeltaRoListActivitySubcomponent extends AndroidInjector<VeltaRoListActivity> {
  // create binds the activity being injected, so bindings in VeltaRoListModule can take it as a
  // parameter.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<VeltaRoListActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = VeltaRoListActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(VeltaRoListActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
