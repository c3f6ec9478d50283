package app.di.component;

import com.caldetix.jasoseol.features.signup.SignUpActivity;

import dagger.android.AndroidInjector;
import app.signup.di.SignUpModule;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for SignUpActivity: inject(SignUpActivity) is its only member.
 */
@Subcomponent(modules = {SignUpModule.class, ViewModelFactory.Binding.class})
public interface SignUpActivitySubcomponent extends AndroidInjector<SignUpActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SignUpActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = SignUpActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(SignUpActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
