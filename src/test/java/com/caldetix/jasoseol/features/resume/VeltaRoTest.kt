/*
 * Walks the AI resume flow against a local backend. From the new-resume dialog it follows the
 * create screen through its steps: industry and duty, exactly three strengths, a personal point,
 * the user's experiences and a confirmation. It then checks the rows the server stored and opens
 * the draft from the AI list. A second test goes back to the duty step and checks that the earlier
 * duty's strengths are not carried over, and a third checks the AI list and its create button. The
 * rows helper reads the backend's store directly, so those assertions see what the app sent rather
 * than what it shows.
 */
package com.caldetix.jasoseol.features.resume

import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import com.caldetix.jasoseol.features.airesumecreate.VeltaRoCreateActivity
import com.caldetix.jasoseol.features.airesumelist.VeltaRoListActivity
import com.caldetix.jasoseol.features.resume.ResumeTab.awaitText
import com.caldetix.jasoseol.features.resume.ResumeTab.shows
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.BackendServer
import start.AppStarter

/** AI resumes: a draft made from a duty group and its strengths, and the list of the user's drafts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class VeltaRoTest {
    /**
     * Filters one table of the backend's store by the predicate. The returned list is built once
     * per call, so a wait for a row to be added or removed has to call this again.
     */
    private fun BackendServer.rows(table: String, where: (JsonObject) -> Boolean) = store.table(table).filter(where)

    @Test
    fun anAiResumeIsDraftedFromTheDutyAndItsStrengthsAndOpens() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = ResumeTab.open()
            awaitText(main, "Nuri Bank internship")
            ResumeTab.tapLater(main, "새 자기소개서")
            ResumeTab.tap(ResumeTab.dialogShowing("AI 마스터 자소서 만들기"), "AI 마스터 자소서 만들기")
            val create = AppStarter.follow(main)
            assertEquals(VeltaRoCreateActivity::class.java, create.javaClass)
            // A function rather than a value, so each check looks up the button that the current
            // step shows.
            fun next(): View = checkNotNull(AppStarter.viewWithText(create.window.decorView, "선택 완료"))

            // No industry or duty yet: the step says what it needs and does not go on.
            awaitText(create, "지원할 산업과 직무를 선택해 주세요")
            // With no industry typed and no duty tapped, the next button stays disabled.
            assertFalse(next().isEnabled)
            ResumeTab.field(create.window.decorView, "예: 반도체, 핀테크").setText("Fintech")
            ResumeTab.tapLater(create, "Backend development")
            // The button turns enabled only after the tap is handled, so the test polls instead of
            // asserting at once.
            AppStarter.until("the duty chosen") { next().isEnabled }
            ResumeTab.tapLater(create, "선택 완료")

            // Three strengths of the duty, not fewer and not more.
            awaitText(create, "직무 역량을 3개 선택해 주세요")
            awaitText(create, "API design")
            assertFalse(next().isEnabled)
            // Three picks enable the button; the fourth is answered with a toast, and the wait
            // below confirms that the button is still enabled.
            for (strength in listOf("API design", "Data modeling", "Debugging")) ResumeTab.tapLater(create, strength)
            ResumeTab.tapLater(create, "Teamwork")
            AppStarter.until("the fourth strength refused") { ResumeTab.toast() == "직무 역량은 3개까지 선택할 수 있어요" }
            AppStarter.until("three strengths chosen") { next().isEnabled }
            ResumeTab.tapLater(create, "선택 완료")

            awaitText(create, "강조할 나만의 킥을 입력해 주세요")
            ResumeTab.tapLater(create, "나만의 킥 추가하기")
            val kick = ResumeTab.dialogShowing("완료")
            // The field lives in the dialog's own window, so it is searched from the dialog's
            // decor view and not from the activity's.
            ResumeTab.field(kick.window!!.decorView, "강조하고 싶은 경험이나 강점을 적어 주세요").setText("Built a payment API")
            ResumeTab.tap(kick, "완료")
            awaitText(create, "Built a payment API")
            ResumeTab.tapLater(create, "선택 완료")
            awaitText(create, "AI가 참고할 나의 이력을 확인해 주세요")

            // The history's experiences: one added and named in their sheet is the server's, and deleted. The
            // sheet's buttons take the focus a tap gives in touch mode.
            InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
            ResumeTab.tapLater(create, "이력 수정하기")
            val sheet = ResumeTab.dialogShowing("경험 추가").window!!.decorView
            // Focusing the add button adds an experience row; the row appears later, so its name
            // field is polled for.
            checkNotNull(AppStarter.viewWithText(sheet, "경험 추가")).requestFocus()
            AppStarter.until("the experience's row") { runCatching { ResumeTab.field(sheet, "경험 이름") }.isSuccess }
            ResumeTab.field(sheet, "경험 이름").apply { requestFocus(); setText("Payment API team") }
            // Focus leaves the name field before the store is checked for the saved name.
            ResumeTab.field(sheet, "기관 또는 장소").requestFocus()
            // Rows of user 1 in category 10 must be exactly these five content ids in this order.
            val experience = server.rows("specs") { it.get("user_id").asInt == 1 && it.get("category").asInt == 10 }
            assertEquals(listOf(59, 60, 61, 62, 63), experience.map { it.get("content_id").asInt })
            // Polls the first row of the list fetched above rather than a new query, so the saved
            // name has to show in that row.
            AppStarter.until("the experience's name saved") { experience[0].get("content").asString == "Payment API team" }
            ResumeTab.tap(ResumeTab.dialogShowing("경험 추가"), "경험 삭제")
            // Queries the store again, since the list fetched earlier still holds its rows after a
            // delete.
            AppStarter.until("the experience deleted") { server.rows("specs") { it.get("user_id").asInt == 1 && it.get("category").asInt == 10 }.isEmpty() }
            AppStarter.until("the sheet's empty text") { AppStarter.viewWithText(sheet, "등록된 경험이 없어요") != null }
            // Focusing the done button closes the sheet, which the next wait sees as its decor
            // view leaving the window.
            checkNotNull(AppStarter.viewWithText(sheet, "완료")).requestFocus()
            AppStarter.until("the sheet closed") { !sheet.isAttachedToWindow }
            ResumeTab.tapLater(create, "선택 완료")
            ResumeTab.tapLater(create, "완료")
            ResumeTab.tap(ResumeTab.dialogShowing("입력한 정보로 AI 자기소개서를 만들까요?"), "만들기")
            // After the confirmation the create screen finishes itself, and its toast says that
            // the draft was requested.
            AppStarter.until("the draft requested") { create.isFinishing }
            assertEquals("AI 자기소개서 생성을 요청했어요", ResumeTab.toast())

            // The server drafted it from the duty group's questions and the chosen strengths.
            val draft = server.rows("ai_resumes") { it.get("user_id").asInt == 1 }.last()
            // Exactly three ids are stored, so the refused fourth pick never reached the server.
            assertEquals(listOf(4, 5, 6), draft.getAsJsonArray("strength_ids").map { it.asInt })
            val answers = server.rows("qnas") { it.get("resume_id").asInt == draft.get("resume_id").asInt }
            assertEquals(
                listOf("Which problem of Fintech would you solve in Backend development?", "Describe a service you built in Backend development."),
                answers.map { it.get("question").asString },
            )
            // The first answer must mention a chosen strength and must end with the typed kick
            // inside a fixed sentence.
            assertTrue(answers[0].get("answer").asString.contains("API design"))
            assertTrue(answers[0].get("answer").asString.endsWith("For example: Built a payment API."))

            // The finished draft opens from the user's AI resumes.
            ResumeTab.tapLater(main, "AI 자기소개서")
            val list = AppStarter.follow(main)
            ResumeTab.tapLater(list, "AI resume: Backend development")
            val opened = AppStarter.follow(list)
            assertEquals(ResumeActivity::class.java, opened.javaClass)
            awaitText(opened, "Which problem of Fintech would you solve in Backend development?")
        } finally {
            server.stop()
        }
    }

    @Test
    fun anotherDutyStartsWithNoneOfTheEarlierDutysStrengths() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = ResumeTab.open()
            awaitText(main, "Nuri Bank internship")
            ResumeTab.tapLater(main, "새 자기소개서")
            ResumeTab.tap(ResumeTab.dialogShowing("AI 마스터 자소서 만들기"), "AI 마스터 자소서 만들기")
            val create = AppStarter.follow(main)
            fun next(): View = checkNotNull(AppStarter.viewWithText(create.window.decorView, "선택 완료"))
            awaitText(create, "지원할 산업과 직무를 선택해 주세요")
            ResumeTab.field(create.window.decorView, "예: 반도체, 핀테크").setText("Fintech")
            ResumeTab.tapLater(create, "Backend development")
            AppStarter.until("the duty chosen") { next().isEnabled }
            ResumeTab.tapLater(create, "선택 완료")
            for (strength in listOf("API design", "Data modeling", "Debugging")) ResumeTab.tapLater(create, strength)
            AppStarter.until("three strengths chosen") { next().isEnabled }

            // Back to the duties and another one: its own three strengths can be chosen.
            create.onBackPressed()
            ResumeTab.tapLater(create, "Mobile app development")
            ResumeTab.tapLater(create, "선택 완료")
            for (strength in listOf("Mobile UI", "Offline sync", "Release testing")) ResumeTab.tapLater(create, strength)
            AppStarter.until("the other duty's three strengths chosen") { next().isEnabled }
            // Had the earlier three picks still counted, the new picks would have raised the limit
            // toast; the latest toast must be something else.
            assertNotEquals("직무 역량은 3개까지 선택할 수 있어요", ResumeTab.toast())
        } finally {
            server.stop()
        }
    }

    @Test
    fun theAiListShowsTheUsersDraftsAndStartsANewOne() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = ResumeTab.open()
            awaitText(main, "Nuri Bank internship")
            ResumeTab.tapLater(main, "AI 자기소개서")
            val list = AppStarter.follow(main)
            assertEquals(VeltaRoListActivity::class.java, list.javaClass)
            awaitText(list, "AI resume: Mobile app development")
            // The AI list shows the user's AI drafts and none of the ordinary resumes.
            assertFalse(shows(list, "Nuri Bank internship"))

            ResumeTab.tapLater(list, "AI 마스터 자소서 만들기")
            // The create screen is checked through the next started intent instead of being
            // followed.
            assertEquals(VeltaRoCreateActivity::class.java.name, shadowOf(list.application).nextStartedActivity.component?.className)
        } finally {
            server.stop()
        }
    }
}
