/*
 * Puts the schedule detail view model into a Dagger graph. The activity serves as the StateSaver,
 * and the view model is built from it together with the toast, resource and employment
 * dependencies. A ViewModelProvider tied to the activity and the injected factory then hands out
 * the ScheduleDetailViewModel instance.
 */
package app.di.scheduledetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.EmploymentService
import app.savedstate2.StateSaver
import com.caldetix.jasoseol.features.scheduledetail.ScheduleDetailActivity
import com.caldetix.jasoseol.features.scheduledetail.ScheduleDetailViewModel
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import dagger.Module
import dagger.Provides
import resource.ResourceProvider

@Module
object ScheduleDetailModule {

  @Provides
  fun provideBundleDelegator(activity: ScheduleDetailActivity): StateSaver = activity

  @Provides
  fun provideScheduleDetailViewModel(
    bundleDelegator: StateSaver,
    toastProvider: ToastPresenter,
    resourceProvider: ResourceProvider,
    employmentRepository: EmploymentService
  ): ViewModel {
    return ScheduleDetailViewModel(
      bundleDelegator, toastProvider, resourceProvider, employmentRepository
    )
  }

  @Provides
  fun getScheduleDetailViewModel(viewModelProvider: ViewModelProvider): ScheduleDetailViewModel {
    // Returns the instance already held in the activity's ViewModelStore and creates one through
    // the factory only if none is there.
    return viewModelProvider.get(ScheduleDetailViewModel::class.java)
  }

  @Provides
  fun provideViewModelProvider(
    viewModelStoreOwner: ScheduleDetailActivity,
    viewModelFactory: ViewModelProvider.Factory
  ): ViewModelProvider {
    return ViewModelProvider(viewModelStoreOwner, viewModelFactory)
  }
}
