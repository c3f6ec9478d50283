package com.caldetix.jasoseol.features.alarm

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.database.TransactionRunner
import app.di.AppModule
import app.notification.NotificationItemViewModel
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.data.repository.impl.BackendRepositoryTest
import com.caldetix.jasoseol.core.model.model.UserNotification
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.navigation.rxactivity.ActivityEvent
import com.caldetix.jasoseol.features.alarm.alarm.AlarmViewModel
import com.caldetix.jasoseol.newer.utils.provider.impl.ToastProviderImpl
import com.google.firebase.FirebaseApp
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nav.result.NavigationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import repository.di.RepositoryModule
import resource.ContextResourceProvider

/**
 * The notification list: its view model and a row's view model on the repositories as the app
 * joins them, against the backend stand-in (seed user jisu has one unread deadline notice).
 */
class AlarmListTest : BackendRepositoryTest() {
    private val opened = mutableListOf<Pair<NavigationTargets, Bundle>>()

    private val screen = object : NavigationController {
        override val activityResults: Observable<ActivityEvent<Activity>> get() = Observable.never()
        override val parentFragmentManager2: FragmentManager get() = error("no fragments")
        override val childFragmentManager2: FragmentManager get() = error("no fragments")
        override fun canNavigate() = true
        override fun navigateTo(navigationTarget: NavigationTargets, args: Bundle, flags: Int, requireResult: Boolean): Single<NavigationResult> {
            opened += navigationTarget to args
            return Single.never()
        }
        override fun finishActivity(withResult: Boolean, intentAction: ((android.content.Intent) -> Unit)?) {}
        override fun handleLink(link: Uri) = false
    }

    private fun awaitTrue(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test fun theUsersNoticesAreListedAndATappedOneIsReadAndOpensItsRecruits() {
        FirebaseApp.initializeApp(context)
        RepositoryModule.provideSettingsRepository(api, pref).loginWithEmail("jisu@example.com", "password123").blockingGet()
        val users = RepositoryModule.provideUserRepository(api, object : TransactionRunner {}, pref)
        val list = AlarmViewModel(pref, AppModule.provideAnalyticsManager(context, pref, api), users, RepositoryModule.provideAdvertisementRepository(api))

        list.onCreate()
        awaitTrue { list.userNotifications.value.isNotEmpty() }
        val notice: UserNotification = list.userNotifications.value.single()
        assertEquals("Deadline", notice.title)
        assertNull(notice.readAt)

        val row = NotificationItemViewModel(users, ToastProviderImpl(context), ContextResourceProvider(context), screen)
        row.bind(notice)
        // Category 1 (recruit deadlines) is shown in red.
        assertEquals(context.getColor(R.color.color_EF5350), row.categoryColor)
        row.onItemClicked(View(context), notice)

        assertEquals(NavigationTargets.AlarmRecruitList, opened.single().first)
        assertEquals(notice, opened.single().second.getParcelable<UserNotification>("UserNotification"))
        awaitTrue { row.read != null }
        assertNotNull(runBlocking { users.observeUserNotifications().first() }.userNotifications.single().readAt)
    }
}
