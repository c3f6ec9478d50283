/*
 * Drives the resume tab's search against a local backend: it opens the tab and follows the search
 * screen. A one-letter query must be refused with a toast, a longer word must find only the
 * matching resume, and a tap on that result must open it. Each step waits on text the screens
 * render, so the seeded resumes must carry the titles asserted here.
 */
package com.caldetix.jasoseol.features.resume

import android.view.inputmethod.EditorInfo
import com.caldetix.jasoseol.features.resume.ResumeTab.awaitText
import com.caldetix.jasoseol.features.resume.ResumeTab.shows
import com.caldetix.jasoseol.features.searchresume.SearchResumeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import start.AppStarter

/** The resume tab's search finds the user's resumes by a word of their title, of any state; a tap opens one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class SearchResumeTest {
    @Test
    fun aKeywordFindsTheResumeAndATapOpensIt() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = ResumeTab.open()
            // Waits for a seeded title so that the search icon is tapped on a loaded tab.
            awaitText(main, "Nuri Bank internship")
            AppStarter.tap(main, "자기소개서 검색")
            val search = AppStarter.follow(main)
            assertEquals(SearchResumeActivity::class.java, search.javaClass)

            val query = ResumeTab.field(search.window.decorView, "자기소개서 제목으로 검색")
            query.setText("s")
            query.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            assertEquals("검색어를 두 글자 이상 입력해 주세요.", ShadowToast.getTextOfLatestToast())

            query.setText("logistics")
            query.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            awaitText(search, "Daon Logistics sales")
            // The query is lowercase and the found title is capitalised, so the match ignores
            // case; the other seeded resume must not be listed.
            assertFalse(shows(search, "Nuri Bank internship"))

            AppStarter.tap(search, "Daon Logistics sales")
            val resume = AppStarter.follow(search)
            assertEquals(ResumeActivity::class.java, resume.javaClass)
            awaitText(resume, "How would you win a new customer?")
        } finally {
            // Stopping in finally lets the next test start a server on the same ports even after a
            // failed assertion.
            server.stop()
        }
    }
}
