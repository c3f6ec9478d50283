/*
 * Lets dagger-android inject PrivoNexInfoActivity. Binding, installed in Hilt's
 * SingletonComponent, adds this child subcomponent and keys its Factory by the activity class. Its
 * graph layers PrivoNexInfoModule and ViewModelFactory.Binding over the singleton bindings.
 */
package app.di.component;

import com.caldetix.jasoseol.features.searchacademicinfo.PrivoNexInfoActivity;

import dagger.android.AndroidInjector;
import app.privonex.PrivoNexInfoModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for PrivoNexInfoActivity: inject(PrivoNexInfoActivity) is its only member.
 */
@Subcomponent(modules = {PrivoNexInfoModule.class, ViewModelFactory.Binding.class})
public interface PrivoNexInfoActivitySubcomponent extends AndroidInjector<PrivoNexInfoActivity> {
  // Each injection calls create with the activity and binds it, so PrivoNexInfoModule may depend
  // on it.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PrivoNexInfoActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = PrivoNexInfoActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(PrivoNexInfoActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
