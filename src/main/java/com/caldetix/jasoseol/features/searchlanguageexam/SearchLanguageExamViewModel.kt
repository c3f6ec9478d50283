/*
 * Holds the state for a language exam search screen. It loads the exam list once on creation and
 * exposes it as a state flow. Text edits and close requests become one-off events. These event
 * flows have no replay or buffer, so only collectors that are active when a value is emitted
 * receive it.
 */
package com.caldetix.jasoseol.features.searchlanguageexam

import androidx.lifecycle.viewModelScope

import api.UserService

import com.caldetix.jasoseol.core.model.model.LanguageExam
import com.caldetix.jasoseol.core.ui.base.BaseViewModel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import javax.inject.Inject

class SearchLanguageExamViewModel @Inject constructor(userRepository: UserService): BaseViewModel() {
    private val _languageExamFlow = MutableStateFlow<List<LanguageExam>>(emptyList())
    val languageExamFlow = _languageExamFlow.asStateFlow()

    private val _textChangedFlow = MutableSharedFlow<String>()
    val textChangedFlow = _textChangedFlow.asSharedFlow()

    private val _closeFlow = MutableSharedFlow<Boolean>()
    val closeFlow = _closeFlow.asSharedFlow()

    /**
     * Matches the four-argument onTextChanged callback of a text watcher, so a layout can bind it
     * directly. Each call launches its own coroutine to emit the text.
     */
    val onTextChanged by lazy {
        { s: CharSequence?, _: Int, _: Int, _: Int ->
            viewModelScope.launch {
                _textChangedFlow.emit(s.toString())
            }

            // Makes the lambda return Unit rather than the Job from launch.
            Unit
        }
    }

    init {
        viewModelScope.launch {
            val languageExams = try {
                userRepository.getLanguageExams().await()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return@launch
            }
            _languageExamFlow.emit(languageExams)
        }
    }

    fun finish() {
        viewModelScope.launch {
            // Emits a close event that the screen is expected to collect, and it is lost if no one
            // is collecting at that moment.
            _closeFlow.emit(true)
        }
    }
}
