/*
 * Wraps sign-in and sign-out for Google, Kakao, Naver and Facebook in one class, turning each
 * SDK's asynchronous result into plain Kotlin callbacks that return a platform tag, identity
 * fields and tokens. Each login runs a chain of SDK calls. Kakao goes from token to service terms
 * to user profile. Naver goes from authentication to profile to an HTTP check of agreed terms.
 * Facebook goes from login to a Graph me request, and its results arrive through the injected
 * CallbackManager, so activity results must be forwarded to it. The Google sign-in options are
 * built once and shared by the sign-in intent and sign-out.
 */
package com.caldetix.jasoseol.newer.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.caldetix.jasoseol.CaldetixApplication
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.activity
import com.caldetix.jasoseol.core.utils.await
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.Task
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import com.kakao.sdk.user.model.User
import com.kakao.sdk.user.model.UserServiceTerms
import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.oauth.NidOAuthLogin
import com.navercorp.nid.oauth.OAuthLoginCallback
import com.navercorp.nid.profile.NidProfileCallback
import com.navercorp.nid.profile.data.NidProfileResponse
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The CallbackManager is supplied by the owner and is handed back through getCallbackManager. The
 * same instance receives every Facebook login result.
 */
class SocialManager(private val context: Context, private val callbackManager: CallbackManager) {

    /**
     * Social Join
     **/

    private val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
        .requestEmail()
        .build()

    /**
     * Google
     **/

    fun createGoogleSignInIntent(): Intent {
        // Only builds the intent from the shared options, which request an ID token and email; the
        // caller launches it and handles the returned result.
        return GoogleSignIn.getClient(context, signInOptions).signInIntent
    }

    /**
     * Google Login Out
     **/

    fun signOutGoogle() {
        // Builds a fresh client from the same options used for sign-in, so it signs out the
        // account that the sign-in intent produced.
        val googleSignInClient = GoogleSignIn.getClient(context, signInOptions)
        googleSignInClient.signOut()
            .addOnCompleteListener { task -> onGoogleLogoutComplete(task) }

    }

    /**
     * The task's outcome is not inspected, so completion is logged whether sign-out succeeded or
     * failed.
     */
    private fun onGoogleLogoutComplete(task: Task<Void>) {
        Logger.instance.info("Logout Completed")
    }

    /**
     * Kakao Joining
     **/

    fun loginWithKakao(
        v: View,
        kakaoLoginInfo: (String?, String?, String?, String?, UserServiceTerms?, String?) -> Unit,
        onError: () -> Unit,
        onFailure: () -> Unit
    ) {
        // These term tags are requested as service terms in both login paths below.
        val termList = listOf("terms", "privacy", "user_subscribe")

        // Uses KakaoTalk login when the app can handle it on this device; otherwise falls back to
        // Kakao account login.
        if (UserApiClient.instance.isKakaoTalkLoginAvailable(v.context)) {
            UserApiClient.instance.loginWithKakaoTalk(v.context, serviceTerms = termList) { token, e ->
                onKakaoTalkLoginResult(onFailure, kakaoLoginInfo, onError, token, e)
            }
        } else {
            UserApiClient.instance.loginWithKakaoAccount(v.context, serviceTerms = termList) { token, e ->
                onKakaoAccountLoginResult(onFailure, kakaoLoginInfo, onError, token, e)
            }
        }
    }

    /**
     * A login error goes to onFailure, while onError is used only by the later lookup steps. If
     * both token and error are null, no callback runs.
     */
    private fun onKakaoTalkLoginResult(onFailure: () -> Unit, kakaoLoginInfo: (String?, String?, String?, String?, UserServiceTerms?, String?) -> Unit, onError: () -> Unit, token: OAuthToken?, e: Throwable?) {
        if (e != null) {
            onFailure()
        } else if (token != null) {
            fetchKakaoUser(token.accessToken, kakaoLoginInfo, onError, onFailure)
        }
    }

    /**
     * Handles the account-login result exactly as onKakaoTalkLoginResult handles the KakaoTalk
     * one.
     */
    private fun onKakaoAccountLoginResult(onFailure: () -> Unit, kakaoLoginInfo: (String?, String?, String?, String?, UserServiceTerms?, String?) -> Unit, onError: () -> Unit, token: OAuthToken?, e: Throwable?) {
        if (e != null) {
            onFailure()
        } else if (token != null) {
            fetchKakaoUser(token.accessToken, kakaoLoginInfo, onError, onFailure)
        }
    }

