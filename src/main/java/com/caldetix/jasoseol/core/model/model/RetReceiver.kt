/*
 * Holds a single flag returned by a call that reports success.
 */
package com.caldetix.jasoseol.core.model.model

data class RetReceiver(
    val isRet: Boolean
)
