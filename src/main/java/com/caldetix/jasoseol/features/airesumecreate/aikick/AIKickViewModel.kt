/*
 * Holds three bindable kick texts and turns clicks on them into one-off events. A content click
 * emits that text's current value on its own flow, while a delete click empties the text and then
 * reports its index on the shared delete flow. No flow replays or buffers, so events emitted while
 * nothing collects are lost.
 */
package com.caldetix.jasoseol.features.airesumecreate.aikick

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AIKickViewModel : BaseViewModel() {
    @get:Bindable
    var firstKickContent by bind("")
    @get:Bindable
    var secondKickContent by bind("")
    @get:Bindable
    var thirdKickContent by bind("")

    /**
     * These shared flows use the default settings, so emit suspends until every active collector
     * takes the value. That is why each emit runs in a launched coroutine rather than directly in
     * the click handler.
     */
    private val _firstContentFlow = MutableSharedFlow<String>()
    val firstContentFlow = _firstContentFlow.asSharedFlow()
    private val _secondContentFlow = MutableSharedFlow<String>()
    val secondContentFlow = _secondContentFlow.asSharedFlow()
    private val _thirdContentFlow = MutableSharedFlow<String>()
    val thirdContentFlow = _thirdContentFlow.asSharedFlow()

    // Emits the index (0, 1 or 2) of the kick content that was cleared
    private val _deleteEventFlow = MutableSharedFlow<Int>()
    val deleteEventFlow = _deleteEventFlow.asSharedFlow()


    fun onClickFirstContent() {
        viewModelScope.launch {
            _firstContentFlow.emit(firstKickContent)
        }
    }

    fun onClickFirstContentDelete() {
        viewModelScope.launch {
            // The text is cleared before the emit below, so a collector reacting to index 0
            // already sees an empty first kick.
            firstKickContent = ""
            _deleteEventFlow.emit(0)
        }
    }

    fun onClickSecondContent() {
        viewModelScope.launch {
            _secondContentFlow.emit(secondKickContent)
        }
    }

    fun onClickSecondContentDelete() {
        viewModelScope.launch {
            secondKickContent = ""
            _deleteEventFlow.emit(1)
        }
    }

    fun onClickThirdContent() {
        viewModelScope.launch {
            _thirdContentFlow.emit(thirdKickContent)
        }
    }

    fun onClickThirdContentDelete() {
        viewModelScope.launch {
            thirdKickContent = ""
            _deleteEventFlow.emit(2)
        }
    }
}
