package app.signup.di;

import com.caldetix.jasoseol.features.signup.signupemail.SignUpEmailFragment;

/**
 * Declared only to fix the type argument to SignUpEmailFragment; adds no members.
 */
public interface SignUpEmailFragmentInjectorFactory extends dagger.android.b_2<SignUpEmailFragment> {}
