/*
 * Runs the chat room against a backend started for each test, where OtherUser creates channels,
 * joins them and writes messages. The room opens through ChatSteps.open with its Navigator target
 * and extras, or from the chat tab in the report test. waitFor polls until the screen and the
 * store agree. The tests cover sending, likes and deleting; paging to older messages; the alarm
 * toggle; blocking and leaving; opening at a linked message; tapping search before the room has
 * loaded; and reporting. The report test also checks that the reported user's later messages stay
 * hidden once the block list is stored in preferences.
 */
package com.caldetix.jasoseol.features.channel

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.features.channel.ChatSteps.OtherUser
import com.caldetix.jasoseol.features.channel.ChatSteps.row
import com.caldetix.jasoseol.features.channel.ChatSteps.shows
import com.caldetix.jasoseol.features.channel.ChatSteps.waitFor
import com.caldetix.jasoseol.features.searchmessage.SearchPreviousMessageActivity
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.pref.SharedPreferenceManagerImpl
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import start.AppStarter
import start.Shown
import start.SignIn

/** The chat room, opened through its Navigator target (or from the chat tab) after signing in, with the seed's other user writing through the backend. */
@RunWith(RobolectricTestRunner::class)
class ChannelActivityTest {

    /**
     * Filters a store table with the given predicate; the table's rows are JsonObjects.
     */
    private fun BackendServer.rows(table: String, where: (JsonObject) -> Boolean) = store.table(table).filter(where)

    /**
     * single() throws unless exactly one message has this content, so each test keeps its message
     * texts unique.
     */
    private fun BackendServer.message(content: String) = rows("messages") { it.get("content")?.asString == content }.single()

    /** Taps the like card of the message row showing [text]. */
    private fun like(room: Activity, text: String) {
        // The like card is searched only inside the given message's row, so a like on another row
        // cannot be tapped by mistake.
        checkNotNull(AppStarter.viewWithText(row(room, text), room.getString(R.string.message_like))).performClick()
    }

    /**
     * Used wherever a text is the start of other texts on the screen, such as "Question 1" beside
     * "Question 120", or "Answer 1" beside "Answer 150".
     */
    private fun showsExactly(room: Activity, text: String) = ChatSteps.viewShowing(room.window.decorView, text) != null

    @Test
    fun sendDeleteReactAndReceiveWithoutReloading() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val minjun = OtherUser(server)
            val channelId = minjun.createChannel("Offer talk")
            minjun.join(channelId)
            // The other user's message is stored before sign-in, so it must appear when the room
            // first loads.
            minjun.send(channelId, "Has anyone heard back?")
            val room = ChatSteps.open(SignIn.throughLogin(), NavigationTargets.Channel, "ChannelId" to channelId)
            waitFor("the channel's messages") { shows(room, "Has anyone heard back?") }

            ChatSteps.type(room, "Mine arrived on Monday")
            AppStarter.tap(room, room.getString(R.string.chat_send))
            waitFor("my message on screen") { shows(room, "Mine arrived on Monday") }
            val mine = server.message("Mine arrived on Monday")
            // Entering stored jisu's chat user for the channel, under the chat name of her account.
            val jisu = server.rows("chat_users") { it.get("chat_id").asInt == channelId && it.get("user_id").asInt == 1 }.single()
            assertEquals("Jisu Kim", jisu.get("name").asString)
            // The sent message points at the signed-in user's chat user row, created on entering
            // the channel.
            assertEquals(jisu.get("id").asInt, mine.get("chat_user_id").asInt)

            // Another user's message and reaction come through the Pusher stand-in, with no reload.
            minjun.send(channelId, "Congrats! Mine too")
            waitFor("their message") { shows(room, "Congrats! Mine too") }
            minjun.like(mine.get("id").asInt)
            // A like count of "1" inside the row of the signed-in user's message shows that the
            // other user's reaction arrived without a reload.
            waitFor("their like on my message") { AppStarter.viewWithText(row(room, "Mine arrived on Monday"), "1") != null }

