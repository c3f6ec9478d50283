package com.caldetix.jasoseol.features.channelcreate

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.features.channel.ChannelActivity
import com.caldetix.jasoseol.features.channel.ChatSteps
import com.caldetix.jasoseol.features.channel.ChatSteps.shows
import com.caldetix.jasoseol.features.channel.ChatSteps.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import start.AppStarter
import start.SignIn

/** A channel made from the chat tab's "채팅방 만들기": an empty title is not taken, a full form makes the channel on the server and opens it. */
@RunWith(RobolectricTestRunner::class)
class ChannelCreateTest {

    private fun fields(root: View): List<EditText> = AppStarter.views(root).filterIsInstance<EditText>()

    @Test
    fun createAChannel() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin()
            runCatching { waitFor("the notification question", 3) { ShadowDialog.getLatestDialog()?.isShowing == true } }
                .onSuccess { ChatSteps.tapInDialog(main.getString(R.string.ok)) }
            AppStarter.tap(main, "채팅")
            waitFor("the lively channels") { shows(main, "Lively channels") }
            // The item sits below the channel sections: scroll the tab's list down to it.
            val list = generateSequence(ChatSteps.row(main, "Lively channels")) { it.parent as? View }.filterIsInstance<RecyclerView>().first()
            var position = 0
            waitFor("the create item") { list.scrollToPosition(position++); shows(main, main.getString(R.string.channel_create_chat)) }
            AppStarter.tap(main, main.getString(R.string.channel_create_chat))
            val create = AppStarter.follow(main)
            assertTrue(create is ChannelCreateActivity)
            waitFor("the topic chips") { shows(create, "Companies") }

            val (name, description) = fields(create.window.decorView)
            description.setText("Interview questions, shared")
            AppStarter.tap(create, "Companies")
            ChatSteps.pause()
            // No title: the create button takes no tap and nothing is made.
            val before = server.store.table("chats").size
            AppStarter.tap(create, create.getString(R.string.channel_create_button))
            ChatSteps.pause()
            assertEquals(before, server.store.table("chats").size)
            assertTrue(AppStarter.follow(create) === create)

            name.setText("Interview prep")
            ChatSteps.pause()
            AppStarter.tap(create, create.getString(R.string.channel_create_button))
            waitFor("the channel on the server") { server.store.table("chats").any { it.get("title").asString == "Interview prep" } }
            val made = server.store.table("chats").single { it.get("title").asString == "Interview prep" }
            assertEquals("Interview questions, shared", made.get("description").asString)
            assertEquals(1, made.get("topic_id").asInt)
            val room = AppStarter.follow(create)
            assertTrue(room is ChannelActivity)
            waitFor("the new channel open") { shows(room, "Interview prep") }
        } finally {
            server.stop()
        }
    }
}
