// Stand-in for the Pusher realtime service (not reachable from here): a websocket server that speaks
// the Pusher channels protocol (version 7) to the real pusher-java-client: connection established,
// subscribe/unsubscribe, ping/pong, and the events that the backend stand-in triggers on a channel
// (chat messages and reactions, see Routes).
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer

class PusherServer(address: InetSocketAddress) : WebSocketServer(address) {
    private val started = CountDownLatch(1)
    private val subscriptions = ConcurrentHashMap<WebSocket, MutableSet<String>>()
    private val socketIds = AtomicLong(1000)

    init {
        isReuseAddr = true
    }

    fun startAndWait() {
        start()
        check(started.await(10, TimeUnit.SECONDS)) { "the Pusher stand-in did not start" }
    }

    override fun onStart() = started.countDown()

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        // The client asks for /app/<key>?protocol=7&...
        if (!handshake.resourceDescriptor.startsWith("/app/")) {
            conn.close(4001, "Application does not exist")
            return
        }
        subscriptions[conn] = ConcurrentHashMap.newKeySet()
        val data = JsonObject().apply {
            addProperty("socket_id", "${socketIds.incrementAndGet()}.${System.nanoTime() % 100000}")
            addProperty("activity_timeout", 120)
        }
        conn.send(frame("pusher:connection_established", null, data.toString()))
    }

    override fun onMessage(conn: WebSocket, message: String) {
        val json = runCatching { JsonParser.parseString(message).asJsonObject }.getOrNull()
            ?: return conn.send(error("Invalid JSON"))
        val event = json.str("event")
        val data = json.get("data")?.let { if (it.isJsonPrimitive) JsonParser.parseString(it.asString) else it }
        val channel = (data as? JsonObject)?.str("channel")
        when (event) {
            "pusher:ping" -> conn.send(frame("pusher:pong", null, "{}"))
            "pusher:subscribe" -> {
                if (channel.isNullOrEmpty()) return conn.send(error("No channel given"))
                subscriptions[conn]?.add(channel)
                conn.send(frame("pusher_internal:subscription_succeeded", channel, "{}"))
            }
            "pusher:unsubscribe" -> if (channel != null) subscriptions[conn]?.remove(channel)
            else -> conn.send(error("Unsupported event $event"))
        }
    }

    /** Sends an event with its data (a JSON text) to every connection subscribed to the channel. */
    fun trigger(channel: String, event: String, data: String) {
        val text = frame(event, channel, data)
        subscriptions.forEach { (conn, channels) -> if (channel in channels && conn.isOpen) conn.send(text) }
    }

    /** How many connections are subscribed to the channel now. */
    fun subscriberCount(channel: String): Int = subscriptions.count { (conn, channels) -> channel in channels && conn.isOpen }

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
        subscriptions.remove(conn)
    }

    override fun onError(conn: WebSocket?, ex: Exception) {
        if (conn == null) ex.printStackTrace()
    }

    private fun frame(event: String, channel: String?, data: String) = JsonObject().apply {
        addProperty("event", event)
        if (channel != null) addProperty("channel", channel)
        addProperty("data", data)
    }.toString()

    private fun error(message: String) = JsonObject().apply {
        addProperty("event", "pusher:error")
        add("data", JsonObject().apply { addProperty("message", message); addProperty("code", 4200) })
    }.toString()
}
