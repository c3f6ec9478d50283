package com.caldetix.jasoseol.features.resume

import com.caldetix.jasoseol.features.resume.resumecorrection.ResumeCorrectionViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Opening a resume to friends' correction by its link, and closing it again. */
class ResumeCorrectionViewModelTest : ResumeBackendTest() {

    @Test fun theToggleOpensAndClosesTheResumeOnTheServer() {
        val resumeId = resumes.getResumeByTitle("Backend developer").await().id
        val correction = resumes.getResumeCorrection(resumeId).await()
        assertFalse(correction.access)
        val viewModel = ResumeCorrectionViewModel(
            stateWith("resume_id" to resumeId, "resume_correction" to correction), resumes, toast, analytics,
        )

        viewModel.onClickToggle()
        awaitMain { viewModel.resumeCorrection.access }
        assertEquals(correction.url, viewModel.resumeCorrection.url)
        assertTrue(resumes.getResumeCorrectionHistory(resumeId).await().access)

        viewModel.onClickToggle()
        awaitMain { !viewModel.resumeCorrection.access }
        assertFalse(resumes.getResumeCorrectionHistory(resumeId).await().access)
    }
}
