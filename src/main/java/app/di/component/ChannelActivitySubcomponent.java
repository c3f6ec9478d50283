/*
 * Lets dagger-android inject ChannelActivity. Binding, installed in Hilt's SingletonComponent,
 * declares this child subcomponent and maps the activity class to its Factory. The graph layers
 * ChannelModule and ViewModelFactory.Binding over the singleton bindings.
 */
package app.di.component;

import com.caldetix.jasoseol.features.channel.ChannelActivity;

import app.di.channel.ChannelModule;
import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for ChannelActivity: inject(ChannelActivity) is its only member.
 */
@Subcomponent(modules = {ChannelModule.class, ViewModelFactory.Binding.class})
public interface ChannelActivitySubcomponent extends AndroidInjector<ChannelActivity> {
  // Each ChannelActivity injection calls create with that activity, which gives the activity a
  // graph of its own.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChannelActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = ChannelActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(ChannelActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
