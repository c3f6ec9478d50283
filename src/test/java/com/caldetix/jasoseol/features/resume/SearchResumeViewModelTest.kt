package com.caldetix.jasoseol.features.resume

import android.view.inputmethod.EditorInfo
import com.caldetix.jasoseol.features.searchresume.SearchResumeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Searching resumes by title, and removing one from the results. */
class SearchResumeViewModelTest : ResumeBackendTest() {

    @Test fun findsResumesByTitleAndRemembersTheRemovedOnes() {
        resumes.getResumeByTitle("Backend developer").await()
        val frontend = resumes.getResumeByTitle("Frontend developer").await()
        resumes.getResumeByTitle("Sales").await()
        val viewModel = SearchResumeViewModel(resumes, toast, resources)
        viewModel.initialize()

        viewModel.query = "d"
        assertTrue(viewModel.searchListener.onEditorAction(null, EditorInfo.IME_ACTION_SEARCH, null))
        assertEquals(emptyList<String>(), viewModel.resumeData.value!!.map { it.title })

        viewModel.query = "developer"
        viewModel.searchListener.onEditorAction(null, EditorInfo.IME_ACTION_SEARCH, null)
        awaitMain { viewModel.resumeData.value!!.isNotEmpty() && !viewModel.loading }
        assertEquals(setOf("Backend developer", "Frontend developer"), viewModel.resumeData.value!!.map { it.title }.toSet())

        viewModel.removeResume(frontend)
        awaitMain { viewModel.removedResumeIds.isNotEmpty() }
        assertEquals(listOf("Backend developer"), viewModel.resumeData.value!!.map { it.title })
        assertEquals(listOf(frontend.id), viewModel.removedResumeIds)
        assertEquals(listOf("Backend developer", "Sales"), resumes.getResumeList(emptyList()).await().map { it.title }.sorted())
    }
}
