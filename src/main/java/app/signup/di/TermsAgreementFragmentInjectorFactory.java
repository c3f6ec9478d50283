package app.signup.di;

import com.caldetix.jasoseol.features.signup.termsagreement.TermsAgreementFragment;
import com.caldetix.jasoseol.features.signup.termsagreement.TermsAgreementViewModelFactory;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * dagger-android's subcomponent for TermsAgreementFragment, a child of SignUpActivity's: inject(TermsAgreementFragment) is its only
 * member; the activity's SignUpViewModel and navigation come from the parent.
 */
@Subcomponent(modules = TermsAgreementViewModelFactory.class)
public interface TermsAgreementFragmentInjectorFactory extends AndroidInjector<TermsAgreementFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TermsAgreementFragment> {}

  /** Its entry in the injector map of SignUpActivity's subcomponent. */
  @Module(subcomponents = TermsAgreementFragmentInjectorFactory.class)
  abstract class Binding {
    @Binds
    @IntoMap
    @ClassKey(TermsAgreementFragment.class)
    abstract AndroidInjector.Factory<?> bind(Factory factory);
  }
}
