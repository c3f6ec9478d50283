/*
 * Tests ResumeAnswerViewModel directly, without a server or an activity. A helper builds QnA rows
 * with the counting settings under test, and show() loads questions and answers as parallel lists,
 * then points the view model at the first page. The assertions read answerCount and countOption as
 * strings after each change of currentPosition, so the labels must follow the current page.
 */
package com.caldetix.jasoseol.features.resume

import androidx.test.core.app.ApplicationProvider
import app.savedstate2.BundleStateSaver
import com.caldetix.jasoseol.core.db.entity.QnA
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.ContextResourceProvider

/** The answer counter follows each question's rule: characters or bytes, with or without spaces, and a limit. */
@RunWith(RobolectricTestRunner::class)
class ResumeAnswerViewModelTest {
    /**
     * JUnit builds a new test-class instance for each test, so every test starts with a fresh view
     * model and saved-state holder.
     */
    private val viewModel = ResumeAnswerViewModel(BundleStateSaver(), ContextResourceProvider(ApplicationProvider.getApplicationContext())) {}

    /**
     * Each setting is nullable, so a test can leave a counting rule unset and check what the view
     * model falls back to.
     */
    private fun qna(totalCount: Int?, countMode: Int?, includeSpace: Boolean?) = QnA().apply {
        this.totalCount = totalCount
        this.countMode = countMode
        this.includeSpace = includeSpace
    }

    /**
     * Questions and answers are matched by index, so each pair's answer belongs to its own
     * question. Setting position 0 last makes the counters reflect the first page.
     */
    private fun show(vararg pages: Pair<QnA, String>) {
        viewModel.setQnas(pages.map { it.first })
        viewModel.setAnswers(pages.map { it.second })
        viewModel.currentPosition = 0
    }

    @Test fun countsCharactersOrBytesWithOrWithoutSpaces() {
        show(
            qna(totalCount = 100, countMode = 3, includeSpace = true) to "가나 다",
            qna(totalCount = 100, countMode = 2, includeSpace = true) to "가나 다",
            qna(totalCount = 500, countMode = null, includeSpace = false) to "가 나\n다",
            qna(totalCount = 0, countMode = null, includeSpace = null) to "abc",
        )
        // The answer has three Hangul syllables and one space. 10 matches three bytes per syllable
        // plus one for the space.
        assertEquals("10 / 100byte", viewModel.answerCount.toString())
        assertEquals("글자 수 제한 3byte, (공백 포함)", viewModel.countOption.toString())

        viewModel.currentPosition = 1
        // With the other mode the same answer gives 7, which is two bytes per syllable plus the
        // space.
        assertEquals("7 / 100byte", viewModel.answerCount.toString())

        viewModel.currentPosition = 2
        // Without spaces "가 나\n다" counts 3, so both the space and the newline are left out.
        assertEquals("3 / 500자", viewModel.answerCount.toString())
        assertEquals("글자 수 제한 (공백 제외)", viewModel.countOption.toString())

        viewModel.currentPosition = 3
        // A limit of 0 shows as no limit, and the count then has no unit.
        assertEquals("3 / 제한 없음", viewModel.answerCount.toString())
        assertEquals("", viewModel.countOption.toString())
    }

    @Test fun anEditedAnswerIsReportedAndKeptWhenThePageChanges() {
        val reported = mutableListOf<Pair<Int, String>>()
        viewModel.onAnswerChanged = { index, answer -> reported += index to answer }
        show(qna(1000, null, true) to "first", qna(1000, null, true) to "second")

        viewModel.answerFocus = true
        viewModel.currentAnswer = "first, edited"
        viewModel.answerFocus = false
        viewModel.currentPosition = 1
        assertEquals("second", viewModel.currentAnswer)
        viewModel.currentPosition = 0

        assertEquals("first, edited", viewModel.currentAnswer)
        // Only one report is expected, for page 0 with the edited text, so the page switches
        // themselves report nothing.
        assertEquals(listOf(0 to "first, edited"), reported)
    }
}
