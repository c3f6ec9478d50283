/*
 * Supplies the schedule detail activity's StateSaver by asking ScheduleDetailModule for a bundle
 * delegator and passing it through n9.e_2.e.
 */
package app.di.scheduledetail;

import com.caldetix.jasoseol.features.scheduledetail.ScheduleDetailActivity;

import app.savedstate2.StateSaver;

import n9.f_2;

public final class ScheduleDetailComponentProvider implements f_2 {
  public static StateSaver provideComponent(ScheduleDetailActivity activity) {
    return n9.e_2.e(ScheduleDetailModule.INSTANCE.provideBundleDelegator(activity));
  }
}
