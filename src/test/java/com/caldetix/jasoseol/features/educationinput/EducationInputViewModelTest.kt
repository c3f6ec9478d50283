/*
 * Builds EducationInputViewModel from UserRepositoryImpl2 over the shared api and a
 * SavedStateHandle whose "types" holds InputType names in the order given. It then drives the
 * model through its click methods and reads its visibility flags, university list and result. One
 * test finishes a bachelor's input with a school picked from the server's list and counts finish
 * emissions. The other checks that canGoBack returns to the first step once and then reports
 * nothing left.
 */
package com.caldetix.jasoseol.features.educationinput

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.caldetix.jasoseol.core.data.repository.impl.UserRepositoryImpl2
import com.caldetix.jasoseol.features.main.chat.ChatBackendTest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The education input dialog's steps on the app's sign-up option repository against the backend
 * stand-in (which serves the option lists by category).
 */
class EducationInputViewModelTest : ChatBackendTest() {

    /** Runs the main looper until [condition] holds; the request answers on the HTTP client's thread. */
    private fun until(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
            // Idling the looper after each sleep lets the answer, posted from the HTTP client's
            // thread, reach universityList.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun viewModel(vararg types: InputType) = EducationInputViewModel(
        UserRepositoryImpl2(api),
        SavedStateHandle(mapOf("types" to types.map { it.name }))
    )

    @Test fun aBachelorPicksTheSchoolFromTheServersListAndFinishesWithBoth() {
        val model = viewModel(InputType.SEARCH_SCHOOL_NAME, InputType.FINAL_EDUCATION)
        val finished = mutableListOf<Unit>()
        // Dispatchers.Unconfined starts the collector at once on this thread, so each finish
        // emission is recorded as it happens.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { model.finish.collect { finished += it } }

        model.onCreate()
        assertTrue(model.finalEducationVisibility)

        // The final education comes first; for a bachelor the school step is the university search.
        model.onClickFinalEducation("대학교")
        assertTrue(model.searchUniversityVisibility)
        until("the universities") { model.universityList.value.isNotEmpty() }
        assertEquals(listOf("Seoul University", "Busan University"), model.universityList.value)

        model.onClickSearchResult("Seoul University")
        scope.cancel()

        // Picking the school ends the dialog exactly once.
        assertEquals(1, finished.size)
        val (education, university, highSchool, major, graduateMajor) = model.result
        // Fields the chosen steps never asked for stay as empty strings.
        assertEquals(listOf("대학교", "Seoul University", "", "", ""), listOf(education, university, highSchool, major, graduateMajor))
    }

    @Test fun backLeavesTheSchoolStepForTheFirstAndThenLetsTheDialogClose() {
        val model = viewModel(InputType.FINAL_EDUCATION, InputType.SEARCH_SCHOOL_NAME)
        model.onCreate()
        model.onClickFinalEducation("고등학교")
        assertTrue(model.inputHighSchoolVisibility)

        assertTrue(model.canGoBack())
        assertTrue(model.finalEducationVisibility)
        assertFalse(model.canGoBack())
    }
}