            like(room, "Congrats! Mine too")
            waitFor("my like stored and shown") {
                server.rows("message_reactions") { it.get("chat_user_id").asInt == jisu.get("id").asInt }.size == 1 &&
                    AppStarter.viewWithText(row(room, "Congrats! Mine too"), "1") != null
            }
            // A second tap on the same card toggles the like off: the reaction row is removed and
            // the count disappears.
            like(room, "Congrats! Mine too")
            waitFor("my like taken back") {
                server.rows("message_reactions") { it.get("chat_user_id").asInt == jisu.get("id").asInt }.isEmpty() &&
                    AppStarter.viewWithText(row(room, "Congrats! Mine too"), "1") == null
            }

            ChatSteps.longPress(room, "Mine arrived on Monday")
            ChatSteps.tapInDialog(room.getString(R.string.chat_menu_delete_message))
            ChatSteps.tapInDialog(room.getString(R.string.dialog_delete))
            waitFor("my message deleted") { !shows(room, "Mine arrived on Monday") && shows(room, "삭제된 메시지입니다.") }
            // The message row stays in the store with remove_status 0, and the screen shows the
            // given text in its place.
            assertEquals(0, server.store.table("messages").single { it.get("id") == mine.get("id") }.get("remove_status").asInt)
        } finally {
            server.stop()
        }
    }

    @Test
    fun olderPagesAlarmBlockAndLeave() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val minjun = OtherUser(server)
            val channelId = minjun.createChannel("Interview prep")
            minjun.join(channelId)
            // More than one page (the room loads 100 at a time).
            for (i in 1..120) minjun.send(channelId, "Question $i")

            val room = ChatSteps.open(SignIn.throughLogin(), NavigationTargets.Channel, "ChannelId" to channelId)
            waitFor("the newest page") { shows(room, "Question 120") }
            // Walks up the row's parents to the first RecyclerView holding the messages.
            val list = generateSequence(ChatSteps.row(room, "Question 120")) { it.parent as? View }.filterIsInstance<RecyclerView>().first()
            // With 100 per page, the first load holds Questions 21 to 120, so "Question 1" is not
            // yet shown.
            assertFalse(showsExactly(room, "Question 1"))
            waitFor("the older page, on scrolling to the oldest") {
                // Scrolls again on every try, because itemCount grows once the older page arrives
                // and position itemCount − 1 is the oldest.
                list.scrollToPosition(list.adapter!!.itemCount - 1)
                showsExactly(room, "Question 1")
            }

            // The alarm of a channel users made: on when entered, off and on again by tapping.
            val alarm = { server.rows("chat_alarms") { it.get("chat_id").asInt == channelId && it.get("user_id").asInt == 1 }.single().get("message_alarm").asBoolean }
            waitFor("the channel's alarm") { server.rows("chat_alarms") { it.get("chat_id").asInt == channelId }.isNotEmpty() }
            assertTrue(alarm())
            AppStarter.tap(room, room.getString(R.string.chat_alarm))
            waitFor("alarm off") { !alarm() && ChatSteps.toasts().contains("Interview prep 채팅방 알림을 껐어요") }
            // The pause separates the two taps, so the second tap acts on the state after the
            // first has been handled.
            ChatSteps.pause()
            AppStarter.tap(room, room.getString(R.string.chat_alarm))
            waitFor("alarm on") { alarm() && ChatSteps.toasts().contains("Interview prep 채팅방 알림을 켰어요") }

            // Position 0 holds the newest message, so this scrolls back to Question 120 before
            // long-pressing it.
            list.scrollToPosition(0)
            waitFor("the newest message again") { shows(room, "Question 120") }
            ChatSteps.longPress(room, "Question 120")
            ChatSteps.tapInDialog(room.getString(R.string.chat_menu_block_message))
            ChatSteps.tapInDialog(room.getString(R.string.dialog_confirm))
            waitFor("minjun blocked, his messages gone") {
                // Blocking through the other user's message stores one blocked row for user 1 and
                // removes his messages from the screen.
                server.rows("blocked_chat_users") { it.get("user_id").asInt == 1 }.size == 1 && !shows(room, "Question 120")
            }

            ChatSteps.pause()
            AppStarter.tap(room, room.getString(R.string.common__leave))
            // The leave button asks in a dialog whose confirm button has the same label.
            ChatSteps.tapInDialog(room.getString(R.string.common__leave))
            waitFor("left the channel") { room.isFinishing }
            // Leaving keeps the chat user row and sets its left flag.
            assertTrue(server.rows("chat_users") { it.get("chat_id").asInt == channelId && it.get("user_id").asInt == 1 }.single().get("left").asBoolean)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aLinkedMessageOpensWithTheMessagesRightAfterIt() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val minjun = OtherUser(server)
            val channelId = minjun.createChannel("Results day")
            minjun.join(channelId)
            val linked = minjun.send(channelId, "Who got the call?")
            // More newer messages than one page (the room loads 100 at a time).
            for (i in 1..150) minjun.send(channelId, "Answer $i")

            val room = ChatSteps.open(SignIn.throughLogin(), NavigationTargets.Channel, "ChannelId" to channelId, "MessageId" to linked)
            // With 150 newer messages, the newest page alone would not reach the linked one. The
            // room must load around it, so "Answer 1", the next message, is shown beside it.
            waitFor("the linked message with the one right after it") { showsExactly(room, "Who got the call?") && showsExactly(room, "Answer 1") }
        } finally {
            server.stop()
        }
    }

    @Test
    fun searchTappedBeforeTheRoomHasLoaded() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val minjun = OtherUser(server)
            val channelId = minjun.createChannel("Early birds")
            minjun.join(channelId)
            minjun.send(channelId, "Morning all")
            val main = SignIn.throughLogin()
            // The backend answers nothing while its store is held, so the room has no chat user yet when the icon is tapped.
            val room = synchronized(server.store) {
                ChatSteps.open(main, NavigationTargets.Channel, "ChannelId" to channelId).also {
                    AppStarter.tap(it, it.getString(R.string.chat_search_messages))
                }
            }
            // The room's answer to a failed lookup: it closes, and no search opens.
            assertTrue(room.isFinishing)
            // follow returns what the room started, which must not be the message search.
            assertFalse(AppStarter.follow(room) is SearchPreviousMessageActivity)
        } finally {
            server.stop()
        }
    }

    @Test
    fun reportAMessage() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            // The room entered from the chat tab, as a user does; minjun's new message comes through the Pusher stand-in.
            val main = SignIn.throughLogin()
            // The notification question may not appear. A timeout after 3 is swallowed, and OK is
            // tapped only when the dialog was seen.
            runCatching { waitFor("the notification question", 3) { Shown.dialog().contains(main.getString(R.string.ok)) } }
                .onSuccess { ChatSteps.tapInDialog(main.getString(R.string.ok)) }
            AppStarter.tap(main, "채팅")
            waitFor("the lively channels") { shows(main, "Lively channels") }
            ChatSteps.tapTab(main, "주제별")
            waitFor("the topic's channels") { shows(main, "Hanbit Electronics 2025") }
            AppStarter.tap(main, "Hanbit Electronics 2025")
            waitFor("the enter dialog") { Shown.dialog().contains("입장하기") }
            ChatSteps.tapInDialog("입장하기")
            val room = AppStarter.follow(main)
            val earlier = listOf("Has anyone heard back about the document screening?", "Is the coding test online this year?")
            val seoyeons = "Yes, two hours and three problems."
            waitFor("the channel's newest messages") { shows(room, earlier[1]) && shows(room, seoyeons) }
            val theirs = "Will the results come by email?"
            // Channel 1 is the channel entered from the chat tab, so the new message must appear
            // in this room.
            OtherUser(server).send(1, theirs)
            waitFor("their message through the stream") { shows(room, theirs) }
            ChatSteps.longPress(room, theirs)
            ChatSteps.tapInDialog(room.getString(R.string.report_job_test))
            // Reads the latest dialog on each call, because the report dialog replaces the message
            // menu.
            val report = { ShadowDialog.getLatestDialog().window!!.decorView }
            waitFor("the report dialog") { AppStarter.viewWithText(report(), room.getString(R.string.message_report_etc)) != null }

            // With no reason chosen the send button does nothing: no request, the dialog stays.
            val send = AppStarter.views(report()).filterIsInstance<android.widget.Button>().single { it.text == room.getString(R.string.report_job_test) }
            send.performClick()
            ChatSteps.pause()
            assertTrue(server.rows("chat_reports") { true }.isEmpty())
            // The button still attached to a window shows that the dialog stayed open.
            assertTrue(send.isAttachedToWindow)

            ChatSteps.tapInDialog(room.getString(R.string.message_report_disturbance))
            send.performClick()
            waitFor("the report stored") { server.rows("chat_reports") { true }.isNotEmpty() }
            val stored = server.rows("chat_reports") { true }.single()
            assertEquals(server.message(theirs).get("id").asInt, stored.get("message_id").asInt)
            // The reason chosen in the dialog is stored as the category "disturbance".
            assertEquals("disturbance", stored.get("category").asString)
            waitFor("the server's answer") { AppStarter.viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, "the message is reported") != null }
            ChatSteps.tapInDialog(room.getString(R.string.btn_ok))
            waitFor("the reported user blocked, his messages gone") {
                // After the report, the reported user's earlier messages and the new one are
                // hidden, while another user's message stays.
                server.rows("blocked_chat_users") { it.get("user_id").asInt == 1 }.size == 1 && (earlier + theirs).none { shows(room, it) } && shows(room, seoyeons)
            }
            val list = generateSequence(row(room, seoyeons)) { it.parent as? View }.filterIsInstance<RecyclerView>().first()
            waitFor("the oldest message left, seoyeon's") {
                list.scrollToPosition(list.adapter!!.itemCount - 1)
                // Scrolled to the oldest end, the oldest message left is another user's, and the
                // reported user's first message is not shown.
                showsExactly(room, "Not yet, results come out on Friday.")
            }
            assertFalse(shows(room, earlier[0]))

            // His later messages are left out too (once the app has stored its block list): mine, sent after his, comes; his does not.
            val blocked = server.rows("blocked_chat_users") { it.get("user_id").asInt == 1 }.single().get("chat_user_id").asInt
            waitFor("the stored block list") {
                // The block list is read from preferences as a JSON int array, with "[]" when it
                // is not stored yet, until it holds the blocked chat user id.
                blocked in SharedPreferenceManagerImpl(room).getValue(PreferenceKeys[PreferenceKeys.BLOCKED_CHAT_USER], "[]").let { Gson().fromJson(it, IntArray::class.java) }
            }
            val later = "Did anyone else get the email?"
            OtherUser(server).send(1, later)
            ChatSteps.type(room, "Not me, still waiting")
            AppStarter.tap(room, room.getString(R.string.chat_send))
            waitFor("my message after his") { list.scrollToPosition(0); shows(room, "Not me, still waiting") }
            // His message, sent before the signed-in user's own, is still absent once the later
            // one has appeared.
            assertFalse(shows(room, later))
            // The room's icons still answer after the report and my message: the search icon opens the message search.
            ChatSteps.pause()
            AppStarter.tap(room, room.getString(R.string.chat_search_messages))
            // The search icon must still open SearchPreviousMessageActivity after the report and
            // the send.
            assertTrue(AppStarter.follow(room) is SearchPreviousMessageActivity)
        } finally {
            server.stop()
        }
    }
}
