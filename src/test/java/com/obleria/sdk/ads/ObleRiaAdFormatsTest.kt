/*
 * Each test builds one ad view on a visible ComponentActivity and loads it against a local
 * backend. It then advances the main looper until the listener's flags or the server's ad_events
 * table show the expected state. find walks a view tree so the creative image and the labels can
 * be checked by drawable size and text. JUnit makes a new instance per test, so the server, host
 * and flags start fresh each time, and After stops the server.
 */
package com.obleria.sdk.ads

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.obleria.sdk.ads.banner.ObleRiaImageBannerAdView
import com.obleria.sdk.ads.popup.ObleRiaPopupAdListener
import com.obleria.sdk.ads.popup.ObleRiaPopupAdView
import com.obleria.sdk.ads.splash.ObleRiaSplashAdView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendServer

/**
 * The ad SDK's formats that no app screen uses, each added to a screen as the SDK's API says (the
 * app has initialized the SDK at its start): the creative comes from the ad server stand-in, shows,
 * and its impression (and a tap's click) reaches the ad server.
 */
@RunWith(RobolectricTestRunner::class)
class ObleRiaAdFormatsTest {
    /**
     * Started in a field initializer, so it runs before each test's body, on the same fixed ports
     * each time.
     */
    private val server = BackendServer.start(port = 18080, wsPort = 16001)
    private val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().visible().get()
    private var loaded = false
    private var closed = false
    /**
     * The flags are only ever set to true, so a test can wait for them but never sees them reset.
     */
    private val listener = object : ObleRiaAdListener() {
        override fun onAdLoaded() { loaded = true }
        override fun onAdClosed() { closed = true }
    }

    @After
    fun stop() = server.stop()

    // read under the store's lock: the server's threads add to it
    private fun events(kind: String) = synchronized(server.store) { server.store.table("ad_events").filter { it.get("kind").asString == kind }.map { it.get("ad_id").asInt } }

    /**
     * Idles the main looper 100 ms at a time for up to 15 s of wall time, so posted UI work and
     * the server's threads can both progress. If the condition is still false at the deadline, the
     * assert fails with the message what.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.nanoTime() + Duration.ofSeconds(15).toNanos()
        while (!done() && System.nanoTime() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(what, done())
    }

    /**
     * Depth-first, with children collected before the node itself. A node that is not of type adds
     * nothing, and a non-group view ends the recursion.
     */
    private fun <T : View> find(root: View, type: Class<T>): List<T> =
        if (root is ViewGroup) (0 until root.childCount).flatMap { find(root.getChildAt(it), type) } + listOfNotNull(type.takeIf { it.isInstance(root) }?.cast(root))
        else listOfNotNull(type.takeIf { it.isInstance(root) }?.cast(root))

    @Test
    fun imageBannerShowsItsCreativeAndReportsImpressionAndClick() {
        val banner = ObleRiaImageBannerAdView(host).apply { placementCode = "main-banner"; adListener = listener }
        host.setContentView(FrameLayout(host).apply { addView(banner, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) })
        banner.loadAd(ObleRiaAdRequest.Builder().build())
        waitFor("the banner loaded") { loaded }
        // adInfo is non-null after loading; its id is what the server must record for the
        // impression and the click.
        val adId = banner.adInfo!!.adId.toInt()
        // Exactly one image view in the banner may hold a drawable, and that one is the creative.
        val image = find(banner, ImageView::class.java).single { it.drawable != null }
        // the ad server draws the creative's 640 x 200 image
        assertEquals(640 to 200, image.drawable.intrinsicWidth to image.drawable.intrinsicHeight)
        // Comparing to a one-element list also fails on a duplicate impression.
        waitFor("the impression") { events("impression") == listOf(adId) }

        image.performClick()
        waitFor("the click") { events("click") == listOf(adId) }
        // The click opens its landing page as an ACTION_VIEW intent on the application.
        val landing = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, landing.action)
        assertTrue(landing.dataString!!.startsWith("https://ads.example/"))
    }

    @Test
    fun popupShowsItsCreativeWithTheLayoutsButtons() {
        var left = false
        val popup = ObleRiaPopupAdView(host).apply {
            placementCode = "popup-banner"; adListener = listener
            popupAdListener = object : ObleRiaPopupAdListener() { override fun onLeftButtonClicked() { left = true; dismiss() } }
        }
        popup.loadAd(ObleRiaAdRequest.Builder().build())
        waitFor("the popup loaded") { loaded }
        popup.show()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val content = dialog.window!!.decorView
        // Blank texts are dropped and the rest sorted, so neither empty views nor layout order
        // affect the check.
        assertEquals(listOf("AD", "Close", "Hide for today"), find(content, TextView::class.java).map { it.text.toString() }.filter { it.isNotBlank() }.sorted())
        // Other image views hold drawables too, so the creative is picked out by its width of 640.
        assertEquals(640 to 800, find(content, ImageView::class.java).single { it.drawable != null && it.drawable.intrinsicWidth == 640 }.let { it.drawable.intrinsicWidth to it.drawable.intrinsicHeight })
        // 3001 is the ad id this test expects for the popup.
        waitFor("the impression") { events("impression") == listOf(3001) }

        // This text's click leads to onLeftButtonClicked, which dismisses the popup; the dismissal
        // also sets closed.
        find(content, TextView::class.java).single { it.text == "Hide for today" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(left && !dialog.isShowing && closed)
    }

    @Test
    fun splashShowsItsCreativeAndClosesAfterItsDuration() {
        // The looper clock advances 100 ms per wait step, so the 2000 ms duration passes inside
        // the later wait.
        val splash = ObleRiaSplashAdView(host).apply { placementCode = "splash-ad"; adListener = listener; duration = 2000 }
        host.setContentView(splash)
        splash.loadAd(ObleRiaAdRequest.Builder().build())
        waitFor("the splash loaded") { loaded }
        assertEquals(720 to 1280, find(splash, ImageView::class.java).single().drawable.let { it.intrinsicWidth to it.intrinsicHeight })
        // The splash shows one text, the AD label.
        assertEquals(listOf("AD"), find(splash, TextView::class.java).map { it.text.toString() })
        waitFor("the impression") { events("impression") == listOf(4001) }
        waitFor("closed after its duration") { closed }
    }
}
