/*
 * Checks the resume tab's list and its new-resume flow against a BackendServer. The test watches
 * which resumes show as state chips are tapped, and reads the user's saved filter back from the
 * server. It makes a new resume through two dialogs, once with an empty title that is refused and
 * once with a real title. Last it opens the new resume in ResumeActivity.
 */
package com.caldetix.jasoseol.features.resume

import com.caldetix.jasoseol.features.resume.ResumeTab.awaitText
import com.caldetix.jasoseol.features.resume.ResumeTab.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import start.AppStarter

/** The resume tab lists the user's resumes by the state chips, makes a new one, and a tap opens one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class ResumeListTest {
    @Test
    fun theTabListsTheResumesOfTheChosenStatesAndANewOneOpens() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = ResumeTab.open()
            // The first visit makes the user's filter, "작성중" only.
            awaitText(main, "Nuri Bank internship")
            // The Hanbit resume is in another state, so the first filter hides it.
            assertFalse(shows(main, "Hanbit Electronics 2025"))

            AppStarter.tap(main, "제출 완료")
            awaitText(main, "Hanbit Electronics 2025")
            // Adding the second chip still leaves the Daon resume out, so the list shows only the
            // chosen states.
            assertFalse(shows(main, "Daon Logistics sales"))
            val filter = server.store.table("resume_filters").single { it.get("user_id").asInt == 1 }
            // The tap is stored on the server, and the filter now holds exactly these two state
            // values in this order.
            assertEquals(listOf(0, 1), filter.getAsJsonArray("content").map { it.asInt })

            // The first dialog only offers the choice. The naming dialog follows once "새 자기소개서 쓰기"
            // is tapped inside it.
            ResumeTab.tapLater(main, "새 자기소개서")
            ResumeTab.tap(ResumeTab.dialogShowing("새 자기소개서 쓰기"), "새 자기소개서 쓰기")
            var naming = ResumeTab.dialogShowing("만들기")
            // The title field is cleared first, so the make button is pressed with an empty title.
            ResumeTab.field(naming.window!!.decorView, "자기소개서 제목").setText("")
            ResumeTab.tap(naming, "만들기")
            // The empty title is refused with a toast, and no resume is made.
            assertEquals("제목을 입력해 주세요.", ShadowToast.getTextOfLatestToast())

            ResumeTab.tapLater(main, "새 자기소개서")
            ResumeTab.tap(ResumeTab.dialogShowing("새 자기소개서 쓰기"), "새 자기소개서 쓰기")
            naming = ResumeTab.dialogShowing("만들기")
            ResumeTab.field(naming.window!!.decorView, "자기소개서 제목").setText("Mirae Motors 2025")
            ResumeTab.tap(naming, "만들기")
            // The new resume shows in the list under the current filter.
            awaitText(main, "Mirae Motors 2025")

            AppStarter.tap(main, "Mirae Motors 2025")
            val resume = AppStarter.follow(main)
            assertEquals(ResumeActivity::class.java, resume.javaClass)
            // The editor shows the title the resume was made with.
            assertTrue(shows(resume, "Mirae Motors 2025"))
        } finally {
            server.stop()
        }
    }
}
