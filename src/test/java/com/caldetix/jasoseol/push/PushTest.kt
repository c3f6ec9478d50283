/*
 * Exercises push delivery for a signed-in user against a local backend. FCM data messages are fed
 * straight into the app's messaging service. OneSignal payloads go out as an ordered broadcast to
 * the app's package. Each test then inspects the notification manager's shadow and sends a
 * notification's content intent to see which activity opens and with which extras. Every test
 * starts the server on fixed ports and stops it in finally.
 */
package com.caldetix.jasoseol.push

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.caldetix.jasoseol.MessagingService
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.features.main.MainActivity
import com.caldetix.jasoseol.features.recruitdetail.RecruitActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import server.optInt
import server.str
import start.AppStarter
import start.SignIn

/** Pushes as FCM and OneSignal deliver them: the notification the app shows, and the screen its tap opens. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so the shadow is looked up again on each use instead of being captured once at
     * construction.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * toString on a missing text extra yields the string "null", so such a notification compares
     * unequal instead of throwing.
     */
    private fun Notification.text() = extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    @Test
    fun fcmDataMessageShowsANotificationWhoseTapOpensItsScreenAndANewTokenIsRegistered() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin()
            // FCM hands the intent of a message (and of a new token) to the app's messaging service, which the host creates.
            val service = Robolectric.buildService(MessagingService::class.java).create().get()
            // Builds the RECEIVE intent with a google.message_id and the data pairs as extras,
            // then hands it to handleIntent directly.
            fun receive(id: String, vararg data: Pair<String, String>) =
                service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(bundleOf("google.message_id" to id, *data)))

            receive("m1", "title" to "Closing soon", "activity" to "RecruitListActivity", "id" to "2")
            // m1 carries a title but no body.
            assertEquals("a message without a body shows nothing", 0, notifications.size())

            receive("m2", "title" to "Closing soon", "body" to "Saebyeok Motors", "activity" to "RecruitListActivity", "id" to "2")
            // single also proves that m1 left no notification behind.
            val shown = notifications.allNotifications.single()
            assertEquals("default_channel", shown.channelId)
            assertEquals("Saebyeok Motors", shown.text())

            // Sending the content intent starts the screen; follow waits until a RecruitActivity
            // has started.
            shown.contentIntent.send()
            val screen = AppStarter.follow(main, until = RecruitActivity::class.java)
            assertEquals(RecruitActivity::class.java, screen.javaClass)
            // The push's string id "2" must arrive as the Int extra 2. The default of 0 makes a
            // missing extra fail.
            assertEquals(2, screen.intent.getIntExtra("mivaVioId", 0))

            // A NEW_TOKEN intent with the token extra is handed to the service. Registration is
            // asynchronous, so the store is polled for a row tying this token to user 1.
            service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-of-jisu"))
            AppStarter.until("the token on the server") {
                server.store.table("push_tokens").any { it.str("push_token") == "fcm-token-of-jisu" && it.optInt("user_id") == 1 }
            }
        } finally {
            server.stop()
        }
    }

    @Test
    fun aPushNamingOnlyAListScreenOpensThatList() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin()
            val service = Robolectric.buildService(MessagingService::class.java).create().get()
            // The chat list's push names its screen and carries no id.
            service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(bundleOf(
                "google.message_id" to "m1", "title" to "Your channels", "body" to "New messages are waiting", "activity" to "ChannelListActivity",
            )))

            // The push has no id, yet its tap still opens a new MainActivity instance, as
            // assertNotSame checks. That instance's MainPage extra selects the chat tab.
            notifications.allNotifications.single().contentIntent.send()
            val screen = AppStarter.follow(main, until = MainActivity::class.java)
            assertNotSame(main, screen)
            assertEquals(R.id.tab_chat, screen.intent.getIntExtra("MainPage", 0))
        } finally {
            server.stop()
        }
    }

    @Test
    fun oneSignalChatNotificationsAreGroupedByTagCappedAndTheTapOpensTheirLink() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin()
            AppStarter.home()
            // FCM's broadcast of a OneSignal payload, which OneSignal's receiver takes.
            fun receive(n: Int, tag: String?) {
                // The value differs only in its final digit n, so calls 1 to 8 each produce a
                // distinct one.
                val custom = JSONObject().put("i", "00000000-0000-0000-0000-00000000000$n").put("u", "jasoseol://deeplink/recruit/1")
                    .put("a", JSONObject().put("notificationChannelName", "channel_chat_notification").put("notificationTag", tag))
                // The broadcast reaches only the app's package and carries the JSON payload as a
                // string in the custom extra.
                app.sendOrderedBroadcast(
                    Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.packageName).setPackage(app.packageName)
                        .putExtras(bundleOf("title" to "Hanbit Electronics 2025", "alert" to "message $n", "custom" to custom.toString())),
                    null,
                )
                // Waits for this message's text before returning, so each receive has settled
                // before the next one arrives.
                AppStarter.until("chat notification $n") { notifications.allNotifications.any { it.text() == "message $n" } }
            }

            receive(1, "chat-a")
            receive(2, "chat-a")
            // Messages 1 and 2 share tag chat-a, so only message 2 remains.
            assertEquals("the same tag replaces", listOf("message 2"), notifications.allNotifications.map { it.text() })
            (3..7).forEach { receive(it, "chat-" + "bcdef"[it - 3]) }
            // "bcdef"[it - 3] gives tags chat-b through chat-f for messages 3 to 7. Five new tags
            // plus chat-a make six groups, and only messages 3 to 7 remain, so message 2 is the
            // one dropped. Comparing as sets leaves the order unchecked.
            assertEquals("five at most, the oldest goes", (3..7).map { "message $it" }.toSet(), notifications.allNotifications.map { it.text() }.toSet())
            // The payload's channel name ends up as a notification on channel id 001, which is
            // registered with this label.
            assertEquals("001", notifications.allNotifications.first().channelId)
            assertEquals("채널 채팅방 알림", app.getSystemService(NotificationManager::class.java).getNotificationChannel("001").name)
            // a chat push without a tag is shown too
            receive(8, null)

            // Every chat push here carries the same recruit/1 link, so whichever notification is
            // first opens RecruitActivity with mivaVioId 1.
            notifications.allNotifications.first().contentIntent.send()
            val screen = AppStarter.follow(main, until = RecruitActivity::class.java)
            assertEquals(RecruitActivity::class.java, screen.javaClass)
            assertEquals(1, screen.intent.getIntExtra("mivaVioId", 0))
        } finally {
            server.stop()
        }
    }
}
