/*
 * Carries the access, refresh and ID token strings from a Google login, none nullable.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseGoogleLogin(
    val accessToken: String,
    val refreshToken: String,
    val idToken: String
)
