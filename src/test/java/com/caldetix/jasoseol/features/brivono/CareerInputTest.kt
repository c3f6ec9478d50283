/*
 * Walks the career input that opens from a posting's detail, against a backend started for each
 * test. The full test taps through the three steps. It picks the total career in a dialog, picks
 * companies with pick, which drives SearchCompanyActivity until the wanted name is listed, and
 * picks duties on a separate screen. It then checks the specs, company_group_ids and
 * temporary_events rows on the server and that the detail is back on screen. The second test stops
 * at step two and checks that its next button is not clickable.
 */
package com.caldetix.jasoseol.features.brivono

import android.app.Activity
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.features.recruitdetail.RecruitActivity
import com.caldetix.jasoseol.features.searchcompany.SearchCompanyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import server.ints
import start.AppStarter
import start.Screens
import start.Shown
import start.SignIn

/**
 * The career input that a posting's detail asks for on a first visit, tapped through its three steps:
 * the career type; the total career (its picker), the recent company and the duties; an interest
 * company. Both companies are found by typing in SearchCompanyActivity, which lists the server's
 * matches and hands the tapped one back. The answers reach the server as the user's specs and interest
 * companies, the detail records when the input was made, and the posting shows again.
 */
@RunWith(RobolectricTestRunner::class)
class CareerInputTest {
    @Test
    fun theAnswersReachTheServerAndTheDetailGoesOn() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin()
            // With keepCareerInput the detail goes on to the career input, which follow returns as
            // BrivoNoActivity.
            val detail = Screens.postingFromHome(main, "2025 new graduate recruitment", keepCareerInput = true)
            val career = AppStarter.follow(detail) as BrivoNoActivity
            AppStarter.tap(career, career.getString(R.string.brivono_career))
            Shown.pause()
            AppStarter.tap(career, career.getString(R.string.brivono_next))
            Shown.pause()

            AppStarter.tap(career, career.getString(R.string.brivono_step2_total_career))
            Shown.pause()
            Shown.tapInDialog(career.getString(android.R.string.ok)) // the picker's first value, 1
            Shown.pause()
            AppStarter.tap(career, career.getString(R.string.brivono_step2_recent_company))
            // "Han" must list the first company and must not list the other. The later bank query
            // checks the reverse, so each search result is shown to be filtered.
            pick(career, "Han", "Hanbit Electronics", notListed = "Dasom Bank")
            val next = AppStarter.viewWithText(career.window.decorView, career.getString(R.string.brivono_next))!!
            // Even with the total career and the company given, next stays unclickable until
            // duties are saved.
            assertFalse("next before a duty is chosen", next.isClickable)
            AppStarter.tap(career, career.getString(R.string.brivono_step2_duty))
            val duty = AppStarter.follow(career)
            AppStarter.tap(duty, "Software development")
            Shown.pause()
            AppStarter.tap(duty, "Backend development")
            Shown.pause()
            // Two duties are selected before saving. The save finishes the duty screen, which the
            // following follow returns through.
            AppStarter.tap(duty, duty.getString(R.string.career_duty_save))
            AppStarter.follow(duty)
            Shown.pause()
            AppStarter.tap(career, career.getString(R.string.brivono_next))
            Shown.pause()

            AppStarter.tap(career, career.getString(R.string.brivono_step3_company_1))
            pick(career, "bank", "Dasom Bank", notListed = "Hanbit Electronics")
            AppStarter.tap(career, career.getString(R.string.brivono_confirm))
            val back = AppStarter.follow(career)
            assertTrue(Shown.toast().contains(career.getString(R.string.career_input_saved)))

            // Reads under the store's monitor, so the backend cannot change the tables between the
            // separate reads.
            synchronized(server.store) {
                // Only the four content ids 111 to 114 of user 1 are taken; the map then pins each
                // id to the answer given at its step.
                val specs = server.store.table("specs").filter { it.get("user_id").asInt == 1 && it.get("content_id").asInt in 111..114 }
                assertEquals(
                    mapOf(111 to career.getString(R.string.brivono_career), 112 to "1", 113 to "Hanbit Electronics", 114 to "4"),
                    specs.associate { it.get("content_id").asInt to it.get("content").asString },
                )
                // The interest company chosen in step three becomes the single entry of the user's
                // company_group_ids.
                assertEquals(listOf(3), server.store.find("users", 1)!!.ints("company_group_ids"))
                // The detail's record of the input is a temporary_events row of user 1 with this
                // category.
                assertTrue(server.store.table("temporary_events").any { it.get("user_id").asInt == 1 && it.get("category").asString == "last_career_level_updated_at" })
            }
            // follow after confirm returns the detail, which must still be open and show a chosen
            // duty.
            assertTrue(back is RecruitActivity && !back.isFinishing && AppStarter.texts(back).contains("Software development"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun stepTwosNextTakesNoTapUntilItIsAnswered() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin()
            val detail = Screens.postingFromHome(main, "2025 new graduate recruitment", keepCareerInput = true)
            val career = AppStarter.follow(detail) as BrivoNoActivity
            AppStarter.tap(career, career.getString(R.string.brivono_career))
            Shown.pause()
            AppStarter.tap(career, career.getString(R.string.brivono_next))
            Shown.pause()
            assertTrue(AppStarter.texts(career).contains(career.getString(R.string.brivono_step2_total_career)))
            val next = AppStarter.viewWithText(career.window.decorView, career.getString(R.string.brivono_next))!!
            // Only the career type was answered before reaching step two, so next must not take
            // taps.
            assertFalse("next before the total career, company and duties are given", next.isClickable)
        } finally {
            server.stop()
        }
    }

    /** In the company search [from] opened: types [query], sees [name] listed (not [notListed]) and taps it. */
    private fun pick(from: Activity, query: String, name: String, notListed: String) {
        val search = AppStarter.follow(from) as SearchCompanyActivity
        Screens.editText(search).setText(query)
        // Search results arrive asynchronously, so the test waits for the name before checking
        // that the other company is absent.
        AppStarter.until("$name listed") { AppStarter.texts(search).contains(name) }
        assertFalse(AppStarter.texts(search).contains(notListed))
        AppStarter.tap(search, name)
        // Tapping a result finishes the search and hands the company back to from; the pause lets
        // from update.
        AppStarter.follow(search)
        Shown.pause()
    }
}
