/*
 * Button text with hex colours that default when omitted, plus an optional ResponseAction.
 */
package com.caldetix.jasoseol.core.network.dto.ui

data class ResponseButtonUi(
    val text: String,
    val textColor: String? = "#FFFFFF",
    val buttonColor: String? = "#FF6813",
    val action: ResponseAction? = null
)
