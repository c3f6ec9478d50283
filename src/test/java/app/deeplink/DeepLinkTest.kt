package app.deeplink

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.features.companyinformation.CompanyInformationActivity
import com.caldetix.jasoseol.features.sign.SignActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.ContextResourceProvider
import java.time.Duration
import server.BackendServer
import start.AppStarter
import start.SignIn

/** Links (`jasoseol://deeplink/<host>/<path>`) through DeeplinkActivity and DeepLinkHandler to their screens. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    /**
     * The Robolectric application context, handed both to the handler's resource provider and to
     * observeIntent.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** The extras DeepLinkHandler puts on the intent it makes of [link]: the link's type and the ids of its path. */
    private fun extrasOf(link: String): Bundle {
        // The subscribe callback fills this. AppStarter.until waits until it is non-null, so the
        // helper works whether observeIntent emits at once or later.
        var intent: Intent? = null
        DeepLinkHandler(ContextResourceProvider(app)).observeIntent(app, Uri.parse(link)).subscribe { intent = it }
        AppStarter.until("the intent for $link") { intent != null }
        // checkNotNull fails the test with IllegalStateException if the emitted intent carries no
        // extras.
        return checkNotNull(intent?.extras)
    }

    @Test
    fun handlerMatchesEachPathToItsTypeAndTakesTheIdsFromThePath() {
        // Numeric path segments arrive as Int extras: recruit/3 gives id 3.
        extrasOf("jasoseol://deeplink/recruit/3").run {
            assertEquals("RECRUIT_DETAIL", getString("DEEPLINK_TYPE"))
            assertEquals(3, getInt("id"))
        }
        // chat takes two ids: the first segment goes to id and the second to message_id, 2 and 7
        // here.
        extrasOf("jasoseol://deeplink/chat/2/7").run {
            assertEquals("CHANNEL_MESSAGE", getString("DEEPLINK_TYPE"))
            assertEquals(2, getInt("id"))
            assertEquals(7, getInt("message_id"))
        }
        // A host with no id still carries an extra: resume names the main screen's tab through
        // MainPage.
        extrasOf("jasoseol://deeplink/resume").run {
            assertEquals("RESUME_LIST", getString("DEEPLINK_TYPE"))
            assertEquals(R.id.tab_resume, getInt("MainPage"))
        }
        // The company id goes under company_group_id, not under id.
        extrasOf("jasoseol://deeplink/company/1").run {
            assertEquals("COMPANY_INFORMATION", getString("DEEPLINK_TYPE"))
            assertEquals(1, getInt("company_group_id"))
        }
        assertEquals("SETTING", extrasOf("jasoseol://deeplink/setting").getString("DEEPLINK_TYPE"))
        // A path that no type has opens the main screen.
        assertEquals("MAIN", extrasOf("jasoseol://deeplink/unknown/5").getString("DEEPLINK_TYPE"))
    }

    @Test
    fun linkGoesThroughTheSplashForASignedOutUserAndOpensItsScreenForASignedInOne() {
        // The finally block stops the server even when an assertion fails.
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            // Airbridge's stand-in takes its own parameters off the link and hands the rest on.
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("jasoseol://deeplink/company/1?airbridge_referrer=banner"))
            val sign = AppStarter.launch()
            sign.startActivity(link)
            // follow is given five seconds to settle, so the splash can hand over to the sign
            // screen before the activity is read.
            val signAgain = AppStarter.follow(sign, settle = Duration.ofSeconds(5))
            assertEquals(SignActivity::class.java, signAgain.javaClass)
            assertNotSame("the splash starts the sign screen anew", sign, signAgain)

            // Here the same link is sent from the main screen of a signed-in user.
            val main = SignIn.throughLogin()
            main.startActivity(link)
            val screen = AppStarter.follow(main)
            assertEquals(CompanyInformationActivity::class.java, screen.javaClass)
            // The screen reads its id from the companyGroupId extra, a different key from the
            // handler's company_group_id. The default 0 makes a missing extra fail the check.
            assertEquals(1, screen.intent.getIntExtra("companyGroupId", 0))
        } finally {
            server.stop()
        }
    }
}
