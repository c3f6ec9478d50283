/*
 * Tests the chat tab's channel search against a local backend, using channels that a second user
 * creates and posts in. A one-letter keyword gives a toast, while a longer one shows five matches
 * and a more button. Tapping a row asks whether to enter and then opens the room. Two more tests
 * work on the more-channels list, a fragment inside the search screen. A new keyword replaces that
 * list's channels, and a search that fails while the backend is down leaves the pager idle with no
 * next page, yet a later search still loads. The private helpers sign in, open the search and find
 * that fragment by its tag.
 */
package com.caldetix.jasoseol.features.searchchannel

import android.view.inputmethod.EditorInfo
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.features.channel.ChannelActivity
import com.caldetix.jasoseol.features.channel.ChatSteps
import com.caldetix.jasoseol.features.channel.ChatSteps.OtherUser
import com.caldetix.jasoseol.features.channel.ChatSteps.shows
import com.caldetix.jasoseol.features.channel.ChatSteps.waitFor
import com.caldetix.jasoseol.features.searchchannel.morechannel.SearchChannelsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import start.AppStarter
import start.Screens
import start.Shown
import start.SignIn

/** From the chat tab's search icon: a keyword finds channels by title (a one-letter one is refused), the first five with the more button, and a tap enters one. */
@RunWith(RobolectricTestRunner::class)
class SearchChannelTest {

    @Test
    fun findChannelsAndEnterOne() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val minjun = OtherUser(server)
            // Six matching channels, each with a message that the room can show once it is
            // entered.
            for (i in 1..6) minjun.createChannel("Interview club $i").also { minjun.join(it); minjun.send(it, "Welcome to club $i") }
            val search = openChannelSearch()

            val field = Screens.editText(search)
            field.setText("c")
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            assertEquals(listOf(search.getString(R.string.keyword_min)), Shown.toast())
            field.setText("club")
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            // Only the count is checked, not which five of the six are listed.
            waitFor("the first five channels found") { (1..6).count { shows(search, "Interview club $it") } == 5 }
            // A seeded channel whose title lacks the keyword must not be listed.
            assertFalse(shows(search, "Hanbit Electronics 2025"))

            assertTrue(shows(search, search.getString(R.string.search_channel_more)))

            // Picks whichever club is listed first.
            val club = (1..6).first { shows(search, "Interview club $it") }
            // The row's title carries the channel's online count after its name.
            val title = AppStarter.views(search.window.decorView).filterIsInstance<android.widget.TextView>().first { it.isShown && it.text.startsWith("Interview club $club") }
            // Walks up from the title itself to the first clickable view and clicks it, so the tap
            // lands on the row when the text view is not clickable.
            generateSequence(title as android.view.View) { it.parent as? android.view.View }.first { it.isClickable }.performClick()
            waitFor("the enter dialog") { Shown.dialog().contains("Interview club $club 채팅방에 입장하시겠어요?") }
            ChatSteps.tapInDialog("입장하기")
            val room = AppStarter.follow(search)
            assertTrue(room is ChannelActivity)
            waitFor("the channel's messages") { shows(room, "Welcome to club $club") }
        } finally {
            server.stop()
        }
    }

    @Test
    fun aNewSearchOnTheMoreChannelsListShowsOnlyItsChannels() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val minjun = OtherUser(server)
            for (i in 1..5) minjun.createChannel("Interview club $i").also { minjun.join(it); minjun.send(it, "Welcome to club $i") }
            // The five clubs match the first keyword, and the two study groups match only the
            // second.
            for (i in 1..2) minjun.createChannel("Study group $i").also { minjun.join(it); minjun.send(it, "Welcome to group $i") }
            val search = openMoreChannelsOfClub()
            val field = Screens.editText(search)

            // a second keyword searched on that list replaces its channels with the new ones, from their first page
            field.setText("Study")
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            // Entries are matched by prefix because titles carry the online count; the assertion
            // below prints the whole list on failure.
            waitFor("the study groups on the list") { (1..2).all { i -> moreList(search).any { it.startsWith("Study group $i") } } }
            assertFalse(moreList(search).toString(), moreList(search).any { it.startsWith("Interview club") })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aSearchOnTheMoreChannelsListThatFailsLeavesLaterSearchesWorking() {
        // A var, because the server is replaced mid-test and finally must stop the current one.
        var server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val minjun = OtherUser(server)
            for (i in 1..5) minjun.createChannel("Interview club $i").also { minjun.join(it); minjun.send(it, "Welcome to club $i") }
            val search = openMoreChannelsOfClub()
            val field = Screens.editText(search)

            // the backend is gone for one search: its request fails, and the pager offers no next page
            server.stop()
            field.setText("Study")
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            waitFor("the failed search") { more(search)!!.viewModel.let { !it.loading && !it.canRequestNextPage() } }

            // back again, a next search still runs and shows its channels
            server = BackendServer.start(port = 18080)
            OtherUser(server).apply { createChannel("Study group 1").also { join(it); send(it, "Welcome to group 1") } }
            field.setText("group")
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            waitFor("the study group on the list") { moreList(search).any { it.startsWith("Study group 1") } }
        } finally {
            server.stop()
        }
    }

    /** Signs in and opens the channel search from the chat tab. */
    private fun openChannelSearch(): SearchChannelActivity {
        val main = SignIn.throughLogin()
        // The notification dialog may not appear: runCatching absorbs the short wait's failure,
        // and the dialog is answered only if it is showing.
        runCatching { waitFor("the notification question", 3) { ShadowDialog.getLatestDialog()?.isShowing == true } }
            .onSuccess { ChatSteps.tapInDialog(main.getString(R.string.ok)) }
        AppStarter.tap(main, "채팅")
        waitFor("the lively channels") { shows(main, "Lively channels") }
        AppStarter.tap(main, main.getString(R.string.search_channel))
        return AppStarter.follow(main) as SearchChannelActivity
    }

    /** Opens the channel search, searches "club" and opens its more-channels list, once it shows the clubs. */
    private fun openMoreChannelsOfClub(): SearchChannelActivity {
        val search = openChannelSearch()
        val field = Screens.editText(search)
        field.setText("club")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the first five channels found") { (1..5).count { shows(search, "Interview club $it") } == 5 }
        AppStarter.tap(search, search.getString(R.string.search_channel_more))
        waitFor("the more-channels list") { moreList(search).any { it.startsWith("Interview club") } }
        return search
    }

    /**
     * Null until the more-channels fragment has been added under this tag.
     */
    private fun more(search: SearchChannelActivity) = search.supportFragmentManager.findFragmentByTag("SearchChannelsFragment") as? SearchChannelsFragment

    /**
     * Returns an empty list while the fragment or its view is absent, so waits can poll before the
     * list exists.
     */
    private fun moreList(search: SearchChannelActivity) = more(search)?.view?.let { AppStarter.texts(it) }.orEmpty()
}
