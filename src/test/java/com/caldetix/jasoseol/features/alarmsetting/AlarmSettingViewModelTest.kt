package com.caldetix.jasoseol.features.alarmsetting

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentManager
import app.database.TransactionRunner
import com.caldetix.jasoseol.core.data.repository.impl.BackendRepositoryTest
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.navigation.rxactivity.ActivityEvent
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager
import com.caldetix.jasoseol.newer.utils.provider.impl.ToastProviderImpl
import com.google.firebase.FirebaseApp
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import nav.result.NavigationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import repository.di.RepositoryModule
import resource.ContextResourceProvider

/**
 * The alarm-settings screen's view model on AlarmManager and the repositories as the app joins
 * them, against the backend stand-in.
 */
class AlarmSettingViewModelTest : BackendRepositoryTest() {
    /** The screen itself; nothing here navigates. */
    private val screen = object : NavigationController {
        override val activityResults: Observable<ActivityEvent<Activity>> get() = Observable.never()
        override val parentFragmentManager2: FragmentManager get() = error("no fragments")
        override val childFragmentManager2: FragmentManager get() = error("no fragments")
        override fun canNavigate() = false
        override fun navigateTo(navigationTarget: NavigationTargets, args: Bundle, flags: Int, requireResult: Boolean): Single<NavigationResult> =
            Single.never()
        override fun finishActivity(withResult: Boolean, intentAction: ((android.content.Intent) -> Unit)?) {}
        override fun handleLink(link: Uri) = false
    }

    /** The calls answer on OkHttp's threads; waits up to five seconds for what they bring. */
    private fun awaitTrue(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test fun switchesShowTheServersSettingsAndEachTapChangesItThere() {
        // As the application does at start: the user repository reports to Crashlytics.
        FirebaseApp.initializeApp(context)
        RepositoryModule.provideSettingsRepository(api, pref).signUpWithEmail("alarm.user@example.com", "secret-pass").blockingGet()
        val users = RepositoryModule.provideUserRepository(api, object : TransactionRunner {}, pref)
        val alarms = RepositoryModule.provideSearchHistoryRepository(api)
        val manager = AlarmManager(NotificationManagerCompat.from(context), alarms, RepositoryModule.provideSessionRepository(api, pref, users), users, pref)
        val viewModel = AlarmSettingViewModel(screen, manager, ContextResourceProvider(context), ToastProviderImpl(context))

        viewModel.onCreate()
        awaitTrue { viewModel.notificationCheck && viewModel.scheduleCheck && viewModel.chatCheck }
        assertFalse(viewModel.marketingCheck)
        assertFalse(viewModel.allCheck)

        viewModel.onClickSchedule()
        awaitTrue { !viewModel.scheduleCheck }
        assertFalse(alarms.getAlarmSetting().blockingGet().schedule)
        assertTrue(alarms.getAlarmSetting().blockingGet().chat)

        // "All" turns every category and the marketing consent on together.
        viewModel.onClickAll()
        awaitTrue { viewModel.allCheck }
        assertTrue(viewModel.scheduleCheck && viewModel.marketingCheck)
        assertEquals(true, users.getMarketingSubscribe().blockingGet().subscribed)
        assertTrue(alarms.getAlarmSetting().blockingGet().schedule)
    }
}
