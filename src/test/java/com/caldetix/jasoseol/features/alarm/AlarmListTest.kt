/*
 * Signs in, opens the alarm list from the home bar's right icon, and checks that the seed user's
 * notification titles are listed. The test then taps two of them. The recruit-type one opens
 * AlarmRecruitListActivity and sets read_at on its server row. The web-type one opens
 * AlarmWebViewActivity with its page's text.
 */
package com.caldetix.jasoseol.features.alarm

import com.caldetix.jasoseol.features.alarm.alarm.AlarmActivity
import com.caldetix.jasoseol.features.alarm.alarm.AlarmWebViewActivity
import com.caldetix.jasoseol.features.alarm.recruitlist.AlarmRecruitListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import server.str
import start.AppStarter
import start.Shown
import start.SignIn

/**
 * The alarm icon of the home app bar lists the seed user's notifications; a tap marks one read on
 * the server and opens what its content type names: a recruit alarm its postings, a web alarm its page.
 */
@RunWith(RobolectricTestRunner::class)
class AlarmListTest {
    @Test fun theUsersAlarmsAreListedAndATapReadsAndOpensEachByItsType() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin()
            Shown.homeBar(main).rightIcon.performClick()
            val alarms = AppStarter.follow(main)
            assertEquals(AlarmActivity::class.java, alarms.javaClass)
            assertTrue(AppStarter.texts(alarms).containsAll(listOf("Deadline", "Hanbit Electronics closes soon", "Spring update")))
            // The row is kept as an object; read_at is null before the tap. The later
            // assertNotNull reads this same object, so the server's update is expected to land in
            // it.
            val deadline = server.store.table("user_notifications").first { it.str("title") == "Deadline" }
            assertNull(deadline.str("read_at"))

            AppStarter.tap(alarms, "Deadline")
            val postings = AppStarter.follow(alarms)
            assertEquals(AlarmRecruitListActivity::class.java, postings.javaClass)
            assertTrue(AppStarter.texts(postings).containsAll(listOf("Hanbit Electronics closes soon", "Hanbit Electronics")))
            assertNotNull(deadline.str("read_at"))
            // Closing the postings returns control to the alarm list, so the next tap and follow
            // act on it.
            postings.finish()

            AppStarter.tap(alarms, "Spring update")
            val page = AppStarter.follow(alarms)
            assertEquals(AlarmWebViewActivity::class.java, page.javaClass)
            assertTrue(AppStarter.texts(page).contains("What changes in the spring update"))
        } finally {
            server.stop()
        }
    }
}
