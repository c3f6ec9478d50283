package app.signup.di;

import app.di.providers.SocialModule;
import com.caldetix.jasoseol.features.signup.userselectcareer.UserSelectCareerFragment;
import com.caldetix.jasoseol.features.signup.userselectcareer.UserSelectCareerModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for UserSelectCareerFragment, a child of SignUpActivity's: inject(UserSelectCareerFragment) is its only
 * member; the activity's SignUpViewModel and navigation come from the parent.
 */
@Subcomponent(modules = {UserSelectCareerModule.class, SocialModule.class})
public interface UserSelectCareerFragmentInjectorFactory extends AndroidInjector<UserSelectCareerFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<UserSelectCareerFragment> {}

  /** Its entry in the injector map of SignUpActivity's subcomponent. */
  @Module(subcomponents = UserSelectCareerFragmentInjectorFactory.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(UserSelectCareerFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
