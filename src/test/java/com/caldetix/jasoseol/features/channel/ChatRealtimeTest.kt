/*
 * Signs a user up, makes them a chat user of channel 2 through the chat repository, connects
 * ChatConnectionManager to the local Pusher port and subscribes to the channel. It then checks
 * that a message sent over HTTP comes back as exactly one "v2/message" event carrying its text and
 * id. The @After clears the channel after every test, even a failing one.
 */
package com.caldetix.jasoseol.features.channel

import com.caldetix.jasoseol.features.main.chat.ChatBackendTest
import com.caldetix.jasoseol.newer.utils.provider.ChatConnectionManager
import app.tuple.Tuple3
import io.reactivex.rxjava3.subscribers.TestSubscriber
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The chat room's realtime path: a message sent through the app's chat repository reaches
 * ChatConnectionManager's stream from the Pusher stand-in, as the room's view model observes it.
 */
class ChatRealtimeTest : ChatBackendTest() {

    @After fun disconnect() = ChatConnectionManager.clearChannels(listOf(CHANNEL))

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // Polls without running the looper, as these waits depend on other threads, and fails
            // through check after ten seconds.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    @Test fun aSentMessageArrivesOnTheChannelStream() {
        signUp("realtime.user@example.com")
        chat.createOrUpdateChatUser(CHANNEL).blockingGet()

        ChatConnectionManager.connect("127.0.0.1", server.pusherPort, false)
        waitFor("connection") { ChatConnectionManager.isConnected() }
        val events = TestSubscriber<Tuple3<Int, String, String>>()
        ChatConnectionManager.observeChannel(CHANNEL).subscribe(events)
        // Sending waits until the server counts one subscriber on "chat_2", so the event cannot go
        // out before anyone listens.
        waitFor("subscription") { server.pusher.subscriberCount("chat_$CHANNEL") == 1 }

        val sent = chat.sendMessage(CHANNEL, "hello room", null, null).blockingGet()

        events.awaitCount(1)
        val (channelId, event, data) = events.values().single()
        assertEquals(CHANNEL, channelId)
        assertEquals("v2/message", event)
        // The payload is the assertion message, so a failure shows it; for id 17 the check looks
        // for "id":17 in the JSON.
        assertTrue(data, data.contains("hello room") && data.contains("\"id\":${sent.id}"))
    }

    private companion object {
        const val CHANNEL = 2
    }
}
