/*
 * Supplies dagger-android's injector for ResultPreviousChannelActivity. Binding, installed in
 * Hilt's SingletonComponent, declares this child subcomponent and maps the activity's class to its
 * Factory. ResultPreviousChannelModule and ViewModelFactory.Binding add bindings visible only
 * inside it.
 */
package app.di.component;

import com.caldetix.jasoseol.features.resultpreviouschannel.ResultPreviousChannelActivity;

import dagger.android.AndroidInjector;
import app.result.di.ResultPreviousChannelModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for ResultPreviousChannelActivity: inject(ResultPreviousChannelActivity) is its only member.
 */
@Subcomponent(modules = {ResultPreviousChannelModule.class, ViewModelFactory.Binding.class})
public interface ResultPreviousChannelActivitySubcomponent extends AndroidInjector<ResultPreviousChannelActivity> {
  // create binds the activity, and a new subcomponent is built this way for every activity
  // instance injected.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ResultPreviousChannelActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = ResultPreviousChannelActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * Duplicate keys for this class fail at compile time.
     */
    @Binds
    @IntoMap
    @ClassKey(ResultPreviousChannelActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
