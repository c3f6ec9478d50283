package com.caldetix.jasoseol.features.webview

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient
import java.time.Duration
import androidx.appcompat.widget.AppCompatImageView
import bridge.JsBridge
import com.caldetix.jasoseol.core.navigation.NavigationController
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
 * Links that ask for the app's web view (jss_webview=navigation|default) open WebViewActivity on the
 * server's page: with the navigation bar, its history back and forth and a close; store and intent
 * links go to the store; in the default mode, pages off the white list go to the browser.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    /** The page at [url] loads as the web view reports it to its client. */
    private fun WebViewClient.load(webView: WebView, url: String) {
        onPageStarted(webView, url, null)
        doUpdateVisitedHistory(webView, url, false)
        onPageFinished(webView, url)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun webViewsOpenTheServersPagesInTheirModes() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin()
            val list = "${server.baseUrl}web/pass-coaches?jss_webview=navigation"
            (main as NavigationController).navigateToUrl(list).subscribe()
            val web = AppStarter.follow(main)
            val webView = AppStarter.views(web.window.decorView).filterIsInstance<WebView>().single()
            assertEquals(list, shadowOf(webView).lastLoadedUrl)
            assertTrue(shadowOf(webView).getJavascriptInterface("JasoseolApp") is JsBridge)
            val bar = AppStarter.views(web.window.decorView).filterIsInstance<AppCompatImageView>()
            val (back, forward, close) = listOf(bar[0], bar[1], bar.last())
            assertTrue(close.isShown && close.isClickable)

            // A coach's page stays in the web view; back returns to the list, forward to the coach.
            val client = shadowOf(webView).webViewClient
            client.load(webView, list)
            val coach = "${server.baseUrl}web/pass-coaches/1"
            assertFalse(client.shouldOverrideUrlLoading(webView, coach))
            client.load(webView, coach)
            assertFalse(forward.isClickable)
            back.performClick()
            assertEquals(list, shadowOf(webView).lastLoadedUrl)
            client.load(webView, list)
            assertTrue(forward.isClickable)
            forward.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(coach, shadowOf(webView).lastLoadedUrl)

            assertTrue(client.shouldOverrideUrlLoading(webView, "https://play.google.com/store/apps/details?id=com.example.app"))
            assertEquals("market://details?id=com.example.app", shadowOf(main.application).nextStartedActivity.dataString)
            assertTrue(client.shouldOverrideUrlLoading(webView, "intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"))
            assertEquals("market://search?q=pname:com.example.scanner", shadowOf(main.application).nextStartedActivity.dataString)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the bar's clicks: one a second
            close.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(web.isFinishing)

            // The default mode: no bar; the white list's hosts stay, others go to the browser.
            (main as NavigationController).navigateToUrl("${server.baseUrl}web/pass-coaches?jss_webview=default").subscribe()
            val page = AppStarter.follow(main)
            val pageView = AppStarter.views(page.window.decorView).filterIsInstance<WebView>().single()
            assertFalse(AppStarter.views(page.window.decorView).filterIsInstance<AppCompatImageView>().any { it.isShown })
            val pageClient = shadowOf(pageView).webViewClient
            assertFalse(pageClient.shouldOverrideUrlLoading(pageView, coach))
            assertTrue(pageClient.shouldOverrideUrlLoading(pageView, "https://news.example/a"))
            val browser = shadowOf(main.application).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals("https://news.example/a", browser.dataString)
        } finally {
            server.stop()
        }
    }
}
