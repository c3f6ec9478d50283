/*
 * Carries the single non-null token string from a user token response.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseUserToken (
    val token : String
)
