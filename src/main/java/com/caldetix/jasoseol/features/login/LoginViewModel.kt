/*
 * Drives the login screen. Bound fields, focus colours and an inline message feed the layout, and
 * every login path ends in signIn. Email login and the social logins through SocialManager each
 * produce a request or token for signIn, while Google first goes through an activity result and a
 * code-for-token exchange. signIn chains the login request, the current-user fetch and the
 * push-token and chat reset, keeps loading true meanwhile, and routes the outcome to the main
 * screen, to sign-up or to a message. onDestroy releases the social manager's subscriptions.
 */
package com.caldetix.jasoseol.features.login

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import api.AuthService
import api.ChatRepository
import api.UserService
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.android.findActivity
import com.caldetix.jasoseol.core.logger.ResponseKnownException
import com.caldetix.jasoseol.core.logger.ResponseException404
import com.caldetix.jasoseol.core.model.model.UserDetail
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.navigation.rxactivity.RxActivityResult
import com.caldetix.jasoseol.core.network.api.SignApi
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.newer.utils.SocialManager
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import com.caldetix.jasoseol.newer.utils.provider.WebUrlProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import logging.Logger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import preference.PreferenceStore
import resource.ResourceProvider
import retrofit2.Retrofit

/**
 * Email login, and the social logins of the same screen: a known account goes on to the main
 * screen (or to sign-up while its profile is incomplete), an unknown social account to sign-up.
 */
