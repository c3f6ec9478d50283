/*
 * Walks the home feed section by section, tapping one item in each and checking the activity it
 * starts and the extras it passes. Each section is scrolled into view with HomeFeed.row first,
 * because the taps look for views that are laid out and shown. opened() empties the application's
 * queue of started activities before a tap, so the intent it returns comes from that tap alone.
 * Screens that are entered rather than only started are reached with AppStarter.follow. The test
 * closes by switching to the chat tab and scrolling its lists until the survey card appears. One
 * backend server backs the whole run and is stopped in finally.
 */
package com.caldetix.jasoseol.features.main.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.core.model.model.BannerImage
import com.caldetix.jasoseol.core.model.model.Banners
import com.caldetix.jasoseol.core.model.model.BannerImages
import com.caldetix.jasoseol.core.model.model.BurningChats
import com.caldetix.jasoseol.core.model.model.PremiumCompanyGroups
import com.caldetix.jasoseol.core.model.model.SectionRecommendedEmployments
import com.caldetix.jasoseol.features.channel.ChannelActivity
import com.caldetix.jasoseol.features.companyinformation.CompanyInformationActivity
import com.caldetix.jasoseol.features.main.home.model.HomeCompanyCurationItems
import com.caldetix.jasoseol.features.main.home.model.HomeTrainingBanners
import com.caldetix.jasoseol.features.morecontent.MoreContentActivity
import com.caldetix.jasoseol.features.moreswipeablecontents.MoreSwipeableContentsActivity
import com.caldetix.jasoseol.features.recruitdetail.RecruitActivity
import com.caldetix.jasoseol.features.survey.EducationSurveyActivity
import com.caldetix.jasoseol.features.usercareerduty.UserCareerDutyActivity
import com.caldetix.jasoseol.features.webview.WebViewActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import start.AppStarter
import start.SignIn

