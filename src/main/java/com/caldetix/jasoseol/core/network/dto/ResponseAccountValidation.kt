/*
 * Holds the server's reply to an account availability check; message may be null.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseAccountValidation(
    val message: String?
)
