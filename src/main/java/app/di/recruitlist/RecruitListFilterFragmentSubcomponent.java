package app.di.recruitlist;

import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.RecruitListFilterFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import app.recruit.module.RecruitListFilterModule;

/**
 * The filtered list page of the recruit tab, a child of the tab's subcomponent.
 */
@Subcomponent(modules = RecruitListFilterModule.class)
public interface RecruitListFilterFragmentSubcomponent extends AndroidInjector<RecruitListFilterFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RecruitListFilterFragment> {}

  /** Its entry in the injector map of the recruit tab's subcomponent. */
  @Module(subcomponents = RecruitListFilterFragmentSubcomponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(RecruitListFilterFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
