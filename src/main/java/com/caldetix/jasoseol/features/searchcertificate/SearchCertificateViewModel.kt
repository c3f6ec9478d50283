/*
 * Holds the certificate list for the search screen and relays search-text changes and close
 * requests as flows. The certificate StateFlow starts empty and is replaced by each list the init
 * subscription delivers. The text and close SharedFlows have no replay, so a value emitted while
 * nothing is collecting is lost.
 */
package com.caldetix.jasoseol.features.searchcertificate

import androidx.lifecycle.viewModelScope
import api.UserService
import com.caldetix.jasoseol.core.model.model.Certificate
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class SearchCertificateViewModel @Inject constructor(
    userRepository: UserService,
) : BaseViewModel() {

    private val _certificateFlow = MutableStateFlow<List<Certificate>>(emptyList())
    val certificateFlow: StateFlow<List<Certificate>> = _certificateFlow.asStateFlow()

    private val _textChangedFlow = MutableSharedFlow<String>()
    val textChangedFlow: SharedFlow<String> = _textChangedFlow.asSharedFlow()

    private val _closeFlow = MutableSharedFlow<Boolean>()
    val closeFlow: SharedFlow<Boolean> = _closeFlow.asSharedFlow()

    /**
     * The lambda is built once, on first access. Its four parameters follow a text-change
     * listener's shape, and only the text is used. A null sequence is sent as the string "null".
     */
    val onTextChanged by lazy {
        { sequence: CharSequence?, _: Int, _: Int, _: Int ->
            viewModelScope.launch {
                _textChangedFlow.emit(sequence.toString())
            }
            Unit
        }
    }

    init {
        // Each list the subscription delivers replaces the current value. A list equal to the
        // current one does not notify collectors again.
        baseSubscribe(userRepository.getCertificates()) { certificates ->
            viewModelScope.launch {
                _certificateFlow.emit(certificates)
            }
        }
    }

    fun finish() {
        viewModelScope.launch {
            // Only true is ever emitted, so collectors react to the event itself rather than to
            // its value.
            _closeFlow.emit(true)
        }
    }
}
