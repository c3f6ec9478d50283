package app.di.recruitlist;

import com.caldetix.jasoseol.features.main.recruit.recruitlist.RecruitListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for the recruit tab: inject(RecruitListFragment) is its only member. Its
 * pages are its children; the filter state view model, kept in the tab's store, is shared with them.
 */
@Subcomponent(modules = {RecruitListModule.class, ViewModelFactory.Binding.class,
    RecruitListTotalFragmentSubcomponent.Binding.class, CalteNixFragmentSubcomponent.Binding.class,
    RecruitListFilterFragmentSubcomponent.Binding.class, CalendarFragmentSubcomponent.Binding.class})
public interface RecruitListFragmentSubcomponent extends AndroidInjector<RecruitListFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RecruitListFragment> {}

  /** Its entry in the injector map of MainActivity's subcomponent, the tab's host. */
  @Module(subcomponents = RecruitListFragmentSubcomponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(RecruitListFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
