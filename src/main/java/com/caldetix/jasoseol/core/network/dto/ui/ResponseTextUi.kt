/*
 * Non-null text with an optional hex colour that defaults to #333333 when omitted.
 */
package com.caldetix.jasoseol.core.network.dto.ui

data class ResponseTextUi(
    val text: String,
    val textColor: String? = "#333333"
)
