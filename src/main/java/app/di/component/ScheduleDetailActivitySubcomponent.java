/*
 * Lets dagger-android inject ScheduleDetailActivity. Binding, installed in Hilt's
 * SingletonComponent, declares this child subcomponent and keys its Factory by the activity class.
 * ScheduleDetailModule and ViewModelFactory.Binding add bindings that are available only inside
 * it.
 */
package app.di.component;

import com.caldetix.jasoseol.features.scheduledetail.ScheduleDetailActivity;

import dagger.android.AndroidInjector;
import app.di.scheduledetail.ScheduleDetailModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for ScheduleDetailActivity: inject(ScheduleDetailActivity) is its only member.
 */
@Subcomponent(modules = {ScheduleDetailModule.class, ViewModelFactory.Binding.class})
public interface ScheduleDetailActivitySubcomponent extends AndroidInjector<ScheduleDetailActivity> {
  // create binds the activity into the graph so ScheduleDetailModule can use it.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ScheduleDetailActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = ScheduleDetailActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * Without this entry, injecting the activity would throw IllegalArgumentException.
     */
    @Binds
    @IntoMap
    @ClassKey(ScheduleDetailActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
