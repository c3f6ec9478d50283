// Stand-in for the Naver login SDK (not served here). Authenticating stands for the Naver account of
// this device (STAND_IN_ID): it issues that account tokens until logout, so the app's social
// sign-in code goes on to the backend with them.
package com.navercorp.nid

import android.content.Context
import com.navercorp.nid.oauth.OAuthLoginCallback

object NaverIdLoginSDK {
    internal const val STAND_IN_ID = "naver-4000002"

    private var clientId: String? = null
    private var clientName: String? = null
    private var accessToken: String? = null
    private var refreshToken: String? = null

    fun initialize(context: Context, clientId: String, clientSecret: String, clientName: String) {
        require(clientId.isNotBlank() && clientSecret.isNotBlank()) { "Naver client id or secret is blank" }
        this.clientId = clientId
        this.clientName = clientName
    }

    /** Initializes again with the client of the last initialize call, if any. */
    fun init(context: Context) {
        check(clientId != null) { "NaverIdLoginSDK.initialize was never called" }
    }

    fun isInitialized(): Boolean = clientId != null

    fun authenticate(context: Context, callback: OAuthLoginCallback) {
        if (!isInitialized()) return callback.onError(-1, "NaverIdLoginSDK is not initialized")
        val now = System.currentTimeMillis()
        accessToken = "naver-$STAND_IN_ID-$clientId"
        refreshToken = "naver-refresh-$STAND_IN_ID-$now"
        callback.onSuccess()
    }

    fun reagreeAuthenticate(context: Context, callback: OAuthLoginCallback) = authenticate(context, callback)

    fun getAccessToken(): String? = accessToken

    fun getRefreshToken(): String? = refreshToken

    fun logout() {
        accessToken = null
        refreshToken = null
    }
}