class LoginViewModel(
    private val socialManager: SocialManager,
    private val signRepository: AuthService,
    private val chatRepository: ChatRepository,
    private val userRepository: UserService,
    private val resourceProvider: ResourceProvider,
    private val toastProvider: ToastPresenter,
    private val navigationProvider: NavigationController,
    private val pref: PreferenceStore,
    private val analyticsManager: AnalyticsManager,
    private val gson: Gson,
    private val retrofit: Retrofit
) : BaseViewModel() {

    /**
     * Held for the layout's inputs. login takes the email and password as arguments rather than
     * reading these properties.
     */
    @get:Bindable
    var email by bind("")

    @get:Bindable
    var password by bind("")

    /** Stroke colours of the email and password cards: active while focused. */
    @get:Bindable
    var emailField by bind(resourceProvider.getColor(R.color.cool_mid_gray))

    @get:Bindable
    var passwordField by bind(resourceProvider.getColor(R.color.cool_mid_gray))

    /** Shown under the form while not empty. */
    @get:Bindable
    var alertMessage by bind("")

    /**
     * True from subscription until the sign-in chain ends. login ignores taps while it is set.
     */
    @get:Bindable
    var loading by bind(false)

    /** Typing again hides the last failure. */
    val emailTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> alertMessage = "" }
    val passwordTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ -> alertMessage = "" }

    /**
     * Purple while focused and grey otherwise. Both cards follow this rule.
     */
    private fun fieldColor(hasFocus: Boolean) =
        resourceProvider.getColor(if (hasFocus) R.color.vivid_mid_purple else R.color.cool_mid_gray)

    fun emailFocusChange(v: View, hasFocus: Boolean) {
        emailField = fieldColor(hasFocus)
    }

    fun passwordFocusChange(v: View, hasFocus: Boolean) {
        passwordField = fieldColor(hasFocus)
    }

    fun clearEmail() {
        email = ""
    }

    fun clearPassword() {
        password = ""
    }

    fun login(v: View, email: String, password: String) {
        if (loading) return
        // isBlank also refuses input that is whitespace only, such as "  ", and shows the
        // empty-input message.
        if (email.isBlank() || password.isBlank()) {
            alertMessage = resourceProvider.getString(R.string.login_input_empty)
            return
        }
        // The email is trimmed before sending; the password is sent as typed. The activity is
        // passed so a successful login can finish it.
        signIn(signRepository.loginWithEmail(email.trim(), password), "email", v.findActivity())
    }

    fun findAccountId(v: View) {
        openWebPage(FIND_EMAIL_PATH)
    }

    fun findAccountPwd() {
        openWebPage(FIND_PASSWORD_PATH)
    }

    private fun openWebPage(path: String) {
        // Trailing slashes of the base are dropped before one is added. A base of host/ and the
        // path find-email give host/find-email?jss_webview=default.
        val url = WebUrlProvider.getWebUrl().trimEnd('/') + "/" + path + "?jss_webview=default"
        baseSubscribe(navigationProvider.navigateToUrl(url), { })
    }

    fun loginByKakao(view: View) {
        // If the callback gives no provider, kakao is used. A missing token becomes an empty
        // string and is still sent. Both failure callbacks show the same toast.
        socialManager.loginWithKakao(view, { provider, _, _, _, _, token ->
            socialSignIn(provider ?: "kakao", token.orEmpty(), view.findActivity())
        }, { showSocialError() }, { showSocialError() })
    }

    fun loginByNaver(view: View) {
        socialManager.loginWithNaver(view, { provider, _, _, accessToken, _ ->
            socialSignIn(provider ?: "naver", accessToken.orEmpty(), view.findActivity())
        }, { showSocialError() }, { showSocialError() })
    }

    fun loginByFacebook(view: View) {
        socialManager.loginWithFacebook(view, { provider, _, _, token ->
            socialSignIn(provider ?: "facebook", token.orEmpty(), view.findActivity())
        }, { showSocialError() }, { showSocialError() })
    }

    /** Google hands out a server auth code, which is exchanged for an access token first. */
    fun loginByGoogle(view: View) {
        // Taken once here and reused by the inner socialSignIn after the token exchange.
        val activity = view.findActivity()
        // Only RESULT_OK passes the filter. A cancelled sign-in completes with nothing emitted, so
        // no message is shown.
        baseSubscribe(RxActivityResult.from(activity).startIntent(socialManager.createGoogleSignInIntent())
            .filter { it.resultCode == Activity.RESULT_OK }, { result ->
            val authCode = try {
                // getResult throws ApiException when sign-in failed. That case, like a missing
                // auth code, ends in the social error toast.
                GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java).serverAuthCode
            } catch (e: ApiException) {
                Logger.error(e)
                null
            }
            if (authCode == null) {
                showSocialError()
            } else {
                // The auth code is sent as JSON with grant_type authorization_code. The access
                // token returned then signs in like any other social login, under the provider
                // google.
                val body = gson.toJson(mapOf("grant_type" to "authorization_code", "code" to authCode))
                    .toRequestBody("application/json".toMediaType())
                baseSubscribe(retrofit.create(SignApi::class.java).fetchGoogleAccessToken(body), {
                    socialSignIn("google", it.accessToken, activity)
                })
            }
        })
    }

    private fun showSocialError() {
        toastProvider.showMessage(R.string.login_social_failed)
    }

    /**
     * The token goes both to the login request and to socialToken; a non-null socialToken marks
     * the attempt as social for the 404 branch.
     */
    private fun socialSignIn(provider: String, token: String, activity: Activity) {
        signIn(signRepository.loginWithSocial(provider, token), provider, activity, token)
    }

    /**
     * Order matters: login, then the current user, then the push token and chat reset. Analytics
     * fire only when all three succeed, and doFinally resets loading on success, on error and on
     * disposal alike.
     */
    private fun signIn(login: Single<*>, provider: String, activity: Activity, socialToken: String? = null) {
        baseSubscribe(login
            .doOnSubscribe { loading = true }
            .flatMap { userRepository.getCurrentUser() }
            .flatMap { sendFcmToken(it) }
            .doOnSuccess {
                analyticsManager.airbridgeEvent("ab_signin")
                analyticsManager.mixpanelEvent("complete_login")
            }
            .doFinally { loading = false },
            { userDetail -> onSignedIn(userDetail, activity) },
            { error ->
                when {
                    // No account for this social login yet: sign-up takes the token on.
                    error is ResponseException404 && socialToken != null -> navigateToSignUp(
                        bundleOf(provider to true, "info" to arrayListOf(provider, socialToken))
                    )
                    // A known server error is shown inline with its detail message, or with the
                    // generic failure text when it has none.
                    error is ResponseKnownException -> alertMessage =
                        error.detail?.message ?: resourceProvider.getString(R.string.login_failed)
                    else -> {
                        Logger.error(error)
                        toastProvider.showMessage(R.string.login_network_error)
                    }
                }
            })
    }

    private fun onSignedIn(userDetail: UserDetail, activity: Activity) {
        // An account with needUserInfo goes to sign-up with no arguments, and this screen stays
        // open. Otherwise the main screen starts in a new, cleared task and this activity is
        // finished.
        if (userDetail.needUserInfo) {
            navigateToSignUp(bundleOf())
        } else {
            baseSubscribe(navigationProvider.navigateTo(
                NavigationTargets.Main, flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            ), { })
            activity.finish()
        }
    }

    private fun navigateToSignUp(args: android.os.Bundle) {
        baseSubscribe(navigationProvider.navigateTo(NavigationTargets.SignUp, args), { })
    }

    /**
     * The user is handed on once the push token (empty when none can be had) is registered and the
     * chat profile (whose name the home screen greets) and chats are loaded, as on the sign screen.
     */
    private fun sendFcmToken(userDetail: UserDetail) = Single.create<UserDetail> { emitter ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            baseSubscribe(
                userRepository.sendPushTokenToServer(if (task.isSuccessful) task.result else "")
                    .andThen(chatRepository.clearChannelCache())
                    .andThen(Completable.mergeArrayDelayError(chatRepository.clearAllChats(), chatRepository.clearChatUserData())),
                { emitter.onSuccess(userDetail) },
                { emitter.onError(it) })
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The activity's result is passed on to the social manager's callback manager unchanged.
        socialManager.getCallbackManager().onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // The social manager's subscriptions are released first, then the base class's onDestroy
        // runs.
        socialManager.disposeSubscriptions()
        super.onDestroy()
    }

    companion object {
        /**
         * Web paths that openWebPage appends to the base URL.
         */
        private const val FIND_EMAIL_PATH = "find-email"
        private const val FIND_PASSWORD_PATH = "find-password"
    }
}
