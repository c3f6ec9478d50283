package com.caldetix.jasoseol.features.main.bravira

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.caldetix.jasoseol.features.survey.EducationSurveyActivity
import com.google.android.material.progressindicator.CircularProgressIndicator
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import start.AppStarter
import start.SignIn

/**
 * The coach tab (합격코치) shows the service's coach page, which the server serves, in its web view;
 * the page's links go to the browser, its app links to the app's screens.
 */
@RunWith(RobolectricTestRunner::class)
class BraviraTabTest {
    @Test
    fun theCoachTabShowsTheServersCoachPage() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin()
            AppStarter.tap(main, "합격코치")
            val webView = AppStarter.views(main.window.decorView).filterIsInstance<WebView>().single()
            val page = "${server.baseUrl}web/pass-coaches"
            assertEquals(page, shadowOf(webView).lastLoadedUrl)
            OkHttpClient().newCall(Request.Builder().url(page).build()).execute().use {
                assertTrue(it.body!!.string().contains("Minji Park"))
            }

            // The page loads: the progress gives way to it.
            val progress = AppStarter.views(main.window.decorView).filterIsInstance<CircularProgressIndicator>().single()
            assertEquals(View.VISIBLE, progress.visibility)
            val client = shadowOf(webView).webViewClient
            client.onPageStarted(webView, page, null)
            client.onPageFinished(webView, page)
            AppStarter.until("the page") { progress.visibility != View.VISIBLE }

            // A coach's page goes to the browser; an app link opens its screen in the app.
            assertTrue(client.shouldOverrideUrlLoading(webView, "$page/1"))
            val browser = shadowOf(main.application).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals("$page/1", browser.dataString)
            assertTrue(client.shouldOverrideUrlLoading(webView, "jasoseol://deeplink/survey"))
            assertEquals(EducationSurveyActivity::class.java, AppStarter.follow(main).javaClass)
        } finally {
            server.stop()
        }
    }
}
