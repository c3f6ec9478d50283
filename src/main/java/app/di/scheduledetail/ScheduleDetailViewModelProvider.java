/*
 * Static factory that hands a ViewModelProvider to the ScheduleDetailModule singleton and returns
 * the ScheduleDetailViewModel it yields, passed through n9.e_2.e.
 */
package app.di.scheduledetail;

import androidx.lifecycle.ViewModelProvider;

import com.caldetix.jasoseol.features.scheduledetail.ScheduleDetailViewModel;

import n9.f_2;

public final class ScheduleDetailViewModelProvider implements f_2 {
  public static ScheduleDetailViewModel provideScheduleDetailViewModel(
      ViewModelProvider viewModelProvider) {
    return n9.e_2.e(ScheduleDetailModule.INSTANCE.getScheduleDetailViewModel(viewModelProvider));
  }
}
