package app.di.component;

import com.caldetix.jasoseol.features.alarm.alarm.AlarmActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(AlarmActivity) is its only member.
 */
public interface AlarmActivitySubcomponent extends AndroidInjector<AlarmActivity> {
}
