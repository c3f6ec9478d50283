/*
 * Holds a response with a required id, where tags and linkUrl default to null when omitted from
 * the constructor.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseAdvertiseReceiver(
    val id: Int,
    val tags: List<String>? = null,
    val linkUrl: String? = null
)
