/*
 * Lets dagger-android inject VeltaRoCreateActivity. Binding, installed in Hilt's
 * SingletonComponent, adds this child subcomponent keyed by the activity class. Its graph holds
 * VeltaRoCreateModule and ViewModelFactory.Binding. VeltaRoCreateSubcomponents.Binding is
 * installed here rather than in the singleton component, so whatever it declares can use those
 * bindings and the bound activity.
 */
package app.di.component;

import com.caldetix.jasoseol.features.airesumecreate.VeltaRoCreateActivity;
import com.caldetix.jasoseol.features.airesumecreate.VeltaRoCreateModule;
import com.caldetix.jasoseol.features.airesumecreate.VeltaRoCreateSubcomponents;
import viewmodel.ViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for VeltaRoCreateActivity: inject(VeltaRoCreateActivity) is its only member.
 */
@Subcomponent(modules = {VeltaRoCreateModule.class, ViewModelFactory.Binding.class, VeltaRoCreateSubcomponents.Binding.class})
public interface VeltaRoCreateActivitySubcomponent extends AndroidInjector<VeltaRoCreateActivity> {
  // create binds the activity being injected into a new graph.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<VeltaRoCreateActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = VeltaRoCreateActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(VeltaRoCreateActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
