/*
 * Checks message search in a chat room against a local backend. A second user posts 62 messages,
 * two of which contain the keyword, with fillers before, between and after them. The signed-in
 * user opens the room and its search, a one-letter query is refused with a toast, and the
 * lowercase keyword finds both hits. Tapping the earlier hit opens the history screen around it,
 * which shows a nearby filler but not the later hit.
 */
package com.caldetix.jasoseol.features.searchmessage

import android.view.inputmethod.EditorInfo
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.features.channel.ChatSteps
import com.caldetix.jasoseol.features.channel.ChatSteps.OtherUser
import com.caldetix.jasoseol.features.channel.ChatSteps.shows
import com.caldetix.jasoseol.features.channel.ChatSteps.waitFor
import com.caldetix.jasoseol.features.resultpreviouschannel.ResultPreviousChannelActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import start.AppStarter
import start.Screens
import start.Shown
import start.SignIn

/** From the room's search icon: this month's messages found by a keyword (a one-letter one is refused), a tap opens the room's history at the found message. */
@RunWith(RobolectricTestRunner::class)
class SearchPreviousMessageTest {

    @Test
    fun findAMessageAndOpenItsPlace() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val minjun = OtherUser(server)
            val channelId = minjun.createChannel("Final rounds")
            minjun.join(channelId)
            for (i in 1..30) minjun.send(channelId, "Filler $i")
            minjun.send(channelId, "The final interview is on Thursday")
            // Thirty fillers separate the two hits, so the history window around the first hit is
            // expected not to reach the second.
            for (i in 31..60) minjun.send(channelId, "Filler $i")
            minjun.send(channelId, "Thursday works for me too")
            val room = ChatSteps.open(SignIn.throughLogin(), NavigationTargets.Channel, "ChannelId" to channelId)
            waitFor("the channel's messages") { shows(room, "Thursday works for me too") }

            AppStarter.tap(room, room.getString(R.string.chat_search_messages))
            val search = AppStarter.follow(room)
            assertTrue(search is SearchPreviousMessageActivity)
            val field = Screens.editText(search)
            field.setText("T")
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            assertEquals(listOf(search.getString(R.string.please_check_two_more)), Shown.toast())

            field.setText("thursday")
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            waitFor("the found messages") { shows(search, "The final interview is on Thursday") && shows(search, "Thursday works for me too") }
            // Fillers do not contain the keyword, so only the two hits are listed.
            assertFalse(shows(search, "Filler 30"))

            AppStarter.tap(search, "The final interview is on Thursday")
            val result = AppStarter.follow(search)
            assertTrue(result is ResultPreviousChannelActivity)
            // Filler 30 is the message just before the hit, which shows that the history is loaded
            // around the tapped message.
            waitFor("the messages around it") { shows(result, "The final interview is on Thursday") && shows(result, "Filler 30") }
            assertFalse(shows(result, "Thursday works for me too"))
        } finally {
            server.stop()
        }
    }
}
