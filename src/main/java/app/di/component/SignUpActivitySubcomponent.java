/*
 * Lets dagger-android inject SignUpActivity. Binding installs this subcomponent in Hilt's
 * SingletonComponent under the activity's class key, and its graph adds SignUpModule and
 * ViewModelFactory.Binding. Six Binding modules are installed here rather than in the singleton
 * component: SignUpEmail, TermsAgreement, ValidateMobile, UserSelectCareer, UserAcademicInfo and
 * UserInterestDuty FragmentInjectorFactory. Whatever those six declare can therefore use
 * SignUpModule's bindings, ViewModelFactory.Binding and the bound activity.
 */
package app.di.component;

import com.caldetix.jasoseol.features.signup.SignUpActivity;

import dagger.android.AndroidInjector;
import app.signup.di.SignUpEmailFragmentInjectorFactory;
import app.signup.di.SignUpModule;
import app.signup.di.TermsAgreementFragmentInjectorFactory;
import app.signup.di.UserAcademicInfoFragmentInjectorFactory;
import app.signup.di.UserInterestDutyFragmentInjectorFactory;
import app.signup.di.UserSelectCareerFragmentInjectorFactory;
import app.signup.di.ValidateMobileFragmentInjectorFactory;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import viewmodel.ViewModelFactory;

/**
 * dagger-android's subcomponent for SignUpActivity: inject(SignUpActivity) is its only member; its
 * step fragments are injected by the child subcomponents whose map entries it holds.
 */
@Subcomponent(modules = {SignUpModule.class, ViewModelFactory.Binding.class,
    SignUpEmailFragmentInjectorFactory.Binding.class, TermsAgreementFragmentInjectorFactory.Binding.class,
    ValidateMobileFragmentInjectorFactory.Binding.class, UserSelectCareerFragmentInjectorFactory.Binding.class,
    UserAcademicInfoFragmentInjectorFactory.Binding.class, UserInterestDutyFragmentInjectorFactory.Binding.class})
public interface SignUpActivitySubcomponent extends AndroidInjector<SignUpActivity> {
  // create binds the SignUpActivity; graphs declared through the six fragment Binding modules can
  // use that binding too.
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SignUpActivity> {}

  /** Its entry in dagger-android's injector map. */
  @Module(subcomponents = SignUpActivitySubcomponent.class)
  @InstallIn(SingletonComponent.class)
  abstract class Binding {
    /**
     * Keyed by the exact activity class.
     */
    @Binds
    @IntoMap
    @ClassKey(SignUpActivity.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
