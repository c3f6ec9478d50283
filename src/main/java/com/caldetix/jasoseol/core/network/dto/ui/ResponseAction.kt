/*
 * Describes a target, either a screen or a link, with a result flag and extras; every field may be
 * null.
 */
package com.caldetix.jasoseol.core.network.dto.ui

data class ResponseAction(
    val screen: String?,
    val link: String?,
    val requireResult: Boolean?,
    val extras: Map<String, Any>?
)
