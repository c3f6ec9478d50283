package app.signup.di;

import com.caldetix.jasoseol.features.signup.userInterestduty.UserInterestDutyFragment;
import com.caldetix.jasoseol.features.signup.userInterestduty.UserInterestDutyModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for UserInterestDutyFragment, a child of SignUpActivity's: inject(UserInterestDutyFragment) is its only
 * member; the activity's SignUpViewModel and navigation come from the parent.
 */
@Subcomponent(modules = UserInterestDutyModule.class)
public interface UserInterestDutyFragmentInjectorFactory extends AndroidInjector<UserInterestDutyFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<UserInterestDutyFragment> {}

  /** Its entry in the injector map of SignUpActivity's subcomponent. */
  @Module(subcomponents = UserInterestDutyFragmentInjectorFactory.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(UserInterestDutyFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
