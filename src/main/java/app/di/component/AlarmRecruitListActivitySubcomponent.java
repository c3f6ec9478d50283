/*
 * Provides the dagger-android injector for AlarmRecruitListActivity. Binding, installed in Hilt's
 * SingletonComponent, adds this child subcomponent and keys its Factory by the activity class.
 * Only AlarmRecruitListModule is added here; the graph does not include ViewModelFactory.Binding.
 */
package app.di.component;

import com.caldetix.jasoseol.features.alarm.recruitlist.AlarmRecruitListActivity;

import dagger.android.AndroidInjector;
import app.alarm.di.AlarmRecruitListModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for AlarmRecruitListActivity: inject(AlarmRecruitListActivity) is its only member.
 */
@Subcomponent(modules = AlarmRecruitListModule.class)
public interface AlarmRecruitListActivitySubcomponent extends AndroidInjector<AlarmRecruitListActivity> {
  /**
   * create receives the activity and binds it, so AlarmRecruitListModule can request it.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<AlarmRecruitListActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = AlarmRecruitListActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(AlarmRecruitListActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
