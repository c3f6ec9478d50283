// Stand-in for the Kakao SDK (not served here): its entry point, its token and user models, and a
// user API client that signs a stand-in Kakao account in and out on this device, so the app's
// social sign-in code goes on to the backend with that account's token.
package com.kakao.sdk.common

import android.content.Context

object KakaoSdk {
    @Volatile
    internal var appKey: String? = null
        private set

    fun init(context: Context, appKey: String) {
        require(appKey.isNotBlank()) { "Kakao app key is blank" }
        this.appKey = appKey
    }
}
