package com.caldetix.jasoseol.features.main.dialog

import android.Manifest
import android.os.Looper
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.BannerImage
import com.caldetix.jasoseol.features.main.dialog.adbottomsheet.AdBottomSheetDialogFragment
import com.caldetix.jasoseol.features.main.dialog.close.ClosingDialogFragment
import com.caldetix.jasoseol.features.main.dialog.mainpopup.MainPopUpBannerDialogFragment
import com.caldetix.jasoseol.features.main.home.HomeFeed
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import start.AppStarter
import start.SignIn

/**
 * The main screen's dialogs: the pop-up banners (the server's and the pop-up ad placement's) with
 * "don't show today", the closing dialog on back from the home tab, and the ad bottom sheet the
 * recruit tab shows.
 */
@RunWith(RobolectricTestRunner::class)
class MainDialogsTest {
    private fun FragmentActivity.dialog(tag: String, within: Duration = Duration.ofSeconds(10)): DialogFragment? {
        val deadline = System.nanoTime() + within.toNanos()
        while (System.nanoTime() < deadline) {
            (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.takeIf { it.dialog?.isShowing == true }?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return null
    }

    @Test
    fun popUpClosingAndAdSheetDialogsShowTheirBanners() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            // the user has allowed notifications before (the main screen asks for them first)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            val main = SignIn.throughLogin() as FragmentActivity

            val popUp = checkNotNull(main.dialog("MainPopUpBannerDialogFragment")) { "no pop-up banners" }
            @Suppress("DEPRECATION")
            val shown = popUp.requireArguments().getParcelableArrayList<BannerImage>("banner_images")!!
            assertEquals(listOf(1204, 2004), shown.map { it.id }.sorted())

            // back on the home tab, two seconds after the start: the closing dialog with one of the banners
            main.onBackPressedDispatcher.onBackPressed()
            val closing = checkNotNull(main.dialog("ClosingDialogFragment")) { "no closing dialog" }
            assertTrue(closing is ClosingDialogFragment)
            closing.dismiss()

            HomeFeed.tap(popUp.dialog!!.window!!.decorView, main.getString(R.string.main_popup_no_show_today))
            assertNull(main.dialog("MainPopUpBannerDialogFragment", Duration.ofSeconds(1)))

            // the app started again the same day shows no pop-up
            val again = AppStarter.launch() as FragmentActivity
            assertNull(again.dialog("MainPopUpBannerDialogFragment", Duration.ofSeconds(5)))

            // the recruit tab shows the recommended ads that carry a link
            HomeFeed.tap(again.window.decorView, again.getString(R.string.main_tab_recruit))
            val sheet = checkNotNull(again.dialog("AdBottomSheetDialogFragment")) { "no ad bottom sheet" } as AdBottomSheetDialogFragment
            assertEquals(listOf(1205), sheet.adapter.getItems().map { it.id })
            HomeFeed.tap(sheet.dialog!!.window!!.decorView, again.getString(R.string.main_close))
            assertNull(again.dialog("AdBottomSheetDialogFragment", Duration.ofSeconds(1)))
        } finally {
            server.stop()
        }
    }
}
