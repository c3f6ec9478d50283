package app.di.component;

import com.caldetix.jasoseol.features.alarm.recruitlist.AlarmRecruitListActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(AlarmRecruitListActivity) is its only member.
 */
public interface AlarmRecruitListActivitySubcomponent extends AndroidInjector<AlarmRecruitListActivity> {
}
