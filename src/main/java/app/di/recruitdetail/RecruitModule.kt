package app.di.recruitdetail

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.DutyGroupRepository
import api.EmploymentService
import api.SettingsRepository
import api.TemporaryEventService
import api.UserService
import app.inappreview.InAppReviewManager
import app.savedstate2.StateSaver
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.recruitdetail.RecruitActivity
import com.caldetix.jasoseol.features.recruitdetail.RecruitViewModel
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import preference.PreferenceStore
import resource.ResourceProvider

/**
 * Recruit detail: the activity's view model (kept in the activity's store and shared with its
 * pages), the activity as the view model's state saver and navigation, and its helpers.
 */
@Module
object RecruitModule {
    @Provides
    fun provideBundleDelegator(activity: RecruitActivity): StateSaver = activity

    @Provides
    fun provideNavigationProvider(activity: RecruitActivity): NavigationController = activity

    @Provides
    @IntoMap
    @ClassKey(RecruitViewModel::class)
    fun createRecruitViewModel(
        employmentRepository: EmploymentService,
        dutyRepository: DutyGroupRepository,
        userRepository: UserService,
        temporaryEventsRepository: TemporaryEventService,
        configRepository: SettingsRepository,
        bundleDelegator: StateSaver,
        resourceProvider: ResourceProvider,
        navigationProvider: NavigationController,
        analyticsManager: AnalyticsManager,
        pref: PreferenceStore,
        alarmManager: AlarmManager,
        firebaseAnalytics: FirebaseAnalytics,
    ): ViewModel = RecruitViewModel(
        employmentRepository, dutyRepository, userRepository, temporaryEventsRepository, configRepository,
        bundleDelegator, resourceProvider, navigationProvider, analyticsManager, pref, alarmManager, firebaseAnalytics,
    )

    /**
     * Read from the activity's store, so the pages injected from the child subcomponents get the
     * activity's instance; the provider is made here and not bound, since each page binds its own.
     */
    @Provides
    fun getRecruitViewModel(activity: RecruitActivity, viewModelFactory: ViewModelProvider.Factory): RecruitViewModel =
        ViewModelProvider(activity, viewModelFactory)[RecruitViewModel::class.java]

    @Provides
    fun provideInAppReviewManager(pref: PreferenceStore, analyticsManager: AnalyticsManager): InAppReviewManager =
        InAppReviewManager(pref, analyticsManager)

    @Provides
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
