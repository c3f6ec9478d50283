package com.caldetix.jasoseol.features.setting

import android.content.Intent
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.features.account.accountinfo.AccountInfoActivity
import com.caldetix.jasoseol.features.alarmsetting.AlarmSettingActivity
import com.caldetix.jasoseol.features.inquiry.InquiryActivity
import com.caldetix.jasoseol.features.userinfomodification.UserInfoModificationActivity
import com.caldetix.jasoseol.features.webview.WebViewActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import start.AppStarter
import start.Shown
import start.SignIn

/**
 * The settings screen, opened from the home app bar: each menu opens its target (the server's policy
 * pages and FAQ in the app's web view, the recruiting page in the browser, the server-given menu its
 * screen), and the account row the account the server holds. The developer menu is not shown.
 */
@RunWith(RobolectricTestRunner::class)
class SettingMenusTest {
    @Test fun eachMenuOpensItsTargetAndTheAccountRowShowsTheAccount() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin()
            Shown.homeBar(main).bottomLayout.performClick()
            val settings = AppStarter.follow(main)
            assertEquals(SettingActivity::class.java, settings.javaClass)
            assertFalse(AppStarter.texts(settings).contains(settings.getString(R.string.setting_developer)))

            fun opened(menu: String): Intent {
                Shown.pause()
                AppStarter.tap(settings, menu)
                return checkNotNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) { "\"$menu\" opened nothing" }
            }
            // A page menu opens the web view on the server's page of that name.
            fun webPage(menu: String, path: String) {
                val url = opened(menu).also { assertEquals(WebViewActivity::class.java.name, it.component?.className) }.getStringExtra("WebViewUrl")
                assertEquals("${server.baseUrl}web/$path?jss_webview=default", url)
                OkHttpClient().newCall(Request.Builder().url(url!!).build()).execute().use { assertTrue(it.body!!.string().contains("<h1>$menu</h1>")) }
            }

            webPage("개인정보 처리방침", "privacy")
            webPage("커뮤니티 이용 정책", "policy")
            webPage("서비스 이용약관", "terms")
            webPage("자주 묻는 질문", "faq")
            opened("인재 채용").let { assertEquals(Intent.ACTION_VIEW to "https://careers.example", it.action to it.dataString) }
            assertEquals(InquiryActivity::class.java.name, opened("1:1 문의").component?.className)
            assertEquals(AlarmSettingActivity::class.java.name, opened("알림 설정").component?.className)
            assertEquals(UserInfoModificationActivity::class.java.name, opened("내 정보 수정").component?.className)

            Shown.pause()
            AppStarter.tap(settings, settings.getString(R.string.setting_account))
            val account = AppStarter.follow(settings)
            assertEquals(AccountInfoActivity::class.java, account.javaClass)
            assertTrue(AppStarter.texts(account).containsAll(listOf("jisu@example.com", "010-1234-5678")))
        } finally {
            server.stop()
        }
    }
}
