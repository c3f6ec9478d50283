/*
 * Lets dagger-android inject UserDutyModificationActivity. Binding, installed in Hilt's
 * SingletonComponent, adds this child subcomponent keyed by the activity class. Its graph combines
 * UserDutyModificationModule and ViewModelFactory.Binding with the singleton bindings.
 */
package app.di.component;

import com.caldetix.jasoseol.features.userdutymodification.UserDutyModificationActivity;

import com.caldetix.jasoseol.features.userdutymodification.UserDutyModificationModule;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for UserDutyModificationActivity: inject(UserDutyModificationActivity) is its only member.
 */
@Subcomponent(modules = {UserDutyModificationModule.class, ViewModelFactory.Binding.class})
public interface UserDutyModificationActivitySubcomponent extends AndroidInjector<UserDutyModificationActivity> {
  // create binds the activity being injected, so UserDutyModificationModule can depend on it; each
  // injection builds a new subcomponent.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<UserDutyModificationActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = UserDutyModificationActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * If this entry were missing, injection would throw IllegalArgumentException, and duplicating
     * the entry fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(UserDutyModificationActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
