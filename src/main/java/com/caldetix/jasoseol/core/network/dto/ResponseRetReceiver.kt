/*
 * Holds two boolean flags, ret and result, from a response.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseRetReceiver(
    val ret: Boolean,
    val result: Boolean
)
