/*
 * Checks where the home tab's app bar leads and what a forced password update does at sign-in.
 * opened() empties the queue of started activities, taps the icon, idles and returns the next
 * intent, so each assertion sees only its own tap's intent. The second test edits the signed-in
 * user's row in the server store before login, and that flag alone changes the first screen.
 */
package com.caldetix.jasoseol.features.main.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.features.account.changepassword.ChangePasswordActivity
import com.caldetix.jasoseol.features.alarm.alarm.AlarmActivity
import com.caldetix.jasoseol.features.main.MainActivity
import com.caldetix.jasoseol.features.searchrecruit.SearchRecruitActivity
import com.caldetix.jasoseol.features.setting.SettingActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import start.SignIn

/** The home tab's app bar (alarm, search, settings), and the change-password screen HomeViewModel opens. */
@RunWith(RobolectricTestRunner::class)
class HomeAppBarTest {
    /**
     * Returns the intent started by tapping the app bar entry named word, failing if that tap
     * started nothing.
     */
    private fun opened(main: Activity, word: String): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedActivity removes one intent per call, so this loop discards intents from
        // earlier steps; without it the sign-in's own starts could be returned.
        while (app.nextStartedActivity != null) Unit
        // Icons are matched by content description first; if none matches, a visible text equal to
        // word is tapped instead.
        val icon = HomeFeed.find(main.window.decorView) { it.contentDescription?.toString() == word }
        if (icon != null) HomeFeed.tap(icon) else HomeFeed.tap(main.window.decorView, word)
        // Half a second on the main looper lets the click's handler run and start its activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return checkNotNull(app.nextStartedActivity) { "$word opened nothing" }
    }

    @Test
    fun appBarIconsOpenAlarmsSearchAndSettings() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin()
            // With need_password_update unset, sign-in lands on the main screen rather than the
            // change-password one.
            assertEquals(MainActivity::class.java, main.javaClass)
            assertEquals(AlarmActivity::class.java.name, opened(main, main.getString(R.string.home_app_bar_alarm)).component?.className)
            assertEquals(SearchRecruitActivity::class.java.name, opened(main, main.getString(R.string.home_app_bar_search)).component?.className)
            assertEquals(SettingActivity::class.java.name, opened(main, main.getString(R.string.home_app_bar_setting)).component?.className)
        } finally {
            server.stop()
        }
    }

    @Test
    fun userWhosePasswordMustBeUpdatedIsOfferedTheChangePasswordScreen() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            // The flag is added to the SignIn.EMAIL user's row before login, so the login response
            // already carries it.
            server.store.table("users").first { it.get("email").asString == SignIn.EMAIL }.addProperty("need_password_update", true)
            val screen = SignIn.throughLogin()
            assertEquals(ChangePasswordActivity::class.java, screen.javaClass)
            // The "optional" extra arrives true; its default here is false, so a missing extra
            // fails the check.
            assertTrue(screen.intent.getBooleanExtra("optional", false))
        } finally {
            server.stop()
        }
    }
}
