package com.caldetix.jasoseol.features.channelcreate

import android.view.View
import android.widget.EditText
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.features.channel.ChannelActivity
import com.caldetix.jasoseol.features.channel.ChatSteps
import com.caldetix.jasoseol.features.channel.ChatSteps.OtherUser
import com.caldetix.jasoseol.features.channel.ChatSteps.shows
import com.caldetix.jasoseol.features.channel.ChatSteps.waitFor
import com.caldetix.jasoseol.features.searchmessage.SearchPreviousMessageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import start.AppStarter
import start.SignIn

/**
 * The room of a duty channel (type 2) lists the channels users made under it in its bottom sheet: "채팅방 만들기" there
 * opens the create screen, where an empty title is not taken and a full form makes the channel on the server and opens
 * it (where, after sending, the search icon opens the message search); the sheet then lists it too, and a channel not
 * joined yet is entered through the enter dialog.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelCreateTest {

    private fun fields(root: View): List<EditText> = AppStarter.views(root).filterIsInstance<EditText>()

    private fun sheetShows(vararg texts: String) = texts.all { text -> start.Shown.dialog().any { it == text } }

    @Test
    fun createAChannelFromTheSheet() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            // The seed's "Software developers" is the duty channel of duty group 1.
            OtherUser(server).createChannel("Backend study", typeId = 1)
            val room = ChatSteps.open(SignIn.throughLogin(), NavigationTargets.Channel, "ChannelId" to 2)
            val card = room.getString(R.string.channel_subtitle, "Software developers")
            waitFor("the room's channel card") { shows(room, card) }
            AppStarter.tap(room, card)
            waitFor("the sheet's choices") { sheetShows(room.getString(R.string.channel_create_chat), "Backend study") }
            ChatSteps.tapInDialog(room.getString(R.string.channel_create_chat))
            val create = AppStarter.follow(room)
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
            assertEquals(1, made.get("type_id").asInt)
            val mine = AppStarter.follow(create)
            assertTrue(mine is ChannelActivity)
            waitFor("the new channel open") { shows(mine, "Interview prep") }

            // Right after sending in the new room (the message comes back through the Pusher stand-in), its search icon opens the message search.
            ChatSteps.type(mine, "Who else has a panel interview?")
            AppStarter.tap(mine, mine.getString(R.string.chat_send))
            waitFor("my message in the new room") { shows(mine, "Who else has a panel interview?") }
            ChatSteps.pause()
            AppStarter.tap(mine, mine.getString(R.string.chat_search_messages))
            val search = AppStarter.follow(mine)
            assertTrue(search is SearchPreviousMessageActivity)
            search.finish()

            // Back in the duty channel's room, the sheet lists the new channel too.
            mine.finish()
            ChatSteps.pause()
            AppStarter.tap(room, card)
            waitFor("the sheet with the new channel") { sheetShows("Interview prep", "Backend study") }
            ChatSteps.tapInDialog("Backend study")
            waitFor("the enter dialog") { sheetShows("Backend study 채팅방에 입장하시겠어요?") }
            ChatSteps.tapInDialog("입장하기")
            val study = AppStarter.follow(room)
            assertTrue(study is ChannelActivity && study !== mine)
            waitFor("the study channel open") { shows(study, "Backend study") }
        } finally {
            server.stop()
        }
    }
}
