package app.di.recruitdetail;

import com.caldetix.jasoseol.features.recruitdetail.RecruitFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for RecruitFragment, a child of RecruitActivity's: inject(RecruitFragment) is its only
 * member; the activity's RecruitViewModel comes from the parent.
 */
@Subcomponent
public interface RecruitFragmentSubcomponent extends AndroidInjector<RecruitFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RecruitFragment> {}

  /** Its entry in the injector map of RecruitActivity's subcomponent. */
  @Module(subcomponents = RecruitFragmentSubcomponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(RecruitFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
