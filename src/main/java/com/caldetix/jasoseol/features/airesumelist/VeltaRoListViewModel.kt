/*
 * Loads the AI resume list into a StateFlow and the bindable loading and empty flags, and handles
 * create and delete actions. Construction starts the first load, and each delete that emits
 * reloads the list. Repository Rx results become flows before collection.
 */
package com.caldetix.jasoseol.features.airesumelist

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import api.ResumeService
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import app.model.result.ResumeListResult

class VeltaRoListViewModel(
    private val navigationProvider: NavigationController,
    private val resumeRepository: ResumeService,
) : BaseViewModel() {

    companion object {
        /**
         * This is the only category requested, so the list holds only this category.
         */
        private const val CATEGORY_AI_RESUME = 100
    }

    @get:Bindable
    var loading by bind(true)

    @get:Bindable
    var empty by bind(false)

    /**
     * Starts as Loading, then becomes Success or Failure for each load.
     */
    private val _uiStateFlow = MutableStateFlow<ResumeListResult>(ResumeListResult.Loading)
    val uiStateFlow: StateFlow<ResumeListResult> = _uiStateFlow.asStateFlow()

    init {
        getResumeList()
    }

    fun getResumeList() {
        viewModelScope.launch {
             // onCompletion clears loading after success or error. An error emits Failure through
             // catch, so no Success follows.
             val resumes = resumeRepository.getResumeList(listOf(CATEGORY_AI_RESUME), withoutVeltaRo = false)
                .toObservable()
                .asFlow()
                .onCompletion { loading = false }
                .onEach { empty = it.isEmpty() }
                .catch { _uiStateFlow.emit(ResumeListResult.Failure(it)) }
             baseCollect(resumes) { _uiStateFlow.emit(ResumeListResult.Success(it)) }
        }
    }

    fun onClickCreateButton() {
        baseSubscribe(navigationProvider.navigateTo(NavigationTargets.VeltaRoCreate)) { }
    }

    fun onClickDeleteButton(resumeId: Int) {
        // Each emission from the removal call goes to the handler, which reloads the whole list.
        viewModelScope.launch {
            resumeRepository.removeResumeById(resumeId)
                .toObservable()
                .asFlow()
                .collectWithHandler { getResumeList() }
        }
    }

}
