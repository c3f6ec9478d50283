package app.signup.di;

import com.caldetix.jasoseol.features.signup.userInterestduty.UserInterestDutyFragment;

/**
 * Declared only to fix the type argument to UserInterestDutyFragment; adds no members.
 */
public interface UserInterestDutyFragmentInjectorFactory extends dagger.android.b_2<UserInterestDutyFragment> {}
