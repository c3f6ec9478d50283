package app.signup.di;

import com.caldetix.jasoseol.features.signup.termsagreement.TermsAgreementFragment;

/**
 * Declared only to fix the type argument to TermsAgreementFragment; adds no members.
 */
public interface TermsAgreementFragmentInjectorFactory extends dagger.android.b_2<TermsAgreementFragment> {}