    private fun fetchKakaoUser(
        accessToken: String,
        kakaoLoginInfo: (String?, String?, String?, String?, UserServiceTerms?, String?) -> Unit,
        onError: () -> Unit,
        onFailure: () -> Unit
    ) {
        // This call does not use the access token. The token is carried through the closures so it
        // can be returned with the user info at the end.
        UserApiClient.instance.serviceTerms { serviceTerms, throwable ->
            onKakaoAccessTokenInfo(onError, kakaoLoginInfo, onFailure, accessToken, serviceTerms, throwable)
        }
    }

    /**
     * A terms lookup error maps to onError. Null terms without an error end the chain with no
     * callback.
     */
    private fun onKakaoAccessTokenInfo(onError: () -> Unit, kakaoLoginInfo: (String?, String?, String?, String?, UserServiceTerms?, String?) -> Unit, onFailure: () -> Unit, accessToken: String, serviceTerms: UserServiceTerms?, throwable: Throwable?) {
        when {
            throwable != null -> {
                onError()
            }

            serviceTerms != null -> {
                fetchKakaoUserInfo(kakaoLoginInfo, onError, onFailure, serviceTerms, accessToken)
            }
        }
    }

    private fun fetchKakaoUserInfo(
        kakaoLoginInfo: (String?, String?, String?, String?, UserServiceTerms?, String?) -> Unit,
        onError: () -> Unit,
        onFailure: () -> Unit,
        userServiceTerms: UserServiceTerms,
        accessToken: String
    ) {
        // Requests the current user's profile. The terms and token from earlier steps are passed
        // along through the closure.
        UserApiClient.instance.me { user, throwable ->
            onKakaoUserInfo(onError, onFailure, kakaoLoginInfo, userServiceTerms, accessToken, user, throwable)
        }
    }

