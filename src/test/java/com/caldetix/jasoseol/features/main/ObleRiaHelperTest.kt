package com.caldetix.jasoseol.features.main

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.caldetix.jasoseol.features.main.home.toBannerImages
import com.obleria.sdk.R
import com.obleria.sdk.ads.nativead.ObleRiaNativeCustomAd
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendServer

/**
 * The ad SDK as the app starts and uses it: ObleRiaHelper initializes it, then the home screen's
 * banner request goes to the ad server stand-in and comes back as the app's banner images.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObleRiaHelperTest {
    companion object {
        private val server = BackendServer.start(0, 0)

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }

    /** The app's context with the ad server setting pointed at this run's server port. */
    private class ServerContext(base: Context, private val url: String) : ContextWrapper(base) {
        private val res = object : Resources(base.assets, base.resources.displayMetrics, base.resources.configuration) {
            override fun getString(id: Int): String = if (id == R.string.obleria_ad_server_url) url else super.getString(id)
        }

        override fun getResources(): Resources = res
    }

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
        val context = ServerContext(ApplicationProvider.getApplicationContext(), server.baseUrl)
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
