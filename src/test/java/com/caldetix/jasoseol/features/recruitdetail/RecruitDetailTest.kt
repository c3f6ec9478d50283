/*
 * Drives the posting detail screen end to end against a BackendServer, reached by signing in and
 * tapping a posting on the home feed. Server-side effects, such as favourites and new resumes, are
 * read straight from server.store under its monitor, and the test polls with AppStarter.until
 * until they show. Each button opens another screen, which the test reads back as the intent
 * captured by Screens.startedIntent. secondLater idles the main looper for a second before each
 * tap, because the screen's buttons accept only one tap a second.
 */
package com.caldetix.jasoseol.features.recruitdetail

import android.os.Looper
import android.util.Base64
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.features.channel.ChannelActivity
import com.caldetix.jasoseol.features.companyinformation.CompanyInformationActivity
import com.caldetix.jasoseol.features.inquiry.InquiryActivity
import com.caldetix.jasoseol.features.resume.ResumeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import server.ints
import start.AppStarter
import start.Screens
import start.SignIn
import java.time.Duration

/**
 * A posting tapped on the home feed after signing in through LoginActivity: its content, duties,
 * counts and deadline from the server; favourite off and on again; the Q&A dialog lists the chosen
 * field's questions and writes a resume for it; the chat preview shows the posting's channel and
 * enters it; company information and the inquiry open with the posting's ids.
 */
@RunWith(RobolectricTestRunner::class)
class RecruitDetailTest {
    @Test
    fun aPostingShowsTheServersDetailAndOpensWhatItOffers() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin()
            val detail = Screens.postingFromHome(main, "2025 new graduate recruitment")
            // The duty text arrives with the server's detail, so waiting for it means the screen
            // has been filled in.
            AppStarter.until("the posting") { AppStarter.texts(detail).contains("Software development") }
            val texts = AppStarter.texts(detail).map { it.replace('\u00A0', ' ') } // the title keeps its words together
            // The message lists every text on screen, so a failure shows what was there instead.
            listOf("Hanbit Electronics", "2025 new graduate recruitment", "Sales", "120회", "16회", "상시채용").forEach { assertTrue("$it in $texts", texts.contains(it)) }
            val web = AppStarter.views(detail.window.decorView).filterIsInstance<WebView>().first()
            // The WebView's content is set asynchronously, so the test waits for the shadow to
            // record loaded data before reading it.
            AppStarter.until("the content") { shadowOf(web).lastLoadData != null }
            // The loaded data is Base64-encoded, so it is decoded with the DEFAULT flags before
            // the posting's content is searched.
            assertTrue(String(Base64.decode(shadowOf(web).lastLoadData.data, Base64.DEFAULT)).contains("Engineering and sales positions"))

            AppStarter.tap(detail, detail.getString(R.string.recruit_favorite))
            // User 1 starts with posting 1 as a favourite, so the first tap removes it and the
            // second tap adds it back.
            AppStarter.until("the favourite removed") { 1 !in favorites(server) }
            secondLater()
            AppStarter.tap(detail, detail.getString(R.string.recruit_favorite))
            AppStarter.until("the favourite added") { 1 in favorites(server) }

            secondLater()
            AppStarter.tap(detail, detail.getString(R.string.recruit_resume_questions))
            // single() fails if zero or more than one dialog fragment is attached, so only the Q&A
            // dialog can be open at this point.
            val qna = detail.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!.window!!.decorView
            AppStarter.tap(qna, "Software engineer")
            // The expected line is the bullet, the question and the limit label, as the dialog
            // renders each question of the chosen field.
            AppStarter.until("the field's questions") { AppStarter.viewWithText(qna, "• Why do you want to join Hanbit Electronics? (제한없음)") != null }
            AppStarter.tap(qna, detail.getString(R.string.qnadialog_write_resume))
            // The server may still be writing to the store, so the read holds the store's monitor.
            // The employment id is compared as a string because the row holds it as JSON.
            AppStarter.until("the new resume") { synchronized(server.store) { server.store.table("resumes").any { it.get("employment_id")?.toString() == "11" } } }
            val resume = Screens.startedIntent()
            assertEquals(ResumeActivity::class.java.name, resume.component?.className)
            // The resume just made is the last row of the resumes table, so its id must be the one
            // passed in the intent.
            assertEquals(synchronized(server.store) { server.store.table("resumes").last().get("id").asInt }, resume.getIntExtra("resumeId", -1))

            secondLater()
            AppStarter.tap(detail, detail.getString(R.string.channel))
            AppStarter.until("the chat preview") { AppStarter.texts(detail).contains("Is the coding test online this year?") }
            secondLater()
            AppStarter.tap(detail, detail.getString(R.string.recruit_enter_channel))
            val channel = Screens.startedIntent()
            assertEquals(ChannelActivity::class.java.name, channel.component?.className)
            // The ids are read with -1 as the default, so a missing extra fails the comparison
            // instead of passing with zero.
            assertEquals(1, channel.getIntExtra("ChannelId", -1))

            secondLater()
            AppStarter.tap(detail, detail.getString(R.string.recruit_company_information))
            val company = Screens.startedIntent()
            assertEquals(CompanyInformationActivity::class.java.name, company.component?.className)
            // extras.get returns a boxed value, so the comparison with 1 holds only if the extra
            // was put as an Int.
            assertEquals(1, company.extras?.get("companyGroupId"))

            secondLater()
            AppStarter.tap(detail, detail.getString(R.string.main_menu_more))
            val menu = ShadowDialog.getLatestDialog() as AlertDialog
            // Clicking position 1 with id 1 picks the menu's second item, which leads to the
            // inquiry.
            menu.listView.performItemClick(null, 1, 1)
            val inquiry = Screens.startedIntent()
            assertEquals(InquiryActivity::class.java.name, inquiry.component?.className)
            assertEquals("recruit", inquiry.getStringExtra("InquiryType"))
            assertEquals(1, inquiry.getIntExtra("mivaVioId", -1))
            // Opening the inquiry leaves the detail screen running underneath.
            assertFalse(detail.isFinishing)
        } finally {
            server.stop()
        }
    }

    /** The detail's buttons take one tap a second: the user taps the next one a second later. */
    private fun secondLater() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * The !! fails the test if user 1 is missing from the store. The favourite ids are read under
     * the store's monitor, like every other store read in this test.
     */
    private fun favorites(server: BackendServer) = synchronized(server.store) { server.store.find("users", 1)!!.ints("favorite_employment_ids") }
}
