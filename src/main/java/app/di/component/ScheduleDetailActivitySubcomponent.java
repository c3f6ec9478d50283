package app.di.component;

import com.caldetix.jasoseol.features.scheduledetail.ScheduleDetailActivity;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(ScheduleDetailActivity) is its only member.
 */
public interface ScheduleDetailActivitySubcomponent extends AndroidInjector<ScheduleDetailActivity> {
}
