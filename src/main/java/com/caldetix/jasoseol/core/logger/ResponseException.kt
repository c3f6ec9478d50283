/*
 * Sealed base exception whose subclasses must live in this package and module.
 */
package com.caldetix.jasoseol.core.logger

sealed class ResponseException(
    override val message: String,
) : Exception(message)