    /**
     * Outcomes are as follows. A request error calls onError. A user without an email calls
     * onFailure. Otherwise kakaoLoginInfo receives ("kakao", id as text, null, email, terms,
     * token); for example, id 12345 becomes "12345". A null user with no error calls nothing.
     */
    private fun onKakaoUserInfo(onError: () -> Unit, onFailure: () -> Unit, kakaoLoginInfo: (String?, String?, String?, String?, UserServiceTerms?, String?) -> Unit, userServiceTerms: UserServiceTerms?, accessToken: String?, user: User?, throwable: Throwable?) {
        when {
            throwable != null -> {
                onError()
            }

            user != null -> {
                when {
                    user.kakaoAccount?.email == null -> {
                        onFailure()
                    }

                    else -> {
                        user.kakaoAccount?.email?.let {
                            kakaoLoginInfo(
                                "kakao",
                                user.id.toString(),
                                null,
                                it,
                                userServiceTerms,
                                accessToken
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Kakao Logout
     **/

    fun logoutKakao() {
        // Logout errors are only logged; the caller receives no result.
        UserApiClient.instance.logout { error -> logKakaoLogoutError(error) }
    }

    private fun logKakaoLogoutError(error: Throwable?) {
        if (error != null) {
            Logger.instance.error(error)
        }
    }

    /**
     * NAVER Login
     **/

    fun loginWithNaver(
        v: View,
        onSuccess: (String?, String?, Boolean?, String?, String?) -> Unit,
        onFailure: (String?) -> Unit,
        onError: (String?) -> Unit
    ) {
        try {
            // The SDK result goes to the callback object. An exception thrown synchronously by
            // authenticate is logged and reported to onFailure with a null message.
            NaverIdLoginSDK.authenticate(v.context, NaverOAuthLoginCallback(onSuccess, onError, onFailure))
        } catch (e: Exception) {
            Logger.instance.error(e)
            onFailure(null)
        }
    }

    /**
     * NAVER Login Out
     **/

    fun logoutNaver() {
        // Logout is preceded by SDK initialization with the application instance whenever the SDK
        // is not yet initialized.
        if (!NaverIdLoginSDK.isInitialized()) {
            NaverIdLoginSDK.init(CaldetixApplication.getInstance())
        }
        NaverIdLoginSDK.logout()
    }

    /**
     * NAVER Reauthentication
     **/

    fun reauthenticateNaver(
        v: View,
        onSuccess: (String?, String?, Boolean?, String?, String?) -> Unit,
        onFailure: (String?) -> Unit,
        onError: (String?) -> Unit
    ) {
        try {
            // Reuses the login callback for the re-consent flow, so success again fetches the
            // profile and the subscription agreement.
            NaverIdLoginSDK.reagreeAuthenticate(v.context, NaverOAuthLoginCallback(onSuccess, onError, onFailure))
        } catch (e: Exception) {
            Logger.instance.error(e)
            onFailure(null)
        }
    }

    /**
     * Social Account Joining Completed, NAVER
     **/

    inner class NaverOAuthLoginCallback(onSuccess: (String?, String?, Boolean?, String?, String?) -> Unit, onError: (String?) -> Unit, onFailure: (String?) -> Unit) :
        OAuthLoginCallback {

        /**
         * The callbacks are stored as fields so the SDK-level onError and onFailure overrides at
         * the bottom of the class can reach them.
         */
        private val onSuccessCallback: (String?, String?, Boolean?, String?, String?) -> Unit = onSuccess
        private val onErrorCallback: (String?) -> Unit = onError
        private val onFailureCallback: (String?) -> Unit = onFailure

        /**
         * Reads the tokens the SDK stored after authentication. A null or blank token throws
         * IllegalStateException inside the SDK callback, and none of the supplied callbacks runs.
         */
        override fun onSuccess() {
            val accessToken = NaverIdLoginSDK.getAccessToken()

            if (accessToken.isNullOrBlank()) throw IllegalStateException()

            val refreshToken = NaverIdLoginSDK.getRefreshToken()

            if (refreshToken.isNullOrBlank()) throw IllegalStateException()

            fetchUserProfile(accessToken, refreshToken, onSuccessCallback, onErrorCallback, onFailureCallback)
        }

        private fun fetchUserProfile(
            accessToken: String,
            refreshToken: String,
            onSuccess: (String?, String?, Boolean?, String?, String?) -> Unit,
            onError: (String?) -> Unit,
            onFailure: (String?) -> Unit
        ) {
            // Profile errors use the same message format as the authentication errors at the
            // bottom of the class, so callers see them the same way.
            NidOAuthLogin().callProfileApi(object : NidProfileCallback<NidProfileResponse> {
                override fun onSuccess(response: NidProfileResponse) {
                    // A missing profile or email becomes an empty string rather than a failure.
                    val email = response.profile?.email ?: ""

                    // Main.immediate starts the coroutine at once when already on the main thread.
                    // The subscription check suspends inside it, and onSuccess runs after it
                    // resumes in this main-dispatched scope.
                    CoroutineScope(Dispatchers.Main.immediate).launch {
                        val isUserSubscribe = fetchUserSubscribeAgreed(accessToken)
                        // The arguments are the platform tag, email, subscription flag, access
                        // token and refresh token.
                        onSuccess("naver", email, isUserSubscribe, accessToken, refreshToken)
                    }
                }

                override fun onError(errorCode: Int, message: String) {
                    onError("NaverLoginError(errorCode : $errorCode, msg : $message)")
                }

                override fun onFailure(httpStatus: Int, message: String) {
                    onFailure("NaverLoginFailure(httpStatus : $httpStatus, msg : $message)")
                }
            })
        }

        /**
         * Returns true only when the JSON has result "success" and agreementInfos holds an entry
         * with termCode "user_subscribe". Network errors, an unparsable body or any other result
         * give false. Example:
         * {"result":"success","agreementInfos":[{"termCode":"privacy"},{"termCode":"user_subscribe"}]}
         * gives true.
         */
        private suspend fun fetchUserSubscribeAgreed(accessToken: String): Boolean {
            val response = try {
                OkHttpClient().newCall(
                    request = Request.Builder()
                        .url(context.getString(R.string.url_user_info_from_naver_oauth))
                        .header("Authorization", "Bearer $accessToken")
                        .get()
                        .build()
                ).await()
            } catch (e: Exception) {
                return false
            }

            try {
                // An absent body becomes an empty string, which makes JSONObject throw; the catch
                // below turns that into false.
                val json = JSONObject(response.body?.string() ?: "")

                if (json.optString("result") == "success") {
                    val resultArray: JSONArray = json.getJSONArray("agreementInfos")
                    var isUserSubscribeAgreed = false

                    // Scans the whole array. Once a match sets the flag, later entries cannot
                    // clear it.
                    for (i in 0 until resultArray.length()) {
                        if (resultArray.getJSONObject(i).optString("termCode") == "user_subscribe") {
                            isUserSubscribeAgreed = true
                        }
                    }

                    return isUserSubscribeAgreed
                }
            } catch (e: Exception) {
            }

            return false
        }

        /**
         * Handles errors from authentication itself, as opposed to the profile-level errors
         * handled inside fetchUserProfile.
         */
        override fun onError(errorCode: Int, message: String) {
            onErrorCallback("NaverLoginError(errorCode : $errorCode, msg : $message)")
        }

        override fun onFailure(httpStatus: Int, message: String) {
            onFailureCallback("NaverLoginFailure(httpStatus : $httpStatus, msg : $message)")
        }
    }

    /* Destroy */

    private val disposables = CompositeDisposable()

    /**
     * Once disposed, the composite disposes anything added to it later immediately.
     */
    fun disposeSubscriptions() {
        disposables.dispose()
    }


    /**
     * Facebook Joining
     **/

    fun loginWithFacebook(
        v: View,
        onSuccess: (String?, String?, String?, String?) -> Unit,
        onError: () -> Unit,
        onFailure: () -> Unit
    ) {
        val loginManager = LoginManager.getInstance()

        // A still-valid token is logged out first, so the login below starts with no active
        // session.
        if (hasValidFacebookToken()) {
            loginManager.logOut()
        }

        // Removes any callback left from an earlier call before the new one is registered below.
        loginManager.unregisterCallback(callbackManager)
        // WEB_ONLY limits login to the web dialog.
        loginManager.setLoginBehavior(LoginBehavior.WEB_ONLY)
        // Login starts before the callback is registered. The result is delivered later through
        // callbackManager, by which time the registration below is in place.
        loginManager.logInWithReadPermissions(v.activity, listOf("public_profile", "email"))
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // The me request asks only for the id, name and email fields, which are set on the
                // parameters below.
                val request = GraphRequest.newMeRequest(result.accessToken) { jsonObject, response ->
                    handleFacebookMeResponse(onError, onSuccess, result, jsonObject, response)
                }
                val parameters = Bundle().apply {
                    putString("fields", "id,name,email")
                }
                request.parameters = parameters
                request.executeAsync()
            }

            override fun onCancel() {
                onFailure()
            }

            override fun onError(error: FacebookException) {
                // When an authorization error occurs while a valid token is still present, the
                // session is cleared before onError is called.
                if (error is FacebookAuthorizationException && hasValidFacebookToken()) {
                    loginManager.logOut()
                }
                onError()
            }
        })
    }

    /**
     * A token counts as valid when a current token exists and has not expired.
     */
    private fun hasValidFacebookToken(): Boolean {
        val token: AccessToken? = AccessToken.getCurrentAccessToken()
        return token != null && !token.isExpired
    }

    /**
     * A Graph error logs its exception and calls onError. A missing name makes getString throw
     * JSONException, which also leads to onError. A null object with no error calls nothing. On
     * success, onSuccess receives ("facebook", name, email or empty string, token string).
     */
    private fun handleFacebookMeResponse(onError: () -> Unit, onSuccess: (String?, String?, String?, String?) -> Unit, result: LoginResult, jsonObject: JSONObject?, response: GraphResponse?) {
        if (response?.error != null) {
            response.error?.exception?.let { Logger.instance.error(it) }
            onError()
        } else if (jsonObject != null) {
            try {
                val name = jsonObject.getString("name")
                val email = jsonObject.optString("email", "")  // 이메일이 없을 수도 있으므로 optString 사용
                val platform = "facebook"

                onSuccess(platform, name, email, result.accessToken.token)
            } catch (e: JSONException) {
                Logger.instance.error(e)

                onError()
            }
        }
    }

    /**
     * Logs out only when a valid token is present.
     */
    fun logoutFacebook() {
        if (hasValidFacebookToken()) {
            LoginManager.getInstance().logOut()
        }
    }

    fun loginWithKakaoPhoneNumber(
        v: View,
        onSuccess: (String?, String?, String?) -> Unit,
        onError: (Throwable?) -> Unit
    ) {
        // Requests the additional phone_number scope for the current Kakao user.
        UserApiClient.instance.loginWithNewScopes(v.context, listOf("phone_number"), callback = { token, e ->
            handleKakaoTokenResult(onError, onSuccess, token, e)
        })
    }

    private fun handleKakaoTokenResult(
        onError: (Throwable?) -> Unit,
        onSuccess: (String?, String?, String?) -> Unit,
        token: OAuthToken?,
        e: Throwable?
    ) {
        // A token takes precedence even if an error is also present. Otherwise onError receives
        // the error, which may be null.
        if (token != null) {
            onSuccess("kakao", token.accessToken, token.refreshToken)
        } else {
            onError(e)
        }
    }

    /**
     * Returns the same CallbackManager instance given to the constructor, so activity results can
     * be forwarded to it.
     */
    fun getCallbackManager(): CallbackManager {
        return callbackManager
    }

}
