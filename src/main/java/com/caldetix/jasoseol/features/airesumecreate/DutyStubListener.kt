/*
 * Callback through which a UiState stub is handed to its receiver.
 */
package com.caldetix.jasoseol.features.airesumecreate

import state.UiState

interface DutyStubListener {
    fun onDutyStub(data: UiState)
}
