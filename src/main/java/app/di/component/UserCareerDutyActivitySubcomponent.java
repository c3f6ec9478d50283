/*
 * Registers UserCareerDutyActivity's injector with dagger-android. Binding, installed in Hilt's
 * SingletonComponent, declares this child subcomponent and maps the activity's class to its
 * Factory. The graph adds UserCareerDutyModule and ViewModelFactory.Binding to the singleton
 * bindings.
 */
package app.di.component;

import com.caldetix.jasoseol.features.usercareerduty.UserCareerDutyActivity;
import com.caldetix.jasoseol.features.usercareerduty.UserCareerDutyModule;
import viewmodel.ViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for UserCareerDutyActivity: inject(UserCareerDutyActivity) is its only member;
 * UserCareerDutyModule supplies the view model and its lists.
 */
@Subcomponent(modules = {UserCareerDutyModule.class, ViewModelFactory.Binding.class})
public interface UserCareerDutyActivitySubcomponent extends AndroidInjector<UserCareerDutyActivity> {
  // create binds the activity, so UserCareerDutyModule can take it when building what it provides.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<UserCareerDutyActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = UserCareerDutyActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * UserDutyModificationActivity has its own entry; this one matches only
     * UserCareerDutyActivity's exact class.
     */
    @Binds
    @IntoMap
    @ClassKey(UserCareerDutyActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
