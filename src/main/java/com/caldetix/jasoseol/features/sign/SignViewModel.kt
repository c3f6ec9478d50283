/*
 * Drives the social sign-in screen by getting a provider token and running it through one login
 * pipeline. Kakao and Naver tokens arrive through SocialManager callbacks; for Google, the
 * picker's server auth code is exchanged for an access token first. requestSocialSignIn logs in,
 * warns about other providers linked to the same email, rewrites agreements, uploads the push
 * token and clears chat caches, then routes to sign-up or main. A 404 from login moves to
 * registration, which checks the email's identities again before signing up. Results, dialogs and
 * navigation run through baseSubscribe, so a dialog's answer can steer the chain.
 */
package com.caldetix.jasoseol.features.sign

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import com.caldetix.jasoseol.CaldetixApplication
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.findActivity
import com.caldetix.jasoseol.core.android.startActivityClearingTop
import com.caldetix.jasoseol.core.logger.ResponseException400
import com.caldetix.jasoseol.core.logger.ResponseException404
import com.caldetix.jasoseol.core.logger.ResponseException409
import com.caldetix.jasoseol.core.logger.UserCancellationException
import com.caldetix.jasoseol.core.model.model.UserDetail
import com.caldetix.jasoseol.core.model.model.UserIdentity
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.navigation.rxactivity.RxActivityResult
import com.caldetix.jasoseol.core.network.api.SignApi
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.login.LoginActivity
import com.caldetix.jasoseol.newer.utils.SocialManager
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter as ToastProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import app.dialog.RxAlertDialogBuilder
import logging.Logger
import okhttp3.RequestBody.Companion.toRequestBody
import preference.PreferenceStore as Preferences
import api.ChatRepository
import api.AuthService
import api.UserService
import resource.ResourceProvider
import retrofit2.Retrofit
import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import okhttp3.MediaType.Companion.toMediaType

/**
 * The repositories, analytics, preferences and navigation are injected; userRepository is the only
 * public dependency.
 */
