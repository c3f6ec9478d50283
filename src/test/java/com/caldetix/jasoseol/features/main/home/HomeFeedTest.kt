/*
 * Runs the home tab end to end under Robolectric against a local BackendServer. Each test starts
 * the server, signs in through the login screen, and reads the rendered texts of feed rows, which
 * HomeFeed finds by their section model type. The first test also captures stderr for the whole
 * run, so binding lookup errors can be checked afterwards. It then edits a stored row, fires the
 * swipe-refresh listener and idles the main looper until the change appears. Both tests use the
 * same fixed ports, so each one stops its server in finally before the next can start.
 */
package com.caldetix.jasoseol.features.main.home

import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.caldetix.jasoseol.core.model.model.BurningChats
import com.caldetix.jasoseol.core.model.model.CompanyStories
import com.caldetix.jasoseol.core.model.model.Datalabs
import com.caldetix.jasoseol.core.model.model.EndSoonEmployments
import com.caldetix.jasoseol.core.model.model.PremiumCompanyGroups
import com.caldetix.jasoseol.core.model.model.RecentEmployments
import com.caldetix.jasoseol.core.model.model.SectionRecommendedEmployments
import com.caldetix.jasoseol.core.model.model.TopDutyEmployments
import com.caldetix.jasoseol.core.model.model.Banners
import com.caldetix.jasoseol.features.main.home.model.HomeCompanyCurationItems
import com.caldetix.jasoseol.features.main.home.model.HomeTrainingBanners
import com.caldetix.jasoseol.features.main.home.model.LineBanners
import com.google.gson.JsonNull
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import start.AppStarter
import start.SignIn

/**
 * The home tab after a sign-in through LoginActivity: each section HomeViewModel loads shows the
 * server's data, with the user's name in the tailored postings' greeting; pulling the feed down
 * loads it again.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    @Test
    fun eachSectionShowsTheServersDataAndPullToRefreshReloadsIt() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        // Kept so finally can restore the real stream and replay what was captured.
        val stderr = System.err
        val printed = ByteArrayOutputStream()
        try {
            // Autoflush makes each printed line land in the buffer before the
            // NoSuchElementException check reads it.
            System.setErr(PrintStream(printed, true))
            // Sign-in comes after the server starts, because the login and the first feed load
            // both call it.
            val main = SignIn.throughLogin()
            // Lists the texts of the row bound to the section whose model has the given type.
            fun rowTexts(type: Class<*>) = HomeFeed.texts(HomeFeed.row(main, type))

            // The greeting line carries the signed-in user's name, so this also checks that the
            // login's user reaches the home screen.
            assertTrue(rowTexts(SectionRecommendedEmployments::class.java).containsAll(listOf("Jisu Kim님을 위한 맞춤 공고", "Mobility software engineers")))
            assertTrue(rowTexts(Banners::class.java).contains("Career fair"))
            // six postings in six slots, each with its resume count (an empty slot shows nothing)
            assertEquals(6, rowTexts(EndSoonEmployments::class.java).filter { it.startsWith("자소서") && it != "자소서 null" }.size)
            assertTrue(rowTexts(EndSoonEmployments::class.java).containsAll(listOf("Gaon Logistics", "Nuri Telecom", "Dasom Bank", "Saebyeok Motors")))
            assertTrue(rowTexts(RecentEmployments::class.java).contains("Customer care interns"))
            assertTrue(rowTexts(TopDutyEmployments::class.java).containsAll(listOf("Software development", "Embedded software")))
            assertTrue(rowTexts(BurningChats::class.java).containsAll(listOf("Hanbit Electronics 2025", "Has anyone heard back about the document screening?")))
            assertTrue(rowTexts(PremiumCompanyGroups::class.java).contains("We value curiosity."))
            assertTrue(rowTexts(HomeCompanyCurationItems::class.java).containsAll(listOf("Chip makers hiring now", "Mobility picks", "Banks with open roles")))
            assertTrue(rowTexts(CompanyStories::class.java).contains("A day in the chip lab"))
            assertTrue(rowTexts(Datalabs::class.java).containsAll(listOf("Hanbit Electronics", "850점")))
            // rows of pictures: the line banners and the training banner the server holds
            val sections = HomeFeed.sections(main)
            // Compares the ids in order, so a change in the line banners' order fails as well as a
            // missing one.
            assertEquals(listOf(1202, 1203), sections.filterIsInstance<LineBanners>().single().banners.map { it.id })
            assertEquals(listOf(1), sections.filterIsInstance<HomeTrainingBanners>().single().trainingBanners.map { it.id })
            // the notice bar over the feed
            assertTrue(AppStarter.texts(main).contains("Set your duties for better picks"))
            // each bound property finds its binding id (the recommended rows' isTagsShow and the curation row's symbol list printed NoSuchElementException)
            assertFalse(printed.toString().contains("NoSuchElementException"))

            // Only the server's copy changes, so the new title can reach the screen only through a
            // fresh fetch.
            server.store.table("company_stories").first { it.get("id").asInt == 1 }.addProperty("title", "A night in the chip lab")
            val refresh = HomeFeed.find(main.window.decorView) { it is SwipeRefreshLayout } as SwipeRefreshLayout
            // Reads the private mListener field by reflection and calls the registered listener
            // directly, as a finished pull gesture would.
            val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            // Caps the wait at fifteen seconds, so a reload that never arrives ends the loop and
            // fails the assertion below.
            val deadline = System.nanoTime() + Duration.ofSeconds(15).toNanos()
            while (HomeFeed.sections(main).filterIsInstance<CompanyStories>().single().companyStories.first().title != "A night in the chip lab" && System.nanoTime() < deadline) {
                // Advances the paused main looper in 100 ms steps, so posted responses and list
                // updates run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            assertTrue(rowTexts(CompanyStories::class.java).contains("A night in the chip lab"))
        } finally {
            System.setErr(stderr)
            // Replays the captured output, so the log still shows after a failure.
            stderr.print(printed.toString())
            server.stop()
        }
    }

    @Test
    fun aPostingWithoutADeadlineShowsAmongTheTailoredPostings() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            // an always-open posting: the server holds no end time for it
            server.store.table("employment_companies").first { it.get("id").asInt == 2 }.add("end_time", JsonNull.INSTANCE)
            // Signs in only after the change, so the first feed load already sees the null end
            // time.
            val main = SignIn.throughLogin()
            // Passes only if the posting with no end time still renders rather than being dropped
            // or breaking its row.
            assertTrue(HomeFeed.texts(HomeFeed.row(main, SectionRecommendedEmployments::class.java)).contains("Mobility software engineers"))
        } finally {
            server.stop()
        }
    }
}
