package app.signup.di;

import com.caldetix.jasoseol.features.signup.validatemobile.ValidateMobileFragment;

/**
 * Declared only to fix the type argument to ValidateMobileFragment; adds no members.
 */
public interface ValidateMobileFragmentInjectorFactory extends dagger.android.b_2<ValidateMobileFragment> {}
