package app.di.recruitlist;

import com.caldetix.jasoseol.features.main.recruit.caltenix.CalteNixFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The recruit calendar page of the recruit tab, a child of the tab's subcomponent.
 */
@Subcomponent(modules = app.di.recruit.RecruitListModule.class)
public interface CalteNixFragmentSubcomponent extends AndroidInjector<CalteNixFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CalteNixFragment> {}

  /** Its entry in the injector map of the recruit tab's subcomponent. */
  @Module(subcomponents = CalteNixFragmentSubcomponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(CalteNixFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
