/*
 * Pairs a boolean result flag with a message string for simple responses.
 */
package com.caldetix.jasoseol.core.network.dto

data class ReturnMessage(
    val ret: Boolean,
    val message: String
)
