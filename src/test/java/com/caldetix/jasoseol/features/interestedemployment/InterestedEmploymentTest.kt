package com.caldetix.jasoseol.features.interestedemployment

import android.Manifest
import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import server.ints
import start.AppStarter
import start.Shown
import start.SignIn

/**
 * The interested companies screen, opened from the settings screen's server-given menu: the
 * server's recommended companies as chips; a tapped chip joins the selected ones and the save button counts them; saving stores
 * the user's interested companies on the server and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class InterestedEmploymentTest {
    @Test
    fun aChosenRecommendedCompanyIsSavedAsTheUsersInterest() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin()
            shadowOf(main.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS) // the user allows notifications
            Shown.homeBar(main).bottomLayout.performClick()
            val settings = AppStarter.follow(main)
            AppStarter.tap(settings, "관심 기업 고르기")
            val screen = AppStarter.follow(settings) as InterestedEmploymentActivity
            AppStarter.until("the recommended companies") { AppStarter.texts(screen).containsAll(listOf("Hanbit Electronics", "Saebyeok Motors", "0개 저장하기")) }
            assertTrue("Dasom Bank" !in AppStarter.texts(screen)) // not recommended

            AppStarter.tap(screen, "Saebyeok Motors")
            assertEquals(listOf("1", "Saebyeok Motors", "Hanbit Electronics", "Saebyeok Motors", "1개 저장하기"), AppStarter.texts(screen))
            AppStarter.tap(screen, "1개 저장하기")
            AppStarter.until("the saved interest") { synchronized(server.store) { server.store.find("users", 1)!!.ints("company_group_ids") } == listOf(2) }
            AppStarter.until("the screen closed") { screen.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        } finally {
            server.stop()
        }
    }
}
