package app.di.component;

import com.caldetix.jasoseol.features.recruitdetail.RecruitActivity;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for RecruitActivity: inject(RecruitActivity) is its only member.
 */
@Subcomponent
public interface RecruitActivitySubcomponent extends AndroidInjector<RecruitActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<RecruitActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = RecruitActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(RecruitActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
