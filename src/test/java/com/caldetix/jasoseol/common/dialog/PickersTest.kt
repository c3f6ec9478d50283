package com.caldetix.jasoseol.common.dialog

import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.databinding.UserHistoricalInfoBinding
import app.navigation.Navigator
import com.caldetix.jasoseol.common.dialog.bottompicker.BottomPicker
import com.caldetix.jasoseol.common.dialog.datepicker.DatePicker
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.features.userinfomodification.UserHistoricalInfoFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import server.int
import server.str
import start.AppStarter
import start.SignIn

/**
 * The shared pickers hand the chosen value back to the screen that opened them: the recruit
 * calendar's month (DatePicker), the profile's gender (RxBottomPicker) and year of birth (DatePicker),
 * which the profile saves on the server.
 */
@RunWith(RobolectricTestRunner::class)
class PickersTest {

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** The window of the picker of type [T] that [activity] shows. */
    private inline fun <reified T : DialogFragment> picker(activity: FragmentActivity): View =
        activity.supportFragmentManager.all().filterIsInstance<T>().single().dialog!!.window!!.decorView

    /** Turns the first wheel of [picker] one step down, as a finger does; returns its new value. */
    private fun turnDown(picker: View): Int {
        val wheel = AppStarter.views(picker).filterIsInstance<NumberPicker>().first { it.isShown }
        wheel.scrollBy(0, wheel.height / 3)
        return wheel.value
    }

    /** Opens the recruit calendar's month picker from [main]; returns the month it showed. */
    private fun openMonthPicker(main: FragmentActivity): String {
        AppStarter.tap(main, "채용공고")
        AppStarter.tap(main, "채용 달력")
        val shown = AppStarter.texts(main).first { Regex("\\d{4}\\.\\d+").matches(it) }
        AppStarter.tap(main, shown)
        return shown
    }

    @Test
    fun pickersHandTheirValuesBackToTheScreensThatOpenThem() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin() as FragmentActivity
            val shown = openMonthPicker(main)
            val monthPicker = picker<DatePicker>(main)
            val year = turnDown(monthPicker)
            AppStarter.tap(monthPicker, main.getString(android.R.string.ok))
            AppStarter.until("the picked month on the calendar") { AppStarter.texts(main).contains("$year.${shown.substringAfter('.')}") }

            Navigator.navigate(main, NavigationTargets.UserInfoModification, bundleOf(), 0, false).subscribe()
            val profile = AppStarter.follow(main) as FragmentActivity
            val history = profile.supportFragmentManager.fragments.filterIsInstance<UserHistoricalInfoFragment>().single()
            val rows = DataBindingUtil.getBinding<UserHistoricalInfoBinding>(history.requireView())!!
            fun stored(contentId: Int) = synchronized(server.store) { server.store.table("specs").firstOrNull { it.int("user_id") == 1 && it.int("content_id") == contentId }?.str("content") }

            rows.genderLayout.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            AppStarter.tap(picker<BottomPicker>(profile), "여성")
            AppStarter.until("the gender saved") { stored(2) == "0" }
            assertTrue(AppStarter.texts(profile).contains("여성"))

            rows.birthLayout.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val birthPicker = picker<DatePicker>(profile)
            val born = turnDown(birthPicker)
            AppStarter.tap(birthPicker, main.getString(android.R.string.ok))
            AppStarter.until("the year of birth saved") { stored(1) == "$born." }
            assertTrue(AppStarter.texts(profile).contains("$born"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun aDatePickerOpenWhenItsScreenIsRebuiltClosesItself() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin() as FragmentActivity
            openMonthPicker(main)
            picker<DatePicker>(main)
            // A rebuilt picker has no one to hand its pick to, so it must not stay open.
            val rebuilt = AppStarter.controller(main).recreate().get() as FragmentActivity
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(rebuilt.supportFragmentManager.all().filterIsInstance<DatePicker>().none { it.dialog?.isShowing == true })
        } finally {
            server.stop()
        }
    }
}
