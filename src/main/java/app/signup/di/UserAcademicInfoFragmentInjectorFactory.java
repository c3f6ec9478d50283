package app.signup.di;

import com.caldetix.jasoseol.features.signup.useracademicinfo.UserAcademicInfoFragment;
import com.caldetix.jasoseol.features.signup.useracademicinfo.UserAcademicInfoModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for UserAcademicInfoFragment, a child of SignUpActivity's: inject(UserAcademicInfoFragment) is its only
 * member; the activity's SignUpViewModel and navigation come from the parent.
 */
@Subcomponent(modules = UserAcademicInfoModule.class)
public interface UserAcademicInfoFragmentInjectorFactory extends AndroidInjector<UserAcademicInfoFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<UserAcademicInfoFragment> {}

  /** Its entry in the injector map of SignUpActivity's subcomponent. */
  @Module(subcomponents = UserAcademicInfoFragmentInjectorFactory.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(UserAcademicInfoFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
