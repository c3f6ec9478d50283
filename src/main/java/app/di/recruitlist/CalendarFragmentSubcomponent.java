package app.di.recruitlist;

import com.caldetix.jasoseol.features.main.recruit.favoritecalendar.CalendarFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import calendar.module.CalendarModule;

/**
 * The favourite calendar page of the recruit tab, a child of the tab's subcomponent.
 */
@Subcomponent(modules = CalendarModule.class)
public interface CalendarFragmentSubcomponent extends AndroidInjector<CalendarFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CalendarFragment> {}

  /** Its entry in the injector map of the recruit tab's subcomponent. */
  @Module(subcomponents = CalendarFragmentSubcomponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(CalendarFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
