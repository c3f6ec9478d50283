package com.caldetix.jasoseol.features.main.home

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.caldetix.jasoseol.core.model.model.BannerImage
import com.caldetix.jasoseol.core.model.model.BannerImages
import com.caldetix.jasoseol.newer.ui.widget.carousel.CarouselView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import start.SignIn

/**
 * The ad SDK in the home feed: ObleRiaHelper's native ads from the ad server stand-in join the main
 * banners; an ad page shown and an ad page tapped reach the ad server as an impression and a click.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAdsTest {
    @Test
    fun mainBannerAdsShowAndTheirImpressionsAndClicksReachTheAdServer() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        fun events(kind: String) = synchronized(server.store) { server.store.table("ad_events").filter { it.get("kind").asString == kind }.map { it.get("ad_id").asInt } }
        fun waitFor(what: String, done: () -> Boolean) {
            val deadline = System.nanoTime() + Duration.ofSeconds(20).toNanos()
            while (!done() && System.nanoTime() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            assertTrue(what, done())
        }
        try {
            val main = SignIn.throughLogin()
            @Suppress("UNCHECKED_CAST")
            val carousel = HomeFeed.find(HomeFeed.row(main, BannerImages::class.java)) { it is CarouselView<*> } as CarouselView<BannerImage>
            val banners = carousel.carouselAdapter!!.getItems()
            // the server's banner first, then the placement's ads
            assertEquals(listOf(1, 2001, 2002, 2003), banners.map { it.id })
            assertEquals("/ad-images/banner1.png", banners[1].imageUrl.substringAfter("18080"))

            // the carousel turns its pages by itself: each ad page shown is one impression
            waitFor("impressions of the ads shown") { events("impression").containsAll(listOf(2001, 2002)) }

            val pages = HomeFeed.find(carousel) { it is RecyclerView } as RecyclerView
            waitFor("an ad page on screen") {
                (0 until pages.childCount).any { banners[pages.getChildAdapterPosition(pages.getChildAt(it)) % banners.size].id > 1000 }
            }
            val adPage = (0 until pages.childCount).map { pages.getChildAt(it) }.first { banners[pages.getChildAdapterPosition(it) % banners.size].id > 1000 }
            val tapped = banners[pages.getChildAdapterPosition(adPage) % banners.size]
            HomeFeed.find(adPage) { it.isClickable }!!.performClick()
            waitFor("the click of ad ${tapped.id}") { events("click") == listOf(tapped.id) }
        } finally {
            server.stop()
        }
    }
}
