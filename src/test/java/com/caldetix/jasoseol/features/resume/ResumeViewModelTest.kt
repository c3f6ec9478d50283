package com.caldetix.jasoseol.features.resume

import com.caldetix.jasoseol.core.db.entity.QnA
import com.caldetix.jasoseol.newer.utils.QnaUpdater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Writing a resume: its questions load with a blank page after them, answers are saved, a question is added. */
class ResumeViewModelTest : ResumeBackendTest() {

    private fun openResume(): Pair<Int, ResumeViewModel> {
        val resumeId = resumes.getResumeByTitle("Backend developer").await().id
        val qna = resumes.getResumeQnA(resumeId).await()
        resumes.updateQnA(qna.id, "Why this company?", "").await()
        val viewModel = ResumeViewModel(
            stateWith("resumeId" to resumeId), QnaUpdater(resumes), resumes, users, navigator, toast, analytics, pref,
        )
        viewModel.onCreate()
        awaitMain { viewModel.resume != null }
        return resumeId to viewModel
    }

    @Test fun answersWrittenOnTheQuestionPagesAreSavedToTheServer() {
        val (resumeId, viewModel) = openResume()
        val pages = viewModel.positionAndQnaRelay.test()

        val (position, qnas) = pages.values().last()
        assertEquals("Backend developer", viewModel.title)
        assertEquals(0, position)
        assertEquals(listOf("Why this company?", ""), qnas.map(QnA::question))
        assertFalse(viewModel.resumeIsAi)

        viewModel.onAnswerChanged(0, "Because I build its backend.")
        assertTrue(viewModel.save)
        viewModel.onClickSave()
        awaitMain { !viewModel.save }

        assertTrue(viewModel.modified)
        assertEquals("Because I build its backend.", resumes.getResumeDetail(resumeId).await().qnas.single().answer)
    }

    @Test fun anAddedQuestionTakesTheBlankPageAndANewBlankFollows() {
        val (resumeId, viewModel) = openResume()
        val pages = viewModel.positionAndQnaRelay.test()
        viewModel.blockView = true

        viewModel.onClickAddQnaButton()
        awaitMain { !viewModel.blockView }

        val (position, qnas) = pages.values().last()
        assertEquals(1, position)
        assertEquals(3, qnas.size)
        assertEquals(0, qnas.last().id)
        assertEquals(2, resumes.getResumeDetail(resumeId).await().qnas.size)
    }
}
