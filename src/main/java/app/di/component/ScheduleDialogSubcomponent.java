package app.di.component;

import com.caldetix.jasoseol.features.main.recruit.favoritecalendar.dialog.ScheduleDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Adds nothing to AndroidInjector; inject(ScheduleDialogFragment) is its only member.
 */
public interface ScheduleDialogSubcomponent extends AndroidInjector<ScheduleDialogFragment> {
}
