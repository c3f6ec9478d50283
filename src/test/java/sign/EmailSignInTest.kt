/*
 * Drives e-mail sign-in on LoginActivity against a local backend and checks where each answer
 * leads. The first test tries a wrong password, clears the form, then signs in with the right one
 * and expects the home screen to greet the seeded user. The second taps the find-email and
 * find-password links and checks the URL each WebView loads. Each test starts its own server and
 * stops it in a finally block, so the next test can take the same ports.
 */
package sign

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.features.login.LoginActivity
import com.caldetix.jasoseol.features.main.MainActivity
import com.caldetix.jasoseol.features.webview.WebViewActivity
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

/** E-mail sign-in on LoginActivity, opened from the sign screen, and the links of that screen. */
@RunWith(RobolectricTestRunner::class)
class EmailSignInTest {
    @Test
    fun aWrongPasswordGetsTheServersAnswerAndTheRightOneLandsOnTheHomeThatGreetsTheUser() {
        // The same ports are used in every test, so the server must be stopped before the next
        // test starts.
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            // Reaches LoginActivity from the sign screen.
            val login = SignIn.openLogin()
            SignIn.fill(login, login.getString(R.string.login_email_hint), SignIn.EMAIL)
            SignIn.fill(login, login.getString(R.string.login_password_hint), "not-my-password")
            AppStarter.tap(login, login.getString(R.string.login_button))
            // Following after the failed sign-in still lands on LoginActivity, not on a new
            // screen.
            assertEquals(LoginActivity::class.java, AppStarter.follow(login).javaClass)
            // The text shown is the server's own message, not a string from the app's resources.
            assertTrue(AppStarter.texts(login).contains("the password does not match"))

            // "처음으로" empties both fields and takes the message away. The screen shows it only while it
            // is dismissible (isLoginDismissible, never so here), so it is clicked where it stands hidden.
            AppStarter.views(login.window.decorView).filterIsInstance<TextView>().single { it.text.toString() == login.getString(R.string.login_reset) }.performClick()
            AppStarter.follow(login) // taps on one screen less than a second apart count once
            val shown = AppStarter.texts(login)
            // The shown texts form the failure message, so a leftover field value can be seen when
            // this fails.
            assertFalse(shown.toString(), shown.any { it == SignIn.EMAIL || it == "not-my-password" || it == "the password does not match" })

            SignIn.fill(login, login.getString(R.string.login_email_hint), SignIn.EMAIL)
            SignIn.fill(login, login.getString(R.string.login_password_hint), SignIn.PASSWORD)
            AppStarter.tap(login, login.getString(R.string.login_button))
            // The right password moves the app on to the next screen.
            val main = AppStarter.follow(login)
            assertEquals(MainActivity::class.java, main.javaClass)
            // The greeting is built from the format string with the seeded user's name.
            assertTrue(AppStarter.texts(main).contains(main.getString(R.string.recommended_title_format, "Jisu Kim")))
        } finally {
            server.stop()
        }
    }

    @Test
    fun findEmailAndFindPasswordOpenTheirPagesInTheWebView() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val login = SignIn.openLogin()
            // Each link's string resource is paired with the path its page is expected to load.
            for ((link, path) in listOf(R.string.login_find_email to "find-email", R.string.login_find_password to "find-password")) {
                AppStarter.tap(login, login.getString(link))
                val page = AppStarter.follow(login)
                assertEquals(WebViewActivity::class.java, page.javaClass)
                // The host and port are those of the server started above, and the query marks the
                // page as loaded in the app's WebView.
                assertEquals("http://127.0.0.1:18080/web/$path?jss_webview=default", shadowOf(webView(page.window.decorView)).lastLoadedUrl)
                // Closing the page brings LoginActivity back before the next link is tapped.
                page.finish()
            }
        } finally {
            server.stop()
        }
    }

    /**
     * Searches the view tree depth-first and returns the first WebView found, or null if there is
     * none.
     */
    private fun webView(v: View): WebView? = v as? WebView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
}
