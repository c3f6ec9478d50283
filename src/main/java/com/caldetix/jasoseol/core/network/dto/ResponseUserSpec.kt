/*
 * Wraps a response whose specs field carries a list of ResponseSpec entries.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseUserSpec(
    val specs: List<ResponseSpec>
)
