package app.di.component;

import com.caldetix.jasoseol.features.alarm.alarm.AlarmWebViewActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(AlarmWebViewActivity) is its only member.
 */
public interface AlarmWebViewActivitySubcomponent extends AndroidInjector<AlarmWebViewActivity> {
}
