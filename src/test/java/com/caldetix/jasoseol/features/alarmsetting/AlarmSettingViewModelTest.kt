package com.caldetix.jasoseol.features.alarmsetting

import androidx.core.app.NotificationManagerCompat
import com.caldetix.jasoseol.features.FeatureBackendTest
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager
import com.caldetix.jasoseol.newer.utils.provider.impl.ToastProviderImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import repository.di.RepositoryModule
import resource.ContextResourceProvider

class AlarmSettingViewModelTest : FeatureBackendTest() {
    @Test fun switchesShowTheServersSettingsAndEachTapChangesItThere() {
        signUp("alarm.user@example.com")
        val users = userRepository()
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
