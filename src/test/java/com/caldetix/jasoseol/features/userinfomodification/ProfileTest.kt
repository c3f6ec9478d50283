/*
 * Drives the profile screen end to end against a local backend. One test signs in, opens settings
 * from the home bar and enters the profile, then edits the history and the interests. After each
 * step it checks that the change landed in the server's store tables before moving on. The other
 * test seeds the store before sign-in and checks which education group is displayed. Both tests
 * start the backend on fixed ports and stop it in finally, so a failed assertion still frees the
 * ports.
 */
package com.caldetix.jasoseol.features.userinfomodification

import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.features.main.MainActivity
import com.caldetix.jasoseol.features.searchinterestcompany.SearchInterestCompanyActivity
import com.caldetix.jasoseol.features.userdutymodification.UserDutyModificationActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import server.int
import server.put
import server.str
import start.AppStarter
import start.Shown
import start.SignIn

/**
 * The profile screen, opened from the settings screen's server-given menu: the history page shows
 * the stored education and saves a picked experience type; the interest page leads to the duty screen,
 * whose saved duties the home feed's recommendations follow, and to the company search, whose
 * picked company is saved.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @Test fun historyAndInterestsAreEditedOnTheServerAndTheHomeFeedFollowsTheDuties() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin()
            Shown.homeBar(main).bottomLayout.performClick()
            val settings = AppStarter.follow(main)
            AppStarter.tap(settings, "내 정보 수정")
            val profile = AppStarter.follow(settings)
            assertEquals(UserInfoModificationActivity::class.java, profile.javaClass)
            assertTrue(AppStarter.texts(profile).containsAll(listOf("대학교 졸업", "Seoul University", "Computer science", "2018년 3월", "2024년 2월", "여성")))
            // Reads under the store's lock because the server's threads write to it. It returns
            // user 1's rows for one content id, so the singleOrNull calls below give null both
            // when nothing is saved yet and when a duplicate row appears.
            val specs = { contentId: Int -> synchronized(server.store) { server.store.table("specs").filter { it.int("user_id") == 1 && it.int("content_id") == contentId } } }

            AppStarter.tap(profile, profile.getString(R.string.profile_career_type))
            Shown.tapInDialog(profile.getString(R.string.intern))
            // The save happens asynchronously, so the store is polled with until rather than
            // asserted right after the dialog tap.
            AppStarter.until("the experience saved") { specs(111).singleOrNull()?.str("content") == profile.getString(R.string.intern) }
            assertTrue(AppStarter.texts(profile).contains(profile.getString(R.string.intern)))

            AppStarter.tap(profile, profile.getString(R.string.user_info_tab_interest))
            AppStarter.follow(profile)
            AppStarter.tap(profile, profile.getString(R.string.user_interest_duty_label))
            val duties = AppStarter.follow(profile)
            assertEquals(UserDutyModificationActivity::class.java, duties.javaClass)
            AppStarter.tap(duties, "Finance")
            AppStarter.follow(duties)
            AppStarter.tap(duties, "Financial planning")
            Shown.pause()
            AppStarter.tap(duties, duties.getString(R.string.user_duty_modification_save))
            // The duty screen is finishing only once its save is done, so the store is read after
            // this wait, not before.
            AppStarter.until("the duties saved") { duties.isFinishing }
            // Picking Finance and then Financial planning must leave exactly one duty group row
            // for user 1, id 7. A leftover earlier group or a duplicate row fails this list
            // equality.
            assertEquals(listOf(7), server.store.table("user_duty_groups").filter { it.int("user_id") == 1 }.map { it.int("duty_group_id") })
            // Passes the duty screen's result back to profile before any further taps are made on
            // profile.
            AppStarter.returnResult(duties, profile)

            Shown.pause()
            AppStarter.tap(profile, profile.getString(R.string.user_interest_company_label))
            val companies = AppStarter.follow(profile)
            assertEquals(SearchInterestCompanyActivity::class.java, companies.javaClass)
            SignIn.fill(companies, companies.getString(R.string.search_interest_company_hint), "Dasom")
            AppStarter.until("the companies found") { "Dasom Bank" in AppStarter.texts(companies) }
            AppStarter.tap(companies, "Dasom Bank")
            // Picking a company in the search saves it at once as user 1's content 115, before the
            // confirm tap.
            AppStarter.until("the company saved") { specs(115).singleOrNull()?.str("content") == "Dasom Bank" }
            Shown.pause()
            AppStarter.tap(companies, companies.getString(R.string.search_interest_company_confirm))
            AppStarter.returnResult(companies, profile)
            // With one duty and one company saved, two labels on the profile show the count format
            // filled with 1.
            assertEquals(2, AppStarter.texts(profile).count { it == profile.getString(R.string.interest_count_format, 1) })

            // The home feed recommends the postings of the new duty (Finance: the bank's).
            val home = AppStarter.launch()
            assertEquals(MainActivity::class.java, home.javaClass)
            // A single recommendation row for user 1, naming company 3, is expected after home
            // launches.
            assertEquals(listOf(3), server.store.table("recommended_employments").filter { it.int("user_id") == 1 }.map { it.int("employment_company_id") })
        } finally {
            server.stop()
        }
    }

    @Test fun withoutAFinalGraduationTheBachelorGroupThatStartedLastIsShown() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            // Seeding happens under the store's lock and before sign-in, so the profile loads the
            // changed rows. It removes user 1's content 104 row and adds four rows with number 1
            // and ids 114, 118, 112 and 113, so they don't collide with existing ids.
            synchronized(server.store) {
                val specs = server.store.table("specs")
                specs.removeIf { it.int("user_id") == 1 && it.int("content_id") == 104 }
                mapOf(14 to "Busan University", 18 to "Economics", 12 to "2014.11", 13 to "2018.2").forEach { (contentId, content) ->
                    specs += JsonObject().put("id", 100 + contentId).put("user_id", 1).put("category", 2).put("content_id", contentId).put("number", 1).put("content", content)
                }
            }
            val main = SignIn.throughLogin()
            Shown.homeBar(main).bottomLayout.performClick()
            val settings = AppStarter.follow(main)
            AppStarter.tap(settings, "내 정보 수정")
            val texts = AppStarter.texts(AppStarter.follow(settings))
            // The profile shows only one of the two groups: Seoul University's stays and Busan
            // University's is absent.
            assertTrue(texts.containsAll(listOf("Seoul University", "2018년 3월")))
            assertFalse("Busan University" in texts)
        } finally {
            server.stop()
        }
    }
}
