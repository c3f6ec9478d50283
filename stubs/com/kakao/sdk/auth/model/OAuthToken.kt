// Stand-in for the Kakao SDK's OAuth token (the SDK is not served here).
package com.kakao.sdk.auth.model

import java.util.Date

class OAuthToken(
    val accessToken: String,
    val accessTokenExpiresAt: Date,
    val refreshToken: String,
    val scopes: List<String>?,
)
