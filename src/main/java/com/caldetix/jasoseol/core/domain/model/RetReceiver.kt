/*
 * Wraps a single boolean result, isRet, as an immutable value.
 */
package com.caldetix.jasoseol.core.domain.model

data class RetReceiver (val isRet: Boolean)
