/*
 * Dagger module that wires the resume screen, with ResumeActivity serving as StateSaver,
 * NavigationController and ViewModelStoreOwner. The two @IntoMap providers add ViewModel creators
 * keyed by class. These map entries are unscoped, so asking for one builds a fresh ViewModel. The
 * get* providers instead go through the ViewModelProvider, which returns the instance already in
 * the activity's ViewModelStore when one exists and uses the injected factory otherwise, so
 * injected view models survive configuration changes.
 */
package features.resume.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.savedstate2.StateSaver
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.resume.ResumeActivity
import com.caldetix.jasoseol.features.resume.ResumeAnswerViewModel
import com.caldetix.jasoseol.features.resume.ResumeViewModel
import com.caldetix.jasoseol.features.resume.SharedResultBroadcastReceiver
import com.caldetix.jasoseol.newer.utils.QnaUpdater
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import java.lang.ref.WeakReference
import preference.PreferenceStore
import api.ResumeService
import api.UserService
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import resource.ResourceProvider

@Suppress("Unused")
@Module
object ResumeModule {
  /**
   * Returning the activity as StateSaver requires ResumeActivity to implement it, and both view
   * models get this same saver.
   */
  @Provides
  fun provideBundleDelegator(activity: ResumeActivity): StateSaver = activity

  @Provides
  fun provideNavigationProvider(activity: ResumeActivity): NavigationController = activity

  /**
   * activity.getAnswerSource() is called each time this entry is built, so the activity must be
   * able to supply its answer source at that moment.
   */
  @Provides
  @IntoMap
  @ClassKey(ResumeAnswerViewModel::class)
  fun createResumeAnswerViewModel(
    bundleDelegator: StateSaver,
    resourceProvider: ResourceProvider,
    activity: ResumeActivity,
  ): ViewModel =
    ResumeAnswerViewModel(bundleDelegator, resourceProvider, activity.getAnswerSource())

  /**
   * Return type is inferred as ResumeAnswerViewModel, and get uses that class as the store key.
   */
  @Provides
  fun getResumeAnswerViewModel(viewModelProvider: ViewModelProvider) =
    viewModelProvider.get<ResumeAnswerViewModel>()

  /**
   * The activity is held only through a WeakReference, so the receiver does not keep a finished
   * activity in memory. The binding is unscoped, so each injection gets a new receiver.
   */
  @Provides
  fun provideSharedResultReceiver(activity: ResumeActivity) =
    SharedResultBroadcastReceiver(WeakReference(activity))

  /**
   * Only bundleDelegator and navigationProvider come from this module, and both are the activity.
   * ResumeService and UserService resolve to the singletons from RepositoryModule.
   */
  @Provides
  @IntoMap
  @ClassKey(ResumeViewModel::class)
  fun createResumeViewModel(
    bundleDelegator: StateSaver,
    resumeSavingDelegator: QnaUpdater,
    resumeRepository: ResumeService,
    userRepository: UserService,
    navigationProvider: NavigationController,
    toastProvider: ToastPresenter,
    analyticsManager: AnalyticsManager,
    pref: PreferenceStore,
  ): ViewModel = ResumeViewModel(
    bundleDelegator,
    resumeSavingDelegator,
    resumeRepository,
    userRepository,
    navigationProvider,
    toastProvider,
    analyticsManager,
    pref,
  )

  @Provides
  fun getResumeViewModel(viewModelProvider: ViewModelProvider) =
    viewModelProvider.get<ResumeViewModel>()

  /**
   * The provider is unscoped, so each request builds a new ViewModelProvider. All of them sit over
   * the same activity store, so they still hand back the same view models.
   */
  @Provides
  fun provideViewModelProvider(
    viewModelStoreOwner: ResumeActivity,
    viewModelFactory: ViewModelProvider.Factory,
  ) = ViewModelProvider(viewModelStoreOwner, viewModelFactory)


}
