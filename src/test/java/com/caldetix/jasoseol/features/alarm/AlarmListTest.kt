package com.caldetix.jasoseol.features.alarm

import android.view.View
import app.di.AppModule
import app.notification.NotificationItemViewModel
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.UserNotification
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.features.FeatureBackendTest
import com.caldetix.jasoseol.features.alarm.alarm.AlarmViewModel
import com.caldetix.jasoseol.newer.utils.provider.impl.ToastProviderImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import repository.di.RepositoryModule
import resource.ContextResourceProvider

/** Seed user jisu has one unread deadline notice. */
class AlarmListTest : FeatureBackendTest() {
    @Test fun theUsersNoticesAreListedAndATappedOneIsReadAndOpensItsRecruits() {
        signIn("jisu@example.com", "password123")
        val users = userRepository()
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
