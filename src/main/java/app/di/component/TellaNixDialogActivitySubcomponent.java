/*
 * Lets dagger-android inject TellaNixDialogActivity. Binding, installed in Hilt's
 * SingletonComponent, keys this child subcomponent by the activity class, and the graph layers
 * TellaNixModule and ViewModelFactory.Binding over the singleton bindings.
 */
package app.di.component;

import com.caldetix.jasoseol.features.tellanix.TellaNixDialogActivity;

import dagger.android.AndroidInjector;
import app.tellanix.TellaNixModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for TellaNixDialogActivity: inject(TellaNixDialogActivity) is its only member.
 */
@Subcomponent(modules = {TellaNixModule.class, ViewModelFactory.Binding.class})
public interface TellaNixDialogActivitySubcomponent extends AndroidInjector<TellaNixDialogActivity> {
  // create binds the activity so TellaNixModule may depend on it; a new subcomponent is made for
  // each injection.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TellaNixDialogActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = TellaNixDialogActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * Duplicate keys fail at compile time.
     */
    @Binds
    @IntoMap
    @ClassKey(TellaNixDialogActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
