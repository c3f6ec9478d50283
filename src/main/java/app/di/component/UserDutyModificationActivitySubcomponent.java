package app.di.component;

import com.caldetix.jasoseol.features.userdutymodification.UserDutyModificationActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(UserDutyModificationActivity) is its only member.
 */
public interface UserDutyModificationActivitySubcomponent extends AndroidInjector<UserDutyModificationActivity> {
}
