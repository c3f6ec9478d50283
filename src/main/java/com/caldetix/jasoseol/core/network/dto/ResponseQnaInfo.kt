/*
 * Wraps a single ResponseQnA under the property qna, with nothing else.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseQnaInfo(
    val qna: ResponseQnA
)
