package app.signup.di;

import com.caldetix.jasoseol.features.signup.signupemail.SignUpEmailFragment;
import com.caldetix.jasoseol.features.signup.signupemail.SignUpEmailViewModelFactory;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for SignUpEmailFragment, a child of SignUpActivity's: inject(SignUpEmailFragment) is its only
 * member; the activity's SignUpViewModel and navigation come from the parent.
 */
@Subcomponent(modules = SignUpEmailViewModelFactory.class)
public interface SignUpEmailFragmentInjectorFactory extends AndroidInjector<SignUpEmailFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SignUpEmailFragment> {}

  /** Its entry in the injector map of SignUpActivity's subcomponent. */
  @Module(subcomponents = SignUpEmailFragmentInjectorFactory.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(SignUpEmailFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
