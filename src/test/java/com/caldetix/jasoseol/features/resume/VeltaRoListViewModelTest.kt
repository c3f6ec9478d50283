package com.caldetix.jasoseol.features.resume

import app.model.result.ResumeListResult
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.features.airesumelist.VeltaRoListViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The AI resume folder lists only the AI drafts, and deleting one lists the rest. */
class VeltaRoListViewModelTest : ResumeBackendTest() {

    @Test fun listsTheAiDraftsAndDeletesOne() {
        resumes.getResumeByTitle("Written by hand").await()
        runBlocking { resumes.createVeltaRo("IT", listOf(1, 2), 1, "built a payment service").first() }
        val viewModel = VeltaRoListViewModel(navigator, resumes)

        awaitMain { viewModel.uiStateFlow.value is ResumeListResult.Success }
        val listed = (viewModel.uiStateFlow.value as ResumeListResult.Success).list
        assertEquals(listOf("AI resume: Software development"), listed.map { it.title })
        assertFalse(viewModel.loading)
        assertFalse(viewModel.empty)

        viewModel.onClickDeleteButton(listed.single().id)
        awaitMain { (viewModel.uiStateFlow.value as? ResumeListResult.Success)?.list?.isEmpty() == true }
        assertTrue(viewModel.empty)
        assertEquals(listOf("Written by hand"), resumes.getResumeList(emptyList()).await().map { it.title })

        viewModel.onClickCreateButton()
        assertEquals(listOf(NavigationTargets.VeltaRoCreate), navigator.targets.map { (target, _) -> target })
    }
}