/** The home feed's taps, each opening the screen its code names with the extras it hands on. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTapsTest {
    /**
     * A getter, so every use fetches the shadow of the current application again.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** The intent the tap starts. */
    private fun opened(tap: () -> Unit): Intent {
        // Each nextStartedActivity call pops one intent; the loop empties the queue before the
        // tap.
        while (app.nextStartedActivity != null) Unit
        tap()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return checkNotNull(app.nextStartedActivity) { "the tap opened nothing" }
    }

    /**
     * Compares class names because an intent's component stores the target as a name.
     */
    private fun Intent.opens(screen: Class<out Activity>) = assertEquals(screen.name, component?.className)

    /**
     * Picks the first clickable, visible view in depth-first order; HomeFeed.tap then waits past
     * the one-second click throttle.
     */
    private fun clickFirstClickable(view: View) =
        HomeFeed.tap(checkNotNull(HomeFeed.find(view) { it.isClickable && it.visibility == View.VISIBLE }) { "nothing to tap" })

    private fun shown(main: Activity, text: String) =
        HomeFeed.find(main.window.decorView) { it is android.widget.TextView && it.isShown && it.text == text } != null

    /** Scrolls the screen's lists row by row until a view shows [text]. */
    private fun scrollUntilShown(main: Activity, text: String) {
        // Gives up after twenty seconds without failing; the later tap reports the missing text.
        val deadline = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (!shown(main, text) && System.nanoTime() < deadline) {
            val lists = mutableListOf<RecyclerView>()
            // The predicate always returns false, so find visits every view and collects each
            // shown vertical list instead of stopping at a match.
            HomeFeed.find(main.window.decorView) {
                if (it is RecyclerView && it.isShown && (it.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL) lists += it
                false
            }
            // Each position is revealed in turn and the text checked before every step, so
            // scrolling stops as soon as the text appears.
            for (list in lists) for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                if (shown(main, text)) return
                HomeFeed.reveal(list, position)
            }
            // A short idle between passes lets rows that are still loading arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    @Test
    fun feedTapsOpenTheirScreens() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin()

            HomeFeed.row(main, SectionRecommendedEmployments::class.java)
            // Tapping the recommended posting passes its id 2 as mivaVioId and flags the open as
            // recommended.
            opened { HomeFeed.tap(main.window.decorView, "Mobility software engineers") }.run {
                opens(RecruitActivity::class.java)
                assertEquals(2, getIntExtra("mivaVioId", 0))
                assertEquals(true, getBooleanExtra("recommendType", false))
            }
            opened { HomeFeed.tap(main.window.decorView, main.getString(com.caldetix.jasoseol.R.string.home_recommended_more)) }
                .opens(MoreSwipeableContentsActivity::class.java)

            val banner = HomeFeed.row(main, BannerImages::class.java)
            // The tap target is the banner row's text that contains " / ", which opens the
            // more-content screen with category 0.
            opened { HomeFeed.tap(HomeFeed.find(banner) { it is android.widget.TextView && it.text.contains(" / ") }!!) }.run {
                opens(MoreContentActivity::class.java)
                assertEquals(0, getIntExtra("category", -1))
            }

            HomeFeed.row(main, Banners::class.java)
            opened { HomeFeed.tap(main.window.decorView, "Career fair") }.run {
                opens(WebViewActivity::class.java)
                // The web view gets the banner's link with jss_webview=default added as a query
                // parameter.
                assertEquals("https://events.example/career-fair?jss_webview=default", getStringExtra("WebViewUrl"))
            }

            val chats = HomeFeed.row(main, BurningChats::class.java)
            // The join text is looked for only inside the burning-chats row, and channel 1 is
            // handed on as ChannelId.
            opened { HomeFeed.tap(chats, main.getString(com.caldetix.jasoseol.R.string.home_burning_chat_join)) }.run {
                opens(ChannelActivity::class.java)
                assertEquals(1, getIntExtra("ChannelId", 0))
            }

            HomeFeed.row(main, PremiumCompanyGroups::class.java)
            opened { HomeFeed.tap(main.window.decorView, "We value curiosity.") }.run {
                opens(CompanyInformationActivity::class.java)
                assertEquals(1, getIntExtra("companyGroupId", 0))
            }

            // a curation's title stands in its card, which the row makes clickable, and opens the curation's page
            HomeFeed.row(main, HomeCompanyCurationItems::class.java)
            // From the curation's title, the loop climbs to the first clickable ancestor, the
            // card.
            val curation = checkNotNull(HomeFeed.find(main.window.decorView) { it is android.widget.TextView && it.isShown && it.text == "Mobility picks" })
            var card: View = curation
            while (!card.isClickable) card = card.parent as View
            // The card must be laid out at least as high as its title, and the title must have a
            // height above zero.
            assertTrue("the card measures ${card.height} px high", card.height >= curation.height && curation.height > 0)
            opened { HomeFeed.tap(curation) }.run {
                opens(WebViewActivity::class.java)
                // The curation URL is built on the test server's base URL with curation id 1202.
                assertEquals("${server.baseUrl}web/company-curations/1202?jss_webview=default", getStringExtra("WebViewUrl"))
            }

            // the training banner's path on the web URL's host has no in-app web view mode, so it goes to the browser
            opened { clickFirstClickable(HomeFeed.row(main, HomeTrainingBanners::class.java)) }.run {
                assertEquals(Intent.ACTION_VIEW, action)
                // The browser intent points at the test server's host and port, matching port
                // 18080 above.
                assertEquals("http://127.0.0.1:18080/training/1", dataString)
            }

            // the notice over the feed: its button opens the screen the server's action names
            while (app.nextStartedActivity != null) Unit
            HomeFeed.tap(main.window.decorView, "Set")
            assertEquals(UserCareerDutyActivity::class.java, AppStarter.follow(main, until = UserCareerDutyActivity::class.java).javaClass)

            // the server's main banner (the carousel turns its pages on its own) opens its posting through the app's link screen
            val carousel = HomeFeed.find(HomeFeed.row(main, BannerImages::class.java)) { it is RecyclerView } as RecyclerView
            // Finds a direct child of the carousel whose bound item is the BannerImage with id 1;
            // the result is null while that page is off screen.
            fun serverBanner() = HomeFeed.find(carousel) { it.parent === carousel && (carousel.getChildViewHolder(it) as BindableViewHolder<*, *>).item.let { item -> item is BannerImage && item.id == 1 } }
            // The carousel turns its pages on its own, so the wait can take up to thirty seconds.
            AppStarter.until("the server's banner on the carousel", Duration.ofSeconds(30)) { serverBanner() != null }
            while (app.nextStartedActivity != null) Unit
            HomeFeed.tap(serverBanner()!!)
            val posting = AppStarter.follow(main, until = RecruitActivity::class.java)
            assertEquals(RecruitActivity::class.java, posting.javaClass)
            // The banner's posting opens with mivaVioId 1, passed through the app's link screen.
            assertEquals(1, posting.intent.getIntExtra("mivaVioId", 0))

            // the education survey card stands on the chat tab
            HomeFeed.tap(main.window.decorView, "채팅")
            // Three seconds of idle let the chat tab load its lists before scrolling starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            scrollUntilShown(main, "교육 수요 조사")
            opened { HomeFeed.tap(main.window.decorView, "교육 수요 조사") }.opens(EducationSurveyActivity::class.java)
        } finally {
            server.stop()
        }
    }
}
