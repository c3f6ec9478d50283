// Stand-in for the Kakao SDK's UserApiClient (not served here). Signing in stands for the Kakao
// account of this device (STAND_IN_ID): it issues that account a token, agrees the service terms
// asked for, and answers me/serviceTerms for it until logout.
package com.kakao.sdk.user

import android.content.Context
import android.content.pm.PackageManager
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.user.model.Account
import com.kakao.sdk.user.model.ServiceTerms
import com.kakao.sdk.user.model.User
import com.kakao.sdk.user.model.UserServiceTerms
import java.util.Date
import java.util.concurrent.TimeUnit

class UserApiClient private constructor() {
    private var token: OAuthToken? = null
    private val agreedTerms = linkedMapOf<String, Date>()
    private val scopes = linkedSetOf("account_email")

    /** True when the KakaoTalk app is installed. */
    fun isKakaoTalkLoginAvailable(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(KAKAO_TALK_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun loginWithKakaoTalk(context: Context, serviceTerms: List<String>? = null, callback: (OAuthToken?, Throwable?) -> Unit) {
        if (!isKakaoTalkLoginAvailable(context)) {
            callback(null, IllegalStateException("KakaoTalk is not installed"))
            return
        }
        login(serviceTerms, callback)
    }

    /**
     * The context is not used: sign-in succeeds at once with no screen. The Kakao SDK instead
     * opens Kakao account sign-in in a browser.
     */
    fun loginWithKakaoAccount(context: Context, serviceTerms: List<String>? = null, callback: (OAuthToken?, Throwable?) -> Unit) =
        login(serviceTerms, callback)

    /**
     * The new scopes are added without asking the user. The Kakao SDK shows a consent screen for
     * them.
     */
    fun loginWithNewScopes(context: Context, scopes: List<String>, callback: (OAuthToken?, Throwable?) -> Unit) {
        if (token == null) {
            callback(null, IllegalStateException("Not logged in"))
            return
        }
        this.scopes += scopes
        callback(issueToken(), null)
    }

    private fun login(serviceTerms: List<String>?, callback: (OAuthToken?, Throwable?) -> Unit) {
        if (KakaoSdk.appKey == null) {
            callback(null, IllegalStateException("KakaoSdk is not initialized"))
            return
        }
        val now = Date()
        serviceTerms.orEmpty().forEach { agreedTerms.putIfAbsent(it, now) }
        callback(issueToken(), null)
    }

    private fun issueToken(): OAuthToken {
        val now = System.currentTimeMillis()
        return OAuthToken(
            accessToken = "kakao-$STAND_IN_ID-${KakaoSdk.appKey}",
            accessTokenExpiresAt = Date(now + TimeUnit.HOURS.toMillis(12)),
            refreshToken = "kakao-refresh-$STAND_IN_ID-$now",
            scopes = scopes.toList(),
        ).also { token = it }
    }

    fun me(callback: (User?, Throwable?) -> Unit) {
        if (token == null) return callback(null, IllegalStateException("Not logged in"))
        val phone = if ("phone_number" in scopes) STAND_IN_PHONE else null
        callback(User(STAND_IN_ID, Account("kakao$STAND_IN_ID@kakao.example", phone)), null)
    }

    fun serviceTerms(callback: (UserServiceTerms?, Throwable?) -> Unit) {
        if (token == null) return callback(null, IllegalStateException("Not logged in"))
        callback(UserServiceTerms(STAND_IN_ID, agreedTerms.map { (tag, at) -> ServiceTerms(tag, false, true, at) }), null)
    }

    fun logout(callback: (Throwable?) -> Unit) {
        if (token == null) return callback(IllegalStateException("Not logged in"))
        token = null
        callback(null)
    }

    companion object {
        val instance: UserApiClient by lazy { UserApiClient() }

        private const val KAKAO_TALK_PACKAGE = "com.kakao.talk"
        private const val STAND_IN_ID = 4_000_001L
        private const val STAND_IN_PHONE = "+82 10-0000-0001"
    }
}
