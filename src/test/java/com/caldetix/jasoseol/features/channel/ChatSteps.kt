package com.caldetix.jasoseol.features.channel

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.navigation.Navigator
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import start.AppStarter

/** Steps the chat tests share: waiting on the main looper, dialogs, long presses, and a second user on the backend. */
object ChatSteps {

    /** Runs the main looper until [condition] holds (the app's requests run on their own threads). */
    fun waitFor(what: String, seconds: Long = 15, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /** Lets a second of real time pass, as between a user's taps (the app takes one tap a second on a view). */
    fun pause() = runCatching { waitFor("a second", 1) { false } }

    /** Message texts keep their words together with no-break spaces; they are read as plain spaces. */
    private fun plain(text: CharSequence) = text.toString().replace('\u00A0', ' ')

    fun shows(activity: Activity, text: String) = AppStarter.texts(activity).any { plain(it).contains(text) }

    /** The first visible text view under [root] that shows [text]. */
    fun viewShowing(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && plain(root.text) == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewShowing(root.getChildAt(it), text) }
        else -> null
    }

    /** The texts of the toasts shown so far (the app's toasts are cards with a text). */
    fun toasts(): List<String> = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.mapNotNull { toast ->
        fun text(v: View?): String? = (v as? TextView)?.text?.toString()
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { text(g.getChildAt(it)) } }
        text(toast.view)
    }

    /** Opens a screen through its Navigator target, as the app's own taps do, and returns it settled. */
    fun open(from: Activity, target: NavigationTargets, vararg args: Pair<String, Any?>): Activity {
        Navigator.navigate(from, target, bundleOf(*args), 0, false).subscribe()
        return AppStarter.follow(from)
    }

    /**
     * Taps the tab showing [text] and lets its pager land on the page the app selected: the host
     * does not finish ViewPager2's smooth scroll (it runs past the page and stays settling).
     */
    fun tapTab(activity: Activity, text: String) {
        AppStarter.tap(activity, text)
        fun pager(v: View): ViewPager2? = v as? ViewPager2 ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { pager(g.getChildAt(it)) } }
        pager(activity.window.decorView)?.let { it.setCurrentItem(it.currentItem, false) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the entry showing [text] in the dialog on top (a list item of an item list, or a button). */
    fun tapInDialog(text: String) {
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        var v: View? = checkNotNull(AppStarter.viewWithText(root, text)) { "the dialog shows no \"$text\"" }
        while (v != null && v.parent !is AdapterView<*> && !v.isClickable) v = v.parent as? View
        val parent = v?.parent
        if (parent is AdapterView<*>) parent.performItemClick(v, parent.getPositionForView(v), 0)
        else checkNotNull(v) { "nothing clickable holds \"$text\"" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Long-presses the view showing [text], or its nearest parent that takes long presses. */
    fun longPress(activity: Activity, text: String) {
        var v: View? = checkNotNull(viewShowing(activity.window.decorView, text)) { "no view shows \"$text\"" }
        while (v != null && !v.isLongClickable) v = v.parent as? View
        checkNotNull(v) { "nothing long-clickable holds \"$text\"" }.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The list row (a direct child of a RecyclerView) that shows [text]. */
    fun row(activity: Activity, text: String): View {
        var v: View? = checkNotNull(viewShowing(activity.window.decorView, text)) { "no view shows \"$text\"" }
        while (v != null && v.parent !is RecyclerView) v = v.parent as? View
        return checkNotNull(v) { "\"$text\" is in no list" }
    }

    /** Types [value] into the screen's first edit text. */
    fun type(activity: Activity, value: String) {
        fun find(v: View): EditText? = when {
            v is EditText && v.visibility == View.VISIBLE -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        checkNotNull(find(activity.window.decorView)) { "no field on ${activity.javaClass.simpleName}" }.setText(value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The seed's other user, minjun, signed in and talking through the backend's HTTP API as their own app would. */
    class OtherUser(private val server: BackendServer) {
        private val http = HttpClient.newHttpClient()
        private var token: String? = null

        init {
            token = call("POST", "api/v1/users/sign-in", JsonObject().apply {
                addProperty("email", "minjun@example.com"); addProperty("password", "password123")
            }).get("token").asString
        }

        fun join(channelId: Int) = call("POST", "api/v1/chats/$channelId/chat-users", JsonObject())

        fun send(channelId: Int, content: String): Int =
            call("POST", "api/v2/chats/$channelId/messages", JsonObject().apply { addProperty("content", content) }).get("id").asInt

        /** A channel of the kind users make (type 5), in the seed's first topic, under [typeId] where given; returns its id. */
        fun createChannel(title: String, typeId: Int? = null): Int = call("POST", "api/v1/chats", JsonObject().apply {
            addProperty("title", title); addProperty("description", "Made by minjun"); addProperty("type_number", 5); addProperty("chat_topic_id", 1)
            typeId?.let { addProperty("type_id", it) }
        }).get("id").asInt

        fun like(messageId: Int) =
            call("POST", "api/v1/messages/$messageId/message_reactions", JsonObject().apply { addProperty("reaction", "like") })

        private fun call(method: String, path: String, body: JsonObject): JsonObject {
            val request = HttpRequest.newBuilder(URI.create(server.baseUrl.trimEnd('/') + "/" + path))
                .header("Content-Type", "application/json").apply { token?.let { header("User-Token", it) } }
                .method(method, HttpRequest.BodyPublishers.ofString(body.toString())).build()
            val response = http.send(request, HttpResponse.BodyHandlers.ofString())
            check(response.statusCode() == 200) { "$method $path: ${response.statusCode()} ${response.body()}" }
            return JsonParser.parseString(response.body()).asJsonObject
        }
    }
}
