/*
 * Creates the schedule detail ViewModel from its four dependencies by delegating to
 * ScheduleDetailModule.
 */
package app.di.scheduledetail;

import api.EmploymentService;

import androidx.lifecycle.ViewModel;

import app.savedstate2.StateSaver;

import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter;

import resource.ResourceProvider;

import n9.f_2;

public final class ViewModelCreator implements f_2 {
  public static ViewModel createViewModel(StateSaver bundleDelegator,
      ToastPresenter toastPresenter, ResourceProvider resourceProvider,
      EmploymentService employmentService) {
    // Arguments go to the module in the order received, and the result passes through n9.e_2.e;
    // callers see it only as the general ViewModel type.
    return n9.e_2.e(ScheduleDetailModule.INSTANCE.provideScheduleDetailViewModel(bundleDelegator, toastPresenter, resourceProvider, employmentService));
  }
}
