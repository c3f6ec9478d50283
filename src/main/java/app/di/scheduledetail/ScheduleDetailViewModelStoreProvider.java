/*
 * Builds the ViewModelProvider for a ScheduleDetailActivity from the given factory via
 * ScheduleDetailModule, passing the module's result through n9.e_2.e before returning it.
 */
package app.di.scheduledetail;

import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.features.scheduledetail.ScheduleDetailActivity;

import n9.f_2;

public final class ScheduleDetailViewModelStoreProvider implements f_2 {
  public static ViewModelProvider provideViewModelProvider(ScheduleDetailActivity activity,
      ViewModelProvider.Factory factory) {
    return n9.e_2.e(ScheduleDetailModule.INSTANCE.provideViewModelProvider(activity, factory));
  }
}
