package com.caldetix.jasoseol.features.main

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.caldetix.jasoseol.features.main.home.toBannerImages
import com.obleria.sdk.AdServerStandIn
import com.obleria.sdk.ads.nativead.ObleRiaNativeCustomAd
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The ad SDK as the app starts and uses it: ObleRiaHelper initializes it, then the home screen's
 * banner request goes to the ad server stand-in and comes back as the app's banner images.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObleRiaHelperTest {
    /** Waits for the flow's first list while the main looper runs the SDK's callbacks. */
    private fun <T> firstOf(flow: Flow<T>): T {
        val result = CompletableFuture<T>()
        CoroutineScope(Dispatchers.IO).launch { runCatching { flow.first() }.fold(result::complete, result::completeExceptionally) }
        val deadline = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (!result.isDone && System.nanoTime() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return result.getNow(null) ?: error("no ads answer within 20 s")
    }

    @Test
    fun initializedSdkLoadsTheMainBannersFromTheAdServer() {
        val context = AdServerStandIn.context(ApplicationProvider.getApplicationContext())
        ObleRiaHelper.initializeSdk(context)

        val ads: List<ObleRiaNativeCustomAd> = firstOf(ObleRiaHelper.loadMainBannerAds(context, "7", maxNumberOfAds = 2))

        assertEquals(listOf("Resume clinic this week", "Mock interview day"), ads.map { it.getText("title").toString() })
        val banners = ads.toBannerImages()
        assertEquals(listOf(2001, 2002), banners.map { it.id })
        assertEquals(listOf("https://img.example/banner1.png", "https://img.example/banner2.png"), banners.map { it.imageUrl })
        assertEquals("https://ads.example/banner/1", banners[0].linkUrl)

        // the server rotates its creatives: the next request starts one further on
        val next = firstOf(ObleRiaHelper.loadMainBannerAds(context, "7", maxNumberOfAds = 2))
        assertEquals(listOf(2002L, 2003L), next.map { it.adInfo!!.adId })
    }
}
