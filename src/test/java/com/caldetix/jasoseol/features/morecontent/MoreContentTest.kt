/*
 * Checks the two screens the home feed opens when the user asks for more than a row shows, against
 * a BackendServer started on fixed ports and stopped in each test's finally block. The first test
 * taps the banner row's counter text and expects MoreContentActivity with both banners, then taps
 * the recommended section's "more" label and expects MoreSwipeableContentsActivity with the
 * tailored postings. The second test starts MoreContentActivity directly with category and title
 * extras and checks that the loading container is hidden once the company groups are listed.
 */
package com.caldetix.jasoseol.features.morecontent

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MoreContentBinding
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.model.model.BannerImage
import com.caldetix.jasoseol.core.model.model.BannerImages
import com.caldetix.jasoseol.core.model.model.SectionRecommendedEmployments
import com.caldetix.jasoseol.features.main.home.HomeFeed
import com.caldetix.jasoseol.features.moreswipeablecontents.MoreSwipeableContentsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import start.AppStarter
import start.SignIn

/** The feed's "more" screens: all the promotion banners, and all the tailored postings page by page. */
@RunWith(RobolectricTestRunner::class)
class MoreContentTest {
    @Test
    fun moreScreensListWhatTheFeedShortens() {
        // The ports are fixed, so the server is stopped in finally even when an assertion fails;
        // otherwise the next test could not start its own server on the same ports.
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin()

            val banner = HomeFeed.row(main, BannerImages::class.java)
            // The banner row's TextView with " / " in its text is the tap target. The !! makes the
            // test fail at once if the row has no such view.
            HomeFeed.tap(HomeFeed.find(banner) { it is android.widget.TextView && it.text.contains(" / ") }!!)
            val banners = AppStarter.follow(main)
            assertEquals(MoreContentActivity::class.java, banners.javaClass)
            val texts = AppStarter.texts(banners)
            assertTrue(texts.contains("혜택/공고"))
            // No text may still hold the raw "%1$s" placeholder, so every formatted string on the
            // screen received its argument.
            assertFalse(texts.any { it.contains("%1\$s") })
            // the server's main banner and the popup placement's ad, in a shuffled order
            val list = HomeFeed.find(banners.window.decorView) { it is RecyclerView } as RecyclerView
            assertEquals(listOf(1, 2004), (list.adapter as MoreContentListAdapter).listData.map { (it as BannerImage).id }.sorted())
            // The count is checked on the adapter as well, so the two banners are what the list
            // shows and not only what listData holds.
            assertEquals(2, list.adapter!!.itemCount)

            HomeFeed.row(main, SectionRecommendedEmployments::class.java)
            // The tap goes through the visible text of the recommended section's "more" string
            // resource, found anywhere under the main window.
            HomeFeed.tap(main.window.decorView, main.getString(R.string.home_recommended_more))
            val postings = AppStarter.follow(main)
            assertEquals(MoreSwipeableContentsActivity::class.java, postings.javaClass)
            // containsAll passes whatever the order of the postings on screen.
            assertTrue(AppStarter.texts(postings).containsAll(listOf("Mobility software engineers", "2025 new graduate recruitment")))
        } finally {
            server.stop()
        }
    }

    @Test
    fun closedCompaniesScreenEndsItsLoadingOnceListed() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin()
            // as the search's closed company list opens it ("전체보기"): category 3 with the keyword
            main.startActivity(Intent(main, MoreContentActivity::class.java).putExtra("category", 3).putExtra("title", "Hanbit"))
            val closed = AppStarter.follow(main)
            assertEquals(MoreContentActivity::class.java, closed.javaClass)
            // The trailing space in the prefix matches only texts where more follows the name, as
            // a group's entry has, and not the bare "Hanbit" title passed as an extra.
            AppStarter.until("the closed company groups") { AppStarter.texts(closed).any { it.startsWith("Hanbit Electronics ") } }
            // The binding is taken from the first view that has a MoreContentBinding attached.
            // firstNotNullOf throws if no view has one.
            val binding = AppStarter.views(closed.window.decorView).firstNotNullOf { DataBindingUtil.getBinding<MoreContentBinding>(it) }
            // The hidden container is taken as the sign that loading ended once the list arrived.
            assertEquals(View.GONE, binding.container.visibility)
        } finally {
            server.stop()
        }
    }
}
