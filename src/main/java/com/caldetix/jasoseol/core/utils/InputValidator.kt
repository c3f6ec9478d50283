/*
 * Contract for validators that take input, extra context and an optional message callback.
 */
package com.caldetix.jasoseol.core.utils

interface InputValidator {
    fun validate(input: String, extra: String, thunk: ((String) -> Unit)?): Boolean
}
