package app.signup.di;

import com.caldetix.jasoseol.features.signup.validatemobile.ValidateMobileFragment;
import com.caldetix.jasoseol.features.signup.validatemobile.ValidateMobileViewModelFactory;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for ValidateMobileFragment, a child of SignUpActivity's: inject(ValidateMobileFragment) is its only
 * member; the activity's SignUpViewModel and navigation come from the parent.
 */
@Subcomponent(modules = ValidateMobileViewModelFactory.class)
public interface ValidateMobileFragmentInjectorFactory extends AndroidInjector<ValidateMobileFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ValidateMobileFragment> {}

  /** Its entry in the injector map of SignUpActivity's subcomponent. */
  @Module(subcomponents = ValidateMobileFragmentInjectorFactory.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(ValidateMobileFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
