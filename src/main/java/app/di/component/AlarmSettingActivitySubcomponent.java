package app.di.component;

import com.caldetix.jasoseol.features.alarmsetting.AlarmSettingActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(AlarmSettingActivity) is its only member.
 */
public interface AlarmSettingActivitySubcomponent extends AndroidInjector<AlarmSettingActivity> {
}
