/*
 * Validation exception exposing its message separately as displayMessage for direct reading.
 */
package com.caldetix.jasoseol.core.logger

class ValidationFailedException(
    val displayMessage: String,
) : Exception(displayMessage)
