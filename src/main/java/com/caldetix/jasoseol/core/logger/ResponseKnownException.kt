/*
 * Builds a three-line message from code, detail and extras; trimMargin drops blank edges and
 * indentation through each pipe.
 */
package com.caldetix.jasoseol.core.logger

import error.ErrorDetail

open class ResponseKnownException(
    val httpCode: Int,
    val detail: ErrorDetail?,
    val extras: Map<Any, Any?> = emptyMap(),
) : ResponseException(
        """
        |HttpCode : $httpCode
        |ErrorDetail : $detail
        |extras : $extras
    """.trimMargin(),
    )
