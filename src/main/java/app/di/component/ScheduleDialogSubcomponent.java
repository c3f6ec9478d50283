/*
 * Supplies dagger-android's injector for ScheduleDialogFragment. Binding, installed in Hilt's
 * SingletonComponent, makes this a child subcomponent keyed by the fragment class, and the graph
 * adds ScheduleDialogModule and ViewModelFactory.Binding to the singleton bindings.
 */
package app.di.component;

import com.caldetix.jasoseol.features.main.recruit.favoritecalendar.dialog.ScheduleDialogFragment;

import dagger.android.AndroidInjector;
import calendar.module.ScheduleDialogModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for ScheduleDialogFragment: inject(ScheduleDialogFragment) is its only member.
 */
@Subcomponent(modules = {ScheduleDialogModule.class, ViewModelFactory.Binding.class})
public interface ScheduleDialogSubcomponent extends AndroidInjector<ScheduleDialogFragment> {
  // A fresh subcomponent is built through create for each fragment instance, with that instance
  // bound in.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ScheduleDialogFragment> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = ScheduleDialogSubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * This entry is separate from the ScheduleDetailActivity entry and its module.
     */
    @Binds
    @IntoMap
    @ClassKey(ScheduleDialogFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
