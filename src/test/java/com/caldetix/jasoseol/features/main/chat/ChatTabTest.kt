/*
 * Walks the chat tab end to end against one backend server: sign in, get past the optional
 * notification question, see the lively channels, switch to the topic list, enter a channel
 * through its enter dialog and read its messages. It then returns to the home and finds the
 * channel under 내 채팅. The steps depend on order: the room must be entered before the server holds
 * a membership row, and before the channel can appear in 내 채팅.
 */
package com.caldetix.jasoseol.features.main.chat

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.features.channel.ChatSteps
import com.caldetix.jasoseol.features.channel.ChatSteps.shows
import com.caldetix.jasoseol.features.channel.ChatSteps.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import start.AppStarter
import start.SignIn

/** The chat tab from the home: its lists, and entering a channel through the enter dialog (a channel made from a room's sheet: ChannelCreateTest). */
@RunWith(RobolectricTestRunner::class)
class ChatTabTest {

    /**
     * Collects the EditTexts under root depth-first, in child order; any view that is neither an
     * EditText nor a ViewGroup adds nothing.
     */
    private fun fields(root: View): List<EditText> = when (root) {
        is EditText -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { fields(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only the most recent dialog is checked, and only while it is showing; with no dialog at all
     * the chain yields null, and `== true` turns that into false.
     */
    private fun dialogShows(text: String) = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.let { AppStarter.viewWithText(it.window!!.decorView, text) != null } == true

    @Test
    fun listsEnterAndCreateChannel() {
        // Fixed ports, so the server has to be stopped in finally before another test can bind
        // them.
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin()
            // The home asks for notifications once.
            runCatching { waitFor("the notification question", 3) { dialogShows(main.getString(R.string.ok)) } }
                .onSuccess { ChatSteps.tapInDialog(main.getString(R.string.ok)) }
            AppStarter.tap(main, "채팅")
            waitFor("the lively channels") { shows(main, "Lively channels") && shows(main, "Hanbit Electronics 2025") }

            ChatSteps.tapTab(main, "주제별")
            waitFor("the topic's channels") { shows(main, "Companies") && shows(main, "Hanbit Electronics 2025") }
            AppStarter.tap(main, "Hanbit Electronics 2025")
            waitFor("the enter dialog") { dialogShows("Hanbit Electronics 2025 채팅방에 입장하시겠어요?") }
            ChatSteps.tapInDialog("입장하기")
            // The room is the activity the dialog's button started from main.
            val room = AppStarter.follow(main)
            waitFor("the channel's messages") { shows(room, "Yes, two hours and three problems.") }
            // Exactly one chat_users row for chat 1 and user 1, so entering records the membership
            // once and not twice.
            assertEquals(1, server.store.table("chat_users").count { it.get("chat_id").asInt == 1 && it.get("user_id").asInt == 1 })

            // Finishing the room and following main again puts the home back in front before the
            // tab switch.
            room.finish()
            AppStarter.follow(main)
            ChatSteps.tapTab(main, "내 채팅")
            waitFor("my channels") { shows(main, "Hanbit Electronics 2025") }
        } finally {
            server.stop()
        }
    }
}
