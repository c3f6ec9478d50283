/*
 * Covers the branches of the app's start that a remote config row or a seeded banner causes. Each
 * test adds rows to the local backend's store before launching, then checks the dialog texts or
 * the activity the splash starts. A required update holds the start at a dialog whose button opens
 * the store URL. A notice with three buttons shows two of them, and closing it lets the start go
 * on. The seeded splash banner is logged in analytics with its id.
 */
package sign

import android.content.Intent
import android.os.Looper
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.features.sign.SignActivity
import com.caldetix.jasoseol.features.splash.SplashActivity
import com.google.gson.JsonObject
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import server.put
import start.AppStarter

/** The start's other branches: an update the remote config requires, its notice, and the server's splash banner. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Test
    fun anUpdateTheRemoteConfigRequiresHoldsTheStartAtTheUpdateDialogWhoseButtonOpensTheStore() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            // The row is added before launch, so the start reads forcedUpdateVersion 99.0.0; the
            // test expects this to require an update.
            server.store.table("remote_config") += JsonObject().put("key", "forcedUpdateVersion").put("value", "99.0.0")
            val splash = AppStarter.launch()
            assertEquals(SplashActivity::class.java, splash.javaClass)
            // Title, description and the single button, in this order.
            assertEquals(listOf("업데이트 안내", splash.getString(R.string.update_dialog_description), "업데이트"), AppStarter.dialogTexts())

            AppStarter.tapInDialog("업데이트")
            // Runs the click's queued work so the store intent has been started before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity takes the intent off the queue, so it can be read only once.
            val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals(splash.getString(R.string.update_url), store.dataString)
            // The splash finishes itself rather than going on with the start.
            assertTrue(splash.isFinishing)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aNoticeWithMoreButtonsThanItsTwoSlotsShowsTwoAndTheStartGoesOnWhenOneClosesIt() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            // Three buttons are given: Later, Details and Hide.
            val buttons = """[{"title": "Later", "action": "close_dialog"}, {"title": "Details", "action": "link", "payload": "https://example.com/notice"}, {"title": "Hide", "action": "close_dialog"}]"""
            server.store.table("remote_config") += JsonObject().put("key", "notice").put("value",
                """{"title": "Maintenance", "message": "Chat pauses tonight.", "start_time": "2000-01-01 00:00:00", "end_time": "2999-01-01 00:00:00", "buttons": $buttons}""")
            val splash = AppStarter.launch()
            // With two slots, Later and Details are shown and Hide is dropped; the dialog lists
            // Details before Later.
            assertEquals(listOf("Maintenance", "Chat pauses tonight.", "Details", "Later"), AppStarter.dialogTexts())

            // Later closes the notice, and the start is then expected to go on.
            AppStarter.tapInDialog("Later")
            // The seed's splash banner holds the start for three seconds first.
            AppStarter.until("the start going on", Duration.ofSeconds(30)) { shadowOf(splash.application).peekNextStartedActivity() != null }
            assertEquals(SignActivity::class.java, AppStarter.follow(splash).javaClass)
        } finally {
            server.stop()
        }
    }

    @Test
    fun theServersSplashBannerIsShownAndCountedBeforeTheStartGoesOn() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            // single requires exactly one seeded advertisement in area 28.
            val banner = server.store.table("advertises").single { it.get("area_number").asInt == 28 }
            // Without a notice or update, the start ends on the sign screen.
            assertEquals(SignActivity::class.java, AppStarter.launch().javaClass)
            // Exactly one analytics log named APP_SPLASH_BANNER is expected from this launch.
            val shown = server.store.table("analytics_logs").map { it.getAsJsonObject("log") }.single { it.get("name").asString == "APP_SPLASH_BANNER" }
            // The logged content id ties the count to the seeded banner.
            assertEquals(banner.get("id").asInt, shown.get("content_id").asInt)
        } finally {
            server.stop()
        }
    }
}
