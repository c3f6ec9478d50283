/*
 * Covers the resume editor end to end against a BackendServer, with answers read straight from the
 * server's qnas table through answerOf. The first test goes through the posting's notice, the
 * writing terms activity and its returned result. It then types an answer, saves it with the
 * button and again by pausing the activity, and adds a question through the indicator dots. Last
 * it opens the posting. The second test edits and saves the last question of an AI-made resume.
 * Taps go through ResumeTab.tapLater, which idles the main looper for 1.1 seconds first, because
 * the screens accept only one tap a second.
 */
package com.caldetix.jasoseol.features.resume

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.caldetix.jasoseol.features.resume.ResumeTab.awaitText
import com.caldetix.jasoseol.features.resume.ResumeTab.shows
import com.caldetix.jasoseol.features.recruitdetail.RecruitActivity
import com.caldetix.jasoseol.features.resumewritingagreement.ResumeWritingAgreementDialogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import start.AppStarter

/**
 * Writing a resume: the posting's notice, the writing terms first, the answer with its count and
 * limit, saving (by the button and when the user leaves), the question dots and an added
 * question, and the posting behind it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class ResumeWritingTest {
    /**
     * single() fails unless exactly one qna row has this id. The answer is read as a JSON string.
     */
    private fun answerOf(server: BackendServer, qnaId: Int) = server.store.table("qnas").single { it.get("id").asInt == qnaId }.get("answer").asString


    @Test
    fun theAnswerIsWrittenAndSavedToTheServer() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = ResumeTab.open()
            awaitText(main, "Nuri Bank internship")
            // The Hanbit resume is in the second state, so that chip has to be on for it to be
            // listed.
            AppStarter.tap(main, "제출 완료")
            awaitText(main, "Hanbit Electronics 2025")
            AppStarter.tap(main, "Hanbit Electronics 2025")
            val resume = AppStarter.follow(main)

            // The posting's notice opens over the editor until the user no longer wants it.
            ResumeTab.tap(ResumeTab.dialogShowing("Before you submit"), "닫기")
            awaitText(resume, "Why do you want to join Hanbit Electronics?")
            // The counter shows the stored answer's length against the question's limit before
            // anything is typed.
            awaitText(resume, "7 / 700자")

            ResumeTab.tapLater(resume, "자기소개서 작성 약관에 동의하면 작성할 수 있어요.")
            val terms = AppStarter.follow(resume)
            assertEquals(ResumeWritingAgreementDialogActivity::class.java, terms.javaClass)
            assertTrue(shows(terms, "자기소개서 작성 약관 동의"))
            AppStarter.tap(terms, "동의하기")
            // The terms activity finishes once the agreement is sent, and only then is its result
            // passed back to the editor.
            AppStarter.until("the terms agreed") { terms.isFinishing }
            AppStarter.returnResult(terms, resume)
            // Once the terms are agreed, the notice that blocked writing is gone.
            assertFalse(shows(resume, "자기소개서 작성 약관에 동의하면 작성할 수 있어요."))
            // Exactly one agreement row exists for user 1, so agreeing did not store the terms
            // twice.
            assertEquals(listOf("RESUME_TERMS"), server.store.table("user_agreements").filter { it.get("user_id").asInt == 1 }.map { it.get("policy_name").asString })

            val answer = ResumeTab.field(resume.window.decorView, "답변을 입력해 주세요.")
            // The field takes focus before the text is set, as a user typing into it would.
            answer.requestFocus()
            answer.setText("I want to design its chips.")
            awaitText(resume, "27 / 700자")
            ResumeTab.tapLater(resume, "저장")
            AppStarter.until("the save") { ShadowToast.getTextOfLatestToast() == "저장했어요." }
            assertEquals("I want to design its chips.", answerOf(server, 1))

            // Leaving the app with unsaved changes saves them.
            answer.setText("I want to design its memory chips.")
            // Pausing the activity stands for leaving the app, and the editor saves on its own.
            AppStarter.controller(resume).pause()
            AppStarter.until("the auto-save") { ShadowToast.getTextOfLatestToast() == "자동으로 저장했어요." }
            assertEquals("I want to design its memory chips.", answerOf(server, 1))
            AppStarter.controller(resume).resume()

            // One dot per question and one for the page that adds a question.
            val dots = checkNotNull(ResumeTab.viewOf(resume.window.decorView, RecyclerView::class.java) { it.adapter?.javaClass?.simpleName == "IndicatorAdapter" })
            // The resume starts with one question, so there are two dots.
            assertEquals(2, dots.adapter!!.itemCount)
            // The second dot is the add-question page, which holds the "+ 문항 추가하기" button tapped
            // next.
            dots.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            ResumeTab.tapLater(resume, "+ 문항 추가하기")
            AppStarter.until("the added question") { dots.adapter!!.itemCount == 3 }
            // The server now holds two questions for the resume, so the added question was stored,
            // not only shown.
            assertEquals(2, server.store.table("qnas").count { it.get("resume_id").asInt == 1 })

            ResumeTab.tapLater(resume, "공고 보기")
            val posting = shadowOf(resume.application).nextStartedActivity
            assertEquals(RecruitActivity::class.java.name, posting.component?.className)
            // The posting is opened with its id as mivaVioId. The default of -1 fails the check if
            // the extra is missing.
            assertEquals(1, posting.getIntExtra("mivaVioId", -1))
        } finally {
            server.stop()
        }
    }

    @Test
    fun anAiResumesLastAnswerIsSavedToo() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = ResumeTab.open()
            awaitText(main, "Nuri Bank internship")
            // The AI resumes have their own list screen, which is followed from the main activity.
            ResumeTab.tapLater(main, "AI 자기소개서")
            val list = AppStarter.follow(main)
            ResumeTab.tapLater(list, "AI resume: Mobile app development")
            val resume = AppStarter.follow(list)
            awaitText(resume, "Why did you choose Mobile app development in Fintech?")

            // The second and last question of the draft, edited and saved.
            val dots = checkNotNull(ResumeTab.viewOf(resume.window.decorView, RecyclerView::class.java) { it.adapter?.javaClass?.simpleName == "IndicatorAdapter" })
            // Dot 1 is this draft's second and last question, so no add page comes before it.
            dots.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            awaitText(resume, "What strength will you bring to Mobile app development?")
            val answer = ResumeTab.field(resume.window.decorView, "답변을 입력해 주세요.")
            answer.requestFocus()
            answer.setText("Offline sync keeps the app useful on the subway.")
            ResumeTab.tapLater(resume, "저장")
            AppStarter.until("the save") { ShadowToast.getTextOfLatestToast() == "저장했어요." }
            // Row 5 is this question on the server, and the saved text must now be its answer.
            assertEquals("Offline sync keeps the app useful on the subway.", answerOf(server, 5))
        } finally {
            server.stop()
        }
    }
}
