package app.signup.di;

import com.caldetix.jasoseol.features.signup.useracademicinfo.UserAcademicInfoFragment;

/**
 * Declared only to fix the type argument to UserAcademicInfoFragment; adds no members.
 */
public interface UserAcademicInfoFragmentInjectorFactory extends dagger.android.b_2<UserAcademicInfoFragment> {}
