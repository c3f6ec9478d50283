/*
 * Drives recruit search from two entry points against a local backend and checks both the screen
 * and the signed-in user's stored keyword history. From the home bar, the search starts with an
 * empty recent list and refuses a one-letter keyword. It shows related keywords while typing,
 * lists open postings on search and stores the keyword. The company sort lists closed groups, and
 * one of them opens its closed postings. Reopened from the recruit tab, the search shows the
 * stored keyword, and clearing all empties both the screen's list and the store.
 */
package com.caldetix.jasoseol.features.searchrecruit

import android.view.inputmethod.EditorInfo
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.features.garmeren.ClosedRecruitListActivity
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import start.AppStarter
import start.Screens
import start.SignIn

/**
 * Search recruit from the home bar and from the recruit tab: a keyword lists the server's open
 * postings and its closed company groups (one opens that group's closed postings), and is kept as a
 * recent search on the server until "clear all"; a keyword under two characters is refused.
 */
@RunWith(RobolectricTestRunner::class)
class SearchRecruitTest {
    @Test
    fun aKeywordListsPostingsAndClosedCompaniesAndIsKeptAsARecentSearch() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin()
            AppStarter.tap(main, main.getString(R.string.home_app_bar_search))
            val search = AppStarter.follow(main) as SearchRecruitActivity
            assertTrue(AppStarter.texts(search).contains(search.getString(R.string.search_recent_empty)))
            val input = Screens.editText(search)

            input.setText("H")
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            assertEquals(search.getString(R.string.common_search_length_limit), ShadowToast.getTextOfLatestToast())

            input.setText("Hanbit")
            // Related keywords appear as the text changes, before the search action is sent.
            AppStarter.until("the related keywords") { AppStarter.texts(search).contains("Hanbit Electronics") }
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            AppStarter.until("the open postings") { AppStarter.texts(search).contains("2025 new graduate recruitment") }
            // Read from the store, so this checks what the server kept and not what the screen
            // shows.
            assertEquals(listOf("Hanbit"), history(server).map { it.asString })

            AppStarter.tap(search, search.getString(R.string.search_sort_company))
            AppStarter.until("the closed company groups") { AppStarter.texts(search).any { it.startsWith("Hanbit Electronics ") } }
            // Group rows begin with the company name and a space followed by more text, so the row
            // is found by prefix.
            AppStarter.tap(search, AppStarter.texts(search).first { it.startsWith("Hanbit Electronics ") })
            val closed = AppStarter.follow(search) as ClosedRecruitListActivity
            assertTrue(AppStarter.texts(closed).contains("2026 spring internship"))
            // Closing the closed list and cancelling the search returns to the main screen for the
            // second entry point.
            closed.finish()
            AppStarter.tap(search, search.getString(R.string.common_cancel))

            // the recruit tab's search box: the kept keyword, then cleared
            AppStarter.tap(main, main.getString(R.string.main_tab_recruit))
            AppStarter.tap(main, main.getString(R.string.search_recruit_hint))
            val again = AppStarter.follow(main) as SearchRecruitActivity
            AppStarter.until("the recent search") { AppStarter.texts(again).contains("Hanbit") }
            AppStarter.tap(again, again.getString(R.string.search_recent_clear_all))
            AppStarter.until("the cleared recent searches") { history(server).size() == 0 && AppStarter.texts(again).contains(again.getString(R.string.search_recent_empty)) }
        } finally {
            server.stop()
        }
    }

    private fun history(server: BackendServer): JsonArray =
        synchronized(server.store) { server.store.find("users", 1)?.get("keyword_histories") as? JsonArray ?: JsonArray() }
}
