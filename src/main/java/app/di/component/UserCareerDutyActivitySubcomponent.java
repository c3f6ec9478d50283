package app.di.component;

import com.caldetix.jasoseol.features.usercareerduty.UserCareerDutyActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(UserCareerDutyActivity) is its only member.
 */
public interface UserCareerDutyActivitySubcomponent extends AndroidInjector<UserCareerDutyActivity> {
}
