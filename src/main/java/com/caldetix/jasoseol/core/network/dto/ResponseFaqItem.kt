/*
 * Pairs a type string with its text, and EMPTY offers one shared blank item.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseFaqItem(
    val type: String,
    val text: String
) {
    companion object {
        val EMPTY = ResponseFaqItem("", "")
    }
}
