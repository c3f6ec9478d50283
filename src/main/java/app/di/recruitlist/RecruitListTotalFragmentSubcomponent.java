package app.di.recruitlist;

import com.caldetix.jasoseol.features.main.recruit.recruitlisttotal.RecruitListTotalFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The total list page of the recruit tab, a child of the tab's subcomponent.
 */
@Subcomponent(modules = app.di.recruit2.RecruitListModule.class)
public interface RecruitListTotalFragmentSubcomponent extends AndroidInjector<RecruitListTotalFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RecruitListTotalFragment> {}

  /** Its entry in the injector map of the recruit tab's subcomponent. */
  @Module(subcomponents = RecruitListTotalFragmentSubcomponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(RecruitListTotalFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