class SignViewModel
    (
    private val socialManager: SocialManager,
    private val signRepository: AuthService,
    private val chatRepository: ChatRepository,
    val userRepository: UserService,
    private val resourceProvider: ResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val pref: Preferences,
    private val toastProvider: ToastProvider,
    private val gson: Gson,
    private val retrofit: Retrofit,
    private val navigationProvider: NavigationController
) : BaseViewModel() {

    // Bound to the layout through data binding. requestSocialSignIn sets it on subscribe and
    // resets it in doFinally; requestSocialSignUp only resets it.
    @get:Bindable
    var loading by bind(false)

    // Google OAuth Token 발급
    private fun requestAccessToken(socialEmail: String, authCode: String, activity: SignActivity) {
        // Builds an authorization_code grant as a JSON body. The returned access token goes to
        // requestSocialSignIn as "google" with a null subscribe flag, so the later marketing
        // update is skipped for Google.
        mapOf(
            "grant_type" to "authorization_code",
            "client_id" to "YOUR_GOOGLE_CLIENT_ID",
            "client_secret" to "YOUR_GOOGLE_CLIENT_SECRET",
            "code" to authCode
        ).let {
            // A new SignApi proxy is created from the shared Retrofit instance on each call.
            baseSubscribe(
                retrofit.create(SignApi::class.java)
                    .fetchGoogleAccessToken(
                        gson.toJson(it).toRequestBody("application/json; charset=utf-8".toMediaType())
                    )
            ) { response ->
                requestSocialSignIn(
                    "google",
                    response.accessToken,
                    socialEmail,
                    userSubscribeAgreedFromSocialLoginUser = null,
                    activity = activity
                )
            }
        }
    }

    // 카카오톡 세팅
    fun loginByKakao(view: View) {
        // Only provider, email, service terms and token are read from the success callback. The
        // two trailing lambdas each show a fixed dialog for the SDK's failure cases.
        socialManager.loginWithKakao(view, { provider, _, _, socialEmail, userServiceTerms, token ->
            // 사용자 약관 리스트에 user_subscribe가 포함되어 있으면 알림 동의 하였다고 본다.
            // agreed 는 동의 여부를 나타냄.
            userServiceTerms?.serviceTerms?.let { terms ->
                val subscribeTerms = terms.find { it.tag == "user_subscribe" && it.agreed }
                // Consent counts as given only when a term tagged user_subscribe is also agreed;
                // for example, [user_subscribe, agreed=false] gives false. When serviceTerms is
                // null this block is skipped and no sign-in starts. The !! operators throw if the
                // SDK passed a null provider, token or email.
                requestSocialSignIn(provider!!, token!!, socialEmail!!, subscribeTerms != null, view.findActivity())
            }
        }, {
            // The empty consumer only waits for the dialog to be dismissed.
            baseSubscribe(makeDialog(view.findActivity(), resourceProvider.getString(2131886726))) {
            }
        }, {
            baseSubscribe(makeDialog(view.findActivity(), resourceProvider.getString(2131886775))) {
            }
        })
    }

    // 구글 세팅
    fun loginByGoogle(view: View) {
        // take(1) keeps only the first result, and the filter drops anything but RESULT_OK, so a
        // cancelled Google picker ends the chain silently.
        baseSubscribe(RxActivityResult.startActivityForResult(view.context, socialManager.createGoogleSignInIntent())
            .take(1).filter { it.resultCode == Activity.RESULT_OK }) {
            // The cast requires the view to be hosted by SignActivity.
            handleSignInResult(
                GoogleSignIn.getSignedInAccountFromIntent(it.data),
                view.findActivity() as SignActivity
            )
        }
    }

    // 네이버 세팅
    fun loginByNaver(view: View) {
        // A blank Naver email cannot be used for the identity lookup, so a dialog is shown
        // instead.
        socialManager.loginWithNaver(view, { provider, socialEmail, userSubscribeAgreedFromSocialLoginUser, accessToken, _ ->
            if (socialEmail.isNullOrBlank()) {
                baseSubscribe(makeDialog(view.findActivity(), resourceProvider.getString(2131887131))
                    .doFinally {
                        // Runs after the dialog ends, success or error, so the next attempt starts
                        // without the rejected Naver session.
                        socialManager.logoutNaver()
                    }) {
                }
            } else {
                requestSocialSignIn(provider!!, accessToken!!, socialEmail, userSubscribeAgreedFromSocialLoginUser, view.findActivity())
            }
        }, {
            baseSubscribe(makeDialog(view.findActivity(), resourceProvider.getString(2131886775))) {
            }
        }, {
            // The SDK's own error text is preferred, with a fixed resource string when it is null.
            baseSubscribe(makeDialog(view.findActivity(), it ?: resourceProvider.getString(2131886726))) {
            }
        })
    }

    // 회원가입
    fun clickToSignUp() {
        // Opens sign-up with "email" set to true in the bundle; the result is ignored.
        baseSubscribe(navigationProvider.navigateTo(NavigationTargets.SignUp, bundleOf("email" to true))) // 회원가입
        {
        }
    }

    // 로그인 하러가기
    fun clickToLogin() {
        baseSubscribe(navigationProvider.navigateTo(NavigationTargets.Login)) // 로그인
        {
        }
    }

    // Social SDK subscriptions are disposed before the base class tears down its own.
    override fun onDestroy() {
        socialManager.disposeSubscriptions()
        super.onDestroy()
    }

    // getResult throws ApiException when the sign-in failed. A missing email or server auth code
    // stops the flow without any message.
    private fun handleSignInResult(task: Task<GoogleSignInAccount>, activity: SignActivity) {
        try {
            val account = task.getResult(ApiException::class.java)
            account.email?.let { socialEmail ->
                account.serverAuthCode?.let { authCode ->
                    requestAccessToken(socialEmail, authCode, activity)
                }
            }
        } catch (e: ApiException) {
            // The exception is logged, then a generic failure dialog is shown.
            Logger.error(e)
            baseSubscribe(makeDialog(activity, resourceProvider.getString(2131886776))) {
            }
        }
    }

    // Signs out only the provider that was used. An unknown type, such as "apple", does nothing.
    private fun logoutSocialAccount(
        socialType: String
    ) {
        when (socialType) {
            "google" -> socialManager.signOutGoogle()
            "kakao"  -> socialManager.logoutKakao()
            "naver"  -> socialManager.logoutNaver()
            "facebook" -> socialManager.logoutFacebook()
        }
    }

    // Single-button dialog used for plain error and info messages.
    private fun makeDialog(context: Context, message: String) = RxAlertDialogBuilder.create(context).setMessage(message)
        .buildSingle(2131886368)

    // Two-button dialog whose Boolean answer becomes the continue-or-cancel decision in the login
    // chain.
    private fun makeDuplicateAccountLoginDialog(context: Context, message: String) = RxAlertDialogBuilder.create(context).setMessage(message)
        .buildSingle(2131886773, 2131886304)

    // Two-button Observable dialog; validateDuplicateAccountRegister treats true as "sign up
    // anyway".
    private fun makeDuplicateAccountRegisterDialog(context: Context, message: String) = RxAlertDialogBuilder.create(context).setMessage(message)
        .buildObservable(2131886425, 2131886267)

    // 프로바이더 AlertDialog display 매칭 문자열
    private val providerDisplayName: (String) -> String = { provider ->
        val providerName = when (provider) {
            "google" -> resourceProvider.getString(2131886630)
            "kakao" -> resourceProvider.getString(2131886748)
            "naver" -> resourceProvider.getString(2131886898)
            "facebook" -> resourceProvider.getString(2131886570)
            "apple" -> resourceProvider.getString(2131886228)
            else -> resourceProvider.getString(2131886469)
        }
        resourceProvider.getFormattedString(2131887132, providerName)
    }

    // Returns the bare provider name. providerDisplayName wraps the same name in a formatted
    // sentence for the registration dialog.
    private val providerDuplicateLoginDisplayName: (String) -> String = { provider ->
        when (provider) {
            "google" -> resourceProvider.getString(2131886630)
            "kakao" -> resourceProvider.getString(2131886748)
            "naver" -> resourceProvider.getString(2131886898)
            "facebook" -> resourceProvider.getString(2131886570)
            "apple" -> resourceProvider.getString(2131886228)
            else -> resourceProvider.getString(2131886469)
        }
    }

    // Clears the channel cache first, then both chat stores together. mergeArrayDelayError lets
    // both clears finish before any error is reported. Passed as the thunk to sendFcmToken, so it
    // runs after the token upload.
    private fun getChatData() =
        chatRepository.clearChannelCache()
            .andThen(Completable.mergeArrayDelayError(chatRepository.clearAllChats(), chatRepository.clearChatUserData()))

    // Resets the badge count to 0, wipes preferences and drops the cached user. This runs after
    // the user declines to continue a duplicate-account login.
    private fun clearData() {
        pref.updateBadgeCount(CaldetixApplication.getInstance(), 0)
        pref.clearAll()
        userRepository.clearUser()
    }

    // Turns Firebase's callback-style token fetch into a Single. A failed fetch uploads an empty
    // string instead of aborting. After the upload, the optional thunk runs, and only then is the
    // given userDetail emitted.
    private fun sendFcmToken(userDetail: UserDetail, thunk: Completable?) =
        Single.create<UserDetail> { emitter ->
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    baseSubscribe(
                        userRepository.sendPushTokenToServer(if (task.isSuccessful) task.result else "")
                            .andThen(thunk ?: Completable.complete()),
                        {
                            // Emits the user passed in, not anything returned by the upload.
                            emitter.onSuccess(userDetail)
                        }, {
                            emitter.onError(it)
                        })
                }
        }

    // Sign-in pipeline: login, identity check, agreements, push token and chat reset, then
    // routing. Errors from any step reach the single error handler below.
    private fun requestSocialSignIn(
        provider: String,
        accessToken: String,
        socialEmail: String,
        userSubscribeAgreedFromSocialLoginUser: Boolean?,
        activity: Activity
    ) {
        // loading turns true only when the chain is subscribed, so it covers the whole pipeline.
        baseSubscribe(signRepository.loginWithSocial(provider, accessToken)
            .doOnSubscribe { loading = true }
            .flatMap {
                // The login response is not used; identities are looked up by the social email.
                userRepository.findUserIdentities(socialEmail)
            }
            .flatMap {
                // Emits true directly when no other provider is linked; otherwise it emits the
                // user's dialog choice.
                checkDuplicateAccountLogin(activity, it, provider, socialEmail)
            }
            .flatMap {
                // A false answer becomes UserCancellationException, which the error handler turns
                // into logout and local data clearing.
                if (it) {
                    // Reads the agreements and writes them back unchanged, then passes on the
                    // UserDetail fetched before them.
                    userRepository.getCurrentUser()
                        .flatMap { userDetail ->
                            userRepository.getUserAgreements()
                                .flatMap { agreement ->
                                    userRepository.updateUserAgreements(agreement)
                                        .flatMap { Single.just(userDetail) }
                                }
                        }
                } else {
                    Single.error<UserDetail>(UserCancellationException())
                }
            }
            .flatMap {
                // Chat data is cleared only on this login path; sign-up passes no thunk.
                sendFcmToken(it, getChatData())
            }
            .doOnSuccess { // 로그인 성공 시
                analyticsManager.logEvent(
                    EventNames.TAP,
                    mapOf(
                        EventParams.SECTION to "첫화면",
                        EventParams.METHOD to "로그인",
                        EventParams.ELEMENT to "소셜로그인"
                    )
                )
                analyticsManager.airbridgeEvent("ab_signin")
                analyticsManager.mixpanelEvent("complete_login")
            }
            .doFinally { loading = false },
            { userDetail ->
                if ((provider == "kakao" || provider == "naver") && userSubscribeAgreedFromSocialLoginUser != null) {
                    baseSubscribe(
                        userRepository.updateMarketingSubscribe(mapOf("subscribed" to userSubscribeAgreedFromSocialLoginUser))
                    ) {
                    }
                }
                // 유저 정보가 비어 있다면 회원가입 페이지로 이동 없다면 main 으로 이동
                if (userDetail.needUserInfo) {
                    // The bundle key is the provider itself; for example, "kakao" to true.
                    baseSubscribe(
                        navigationProvider.navigateTo(NavigationTargets.SignUp, bundleOf(provider to true))
                    ) {
                    }
                } else {
                    // Main opens in a cleared new task, and the current activity is finished as
                    // well.
                    baseSubscribe(
                        navigationProvider.navigateTo(NavigationTargets.Main, flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    ) {
                    }
                    navigationProvider.finishActivity()
                }
            },
            {
                // A 404 means no account exists for this token. Known providers go to
                // registration; any other provider only gets a toast.
                when (it) {
                    is ResponseException404 -> {
                        // 404의 경우 가입 시도하는 social provider 로 가입하는지에 아닌지에 따라 분기
                        when (provider) {
                            "google", "kakao", "naver", "facebook" -> {
                                validateDuplicateAccountRegister(activity, socialEmail, provider, accessToken, userSubscribeAgreedFromSocialLoginUser)
                            }
                            else -> {
                                toastProvider.showMessage(2131886211)
                            }
                        }
                    }
                    is ResponseException409 -> {
                        // Shows the server's message when the 409 carries one.
                        baseSubscribe(makeDialog(activity, it.detail?.message ?: resourceProvider.getString(2131886214))) {
                        }
                    }
                    is UserCancellationException -> {
                        // Reached when the user declined the duplicate-login dialog.
                        logoutSocialAccount(provider)
                        clearData()
                    }
                    else -> {
                        Logger.error(it)
                        toastProvider.showMessage(2131886777)
                    }
                }
            })
    }

    // Builds a notice of other providers linked to the same email. Only the first identity of each
    // entry is inspected, and entries with no identities add a fixed string. For example, provider
    // "google" with identities [[kakao],[kakao],[google]] collects the Kakao name twice, distinct
    // keeps one, and one formatted line is appended. If nothing is collected, the string stays
    // empty and the result is true with no dialog.
    private fun checkDuplicateAccountLogin(
        activity: Activity,
        userIdentity: List<UserIdentity>,
        provider: String,
        socialEmail: String
    ): Single<Boolean> {
        var duplicatedProviders = ""
        val providerNames = mutableListOf<String>()
        userIdentity.map { it.identities }.forEach { identities ->
            if (identities.isEmpty()) {
                duplicatedProviders += resourceProvider.getString(2131887125)
            } else {
                identities.firstOrNull()?.provider
                    ?.takeIf { it != provider }
                    ?.let { providerNames.add(providerDuplicateLoginDisplayName(it)) }
            }
        }
        // distinct stops the same provider from being listed twice.
        providerNames.distinct().forEach {
            duplicatedProviders += resourceProvider.getFormattedString(2131886432, it)
        }
        return if (duplicatedProviders.isNotEmpty()) {
            makeDuplicateAccountLoginDialog(activity, resourceProvider.getFormattedString(2131886194, socialEmail, duplicatedProviders))
        } else {
            Single.just(true)
        }
    }

    // Calls the sign-up API, reads the new user and uploads the push token without clearing chat
    // data.
    private fun requestSocialSignUp(
        provider: String,
        token: String,
        activity: Activity,
        userSubscribeAgreedFromSocialLoginUser: Boolean?
    ) {
        baseSubscribe(signRepository.signUpWithSocial(provider, token)
            .flatMap {
                userRepository.getCurrentUser()
            }
            .doOnSuccess { // 회원가입 성공 시
                analyticsManager.airbridgeEvent("ab_signup")
                analyticsManager.mixpanelEvent("complete_signup")
            }
            .flatMap { sendFcmToken(it, null) }
            .doFinally { loading = false },
            {
                // Any non-null consent is sent here; only Kakao and Naver reach this method.
                if (userSubscribeAgreedFromSocialLoginUser != null) {
                    baseSubscribe(
                        userRepository.updateMarketingSubscribe(mapOf("subscribed" to userSubscribeAgreedFromSocialLoginUser))
                    ) {
                    }
                }
                // After a direct sign-up the user still goes to the sign-up screen, flagged by
                // provider.
                baseSubscribe(navigationProvider.navigateTo(NavigationTargets.SignUp, bundleOf(provider to true))) {
                }
            },
            {
                // On 400 or 409 the dialog shows the server message or a fallback, and the
                // activity finishes when it is dismissed. Other errors are logged and toasted.
                when (it) {
                    is ResponseException400 -> baseSubscribe(makeDialog(
                        activity,
                        it.detail?.message ?: resourceProvider.getString(2131887131)
                    )) {
                        activity.finish()
                    }
                    is ResponseException409 -> baseSubscribe(makeDialog(
                        activity,
                        it.detail?.message ?: resourceProvider.getString(2131886747)
                    )) {
                        activity.finish()
                    }
                    else -> {
                        Logger.error(it)
                        toastProvider.showMessage(2131887186)
                    }
                }
            })
    }

    // 카카오, 네이버는 바로 가입을 요청하고 그 외에는 회원가입 화면으로 이동한다.
    private fun socialSignUp(
        provider: String,
        activity: Activity,
        accessToken: String,
        userSubscribeAgreedFromSocialLoginUser: Boolean?
    ) {
        // Kakao and Naver sign up at once. Other providers hand the provider name and token to the
        // sign-up screen as "info".
        if (provider == "kakao" || provider == "naver") {
            requestSocialSignUp(provider, accessToken, activity, userSubscribeAgreedFromSocialLoginUser)
        } else {
            val provider_info = listOf(provider, accessToken)
            subscribeWithHandler(navigationProvider.navigateTo(NavigationTargets.SignUp, bundleOf(provider to true, "info" to provider_info)),
                {
                }, {
                    // If navigation fails, the warning is logged and the activity is closed.
                    Logger.warning(it)
                    activity.finish()
                })
        }
    }

    // Registration path after a 404. The email is checked again for accounts under other providers
    // before signing up.
    private fun validateDuplicateAccountRegister(
        activity: Activity,
        socialEmail: String,
        provider: String,
        accessToken: String,
        userSubscribeAgreedFromSocialLoginUser: Boolean?
    ) {
        // The sign-up tap event is logged as soon as the lookup succeeds, before any branch.
        baseSubscribe(userRepository.findUserIdentities(socialEmail).doOnSuccess {
            analyticsManager.logEvent(
                EventNames.TAP,
                mapOf(
                    EventParams.SECTION to "첫화면",
                    EventParams.METHOD to "회원가입",
                    EventParams.ELEMENT to "소셜로그인"
                )
            )
        }) { userIdentity ->
            if (userIdentity.isEmpty()) {
                // With no linked identities, sign-up goes ahead without asking.
                socialSignUp(provider, activity, accessToken, userSubscribeAgreedFromSocialLoginUser)
            } else {
                // The message joins one formatted provider sentence per identity entry, with no
                // separator. Entries with no identities are formatted from a fixed resource
                // string.
                baseSubscribe(makeDuplicateAccountRegisterDialog(
                    activity,
                    resourceProvider.getFormattedString(
                        2131886195,
                        socialEmail,
                        userIdentity.map { it.identities }.map { identities ->
                        if (identities.isEmpty()) {
                            providerDisplayName(resourceProvider.getString(2131886469))
                        } else {
                            identities.firstOrNull()?.provider?.let { providerDisplayName(it) }
                        }
                    }.fold("") { acc, s -> acc + s }
                    )
                )) {
                    // true continues sign-up. false signs out of the provider and returns to
                    // LoginActivity with clear-top.
                    if (it) {
                        socialSignUp(provider, activity, accessToken, userSubscribeAgreedFromSocialLoginUser)
                    } else {
                        logoutSocialAccount(provider)
                        activity.startActivityClearingTop(LoginActivity::class.java, false)
                    }
                }
            }
        }
    }
}
