/*
 * Checks the alarm settings screen and the favorite flow against a backend started for the test.
 * The screen must request POST_NOTIFICATIONS on opening. Its switches must reflect the server's
 * alarm_setting object, both on first open and on a fresh reopen, and each tap must change that
 * object on the server. With system notifications disabled through the shadow NotificationManager,
 * re-adding a favorite posting opens a dialog. Its turn-on button starts the app notification
 * settings for a result. Once notifications are enabled and that result is delivered, the server's
 * schedule flag is true again.
 */
package com.caldetix.jasoseol.features.alarmsetting

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.FilterOptionBinding
import com.caldetix.jasoseol.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import server.bool
import start.AppStarter
import start.Shown
import start.SignIn

/**
 * Alarm settings from the settings screen: the screen asks for the notification permission, its
 * switches show the server's settings and a tap changes one there. With the system's notifications
 * off, adding a favorite posting asks through AlarmSettingDialogFragment; "turn on" opens the
 * system's settings and, once notifications are on, the schedule alarm is switched on on the server.
 */
@RunWith(RobolectricTestRunner::class)
class AlarmSettingTest {
    /**
     * Finds the view showing label and casts it. A label on a view that is not a CompoundButton
     * throws ClassCastException.
     */
    private fun switch(activity: Activity, label: String) = AppStarter.viewWithText(activity.window.decorView, label) as CompoundButton

    /**
     * Depth-first: checks the view's own binding against type, then searches the children in
     * order. It returns the first match, or null when none of the tree carries such a binding.
     */
    private fun <T : ViewDataBinding> bindingIn(v: View, type: Class<T>): T? =
        DataBindingUtil.getBinding<ViewDataBinding>(v)?.takeIf(type::isInstance)?.let(type::cast)
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { bindingIn(g.getChildAt(it), type) } }

    @Test fun switchesLoadAndSaveOnTheServerAndTheFavoriteDialogTurnsNotificationsOn() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin()
            // A lambda, so every call rereads the users row and sees the state after the latest
            // tap.
            val alarmSetting = { server.store.table("users").first().getAsJsonObject("alarm_setting") }
            Shown.homeBar(main).bottomLayout.performClick()
            val settings = AppStarter.follow(main)
            AppStarter.tap(settings, settings.getString(R.string.setting_alarm))
            val screen = AppStarter.follow(settings)
            assertEquals(AlarmSettingActivity::class.java, screen.javaClass)
            assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(screen).lastRequestedPermission.requestedPermissions)
            // No toast containing that consent text may appear on opening. The same check runs
            // again after the reopen.
            assertTrue(Shown.toast().none { "마케팅 정보 수신 동의" in it })

            val schedule = "관심 공고 일정 알림"
            assertTrue(switch(screen, schedule).isChecked)
            AppStarter.tap(screen, schedule)
            AppStarter.follow(screen)
            // After the tap and follow, the switch and the server both read false, and the chat
            // flag is left true.
            assertFalse(switch(screen, schedule).isChecked)
            assertFalse(alarmSetting().bool("schedule"))
            assertTrue(alarmSetting().bool("chat"))

            // Opened again, the screen's switches still reach the server.
            screen.onBackPressed()
            // Pausing, stopping and destroying the first screen makes the next tap open a new
            // instance. Its unchecked schedule switch must therefore come from the server.
            AppStarter.controller(screen).pause().stop().destroy()
            AppStarter.tap(settings, settings.getString(R.string.setting_alarm))
            val again = AppStarter.follow(settings)
            assertFalse(switch(again, schedule).isChecked)
            AppStarter.tap(again, "채팅 알림")
            AppStarter.follow(again)
            assertFalse(alarmSetting().bool("chat"))
            assertTrue(Shown.toast().none { "마케팅 정보 수신 동의" in it })
            again.finish()
            settings.finish()

            // The seed's first posting is a favorite already: taking it off and adding it again asks.
            val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            // Notifications are switched off only now, so the settings checks above ran with them
            // enabled.
            notifications.setNotificationsEnabled(false)
            Shown.homeBar(main).rightIcon.performClick()
            val alarms = AppStarter.follow(main)
            AppStarter.tap(alarms, "Deadline")
            val postings = AppStarter.follow(alarms)
            val favorite = checkNotNull(bindingIn(postings.window.decorView, FilterOptionBinding::class.java)).checkIcon
            favorite.performClick()
            Shown.pause()
            // The first click removes the seed favorite and the second adds it back; only the add
            // asks through the dialog.
            favorite.performClick()
            AppStarter.follow(postings)
            assertTrue(Shown.dialog().contains(postings.getString(R.string.title_alaram_setting_add_favorite)))

            Shown.tapInDialog(postings.getString(R.string.alarm_setting_dialog_turn_on))
            // nextStartedActivityForResult takes the intent that the turn-on button started for a
            // result.
            val systemSettings = checkNotNull(shadowOf(postings).nextStartedActivityForResult)
            assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", systemSettings.intent.action)
            notifications.setNotificationsEnabled(true)
            // Notifications are enabled before the result is delivered. The result is
            // RESULT_CANCELED, yet the schedule flag is expected true after it.
            shadowOf(postings).receiveResult(systemSettings.intent, Activity.RESULT_CANCELED, null)
            AppStarter.follow(postings)
            assertTrue(alarmSetting().bool("schedule"))
        } finally {
            server.stop()
        }
    }
}
