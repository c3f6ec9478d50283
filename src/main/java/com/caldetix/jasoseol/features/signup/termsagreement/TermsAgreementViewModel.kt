/*
 * Drives the sign-up terms screen through five bound checkbox flags. Each click handler first
 * adjusts the all-agree flag from the old state, then flips its own flag, then recomputes whether
 * Next is enabled. Only the age, use and privacy flags gate Next; the optional flag never blocks
 * it. onClickNext runs one Rx chain: create the account from the parent view model's social or
 * email data, fetch the current user, log sign-up analytics, send the push token, then save
 * marketing consent or open a dialog. Success moves the parent to career selection, and failures
 * show dialogs or toasts.
 */
package com.caldetix.jasoseol.features.signup.termsagreement

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentActivity
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.constant.SignUpType
import com.caldetix.jasoseol.core.logger.ResponseException400
import com.caldetix.jasoseol.core.logger.ResponseException401
import com.caldetix.jasoseol.core.logger.ResponseException409
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.signup.SignUpActivity
import com.caldetix.jasoseol.features.signup.SignUpViewModel
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import com.caldetix.jasoseol.newer.utils.provider.WebUrlProvider
import com.google.firebase.messaging.FirebaseMessaging
import app.dialog.RxAlertDialogBuilder
import logging.Logger
import api.AuthService
import api.UserService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import resource.ResourceProvider

class TermsAgreementViewModel(
    private val signRepository: AuthService,
    private val userRepository: UserService,
    private val resourceProvider: ResourceProvider,
    private val toastProvider: ToastPresenter,
    private val navigationProvider: NavigationController,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Tracks whether all four terms flags are on. clickTotalAgreeCb sets it directly, and the
     * per-box helpers adjust it before each toggle.
     */
    @get:Bindable
    var totalAgreeCheckbox: Boolean by bind(false)

    @get:Bindable
    var termsOfAgeCheckbox: Boolean by bind(false)

    @get:Bindable
    var termsOfUseCheckbox: Boolean by bind(false)

    @get:Bindable
    var privacyStatementCheckbox: Boolean by bind(false)

    /**
     * Counts toward the all-agree flag but not toward buttonCheck. In checkOptionalTerms it
     * decides whether consent is saved or a dialog is opened.
     */
    @get:Bindable
    var optionalTermsCheckbox: Boolean by bind(false)

    /**
     * Gate for onClickNext; only activateNextButton recomputes it, after every click handler.
     */
    @get:Bindable
    var buttonCheck: Boolean by bind(false)

    /**
     * Exposed as a function value so a caller can open any URL it is given; the empty handler
     * ignores the navigation result.
     */
    val goToPrivacyMarketingWebView: (String) -> Unit = { url ->
        navigationProvider.navigateToUrl(url)
            .subscribeWithHandler { }
    }

    private fun activateNextButton() {
        // The optional box is left out, so age, use and privacy on with optional off still gives
        // true.
        buttonCheck = termsOfAgeCheckbox && termsOfUseCheckbox && privacyStatementCheckbox
    }

    /**
     * Runs before termsOfAgeCheckbox flips, so it reads the old value. If the box is off it is
     * about to turn on, and the all-agree flag turns on when the other three are already on. If it
     * is on it is about to turn off, which clears the all-agree flag.
     */
    private fun activateTotalAgreementFromAgeTerms() {
        if (!termsOfAgeCheckbox) {
            if (termsOfUseCheckbox && privacyStatementCheckbox && optionalTermsCheckbox) {
                totalAgreeCheckbox = true
            }
        } else {
            if (totalAgreeCheckbox) {
                totalAgreeCheckbox = false
            }
        }
    }

    /**
     * Same pattern as the age helper, keyed on the optional flag and checked against the three
     * other flags.
     */
    private fun activateTotalAgreementFromOptionalTerms() {
        if (!optionalTermsCheckbox) {
            if (termsOfAgeCheckbox && termsOfUseCheckbox && privacyStatementCheckbox) {
                totalAgreeCheckbox = true
            }
        } else {
            if (totalAgreeCheckbox) {
                totalAgreeCheckbox = false
            }
        }
    }

    /**
     * Same pattern as the age helper, keyed on the privacy flag.
     */
    private fun activateTotalAgreementFromPrivacyTerms() {
        if (!privacyStatementCheckbox) {
            if (termsOfAgeCheckbox && termsOfUseCheckbox && optionalTermsCheckbox) {
                totalAgreeCheckbox = true
            }
        } else {
            if (totalAgreeCheckbox) {
                totalAgreeCheckbox = false
            }
        }
    }

    /**
     * Same pattern as the age helper, keyed on the use flag.
     */
    private fun activateTotalAgreementFromUseTerms() {
        if (!termsOfUseCheckbox) {
            if (termsOfAgeCheckbox && privacyStatementCheckbox && optionalTermsCheckbox) {
                totalAgreeCheckbox = true
            }
        } else {
            if (totalAgreeCheckbox) {
                totalAgreeCheckbox = false
            }
        }
    }

    // 선택 약관에 동의했으면 마케팅 수신 동의를 저장하고, 아니면 마케팅 동의 다이얼로그를 띄움
    private fun checkOptionalTerms() = Completable.create { emitter ->
        baseSubscribe(
            if (optionalTermsCheckbox) {
                // Sends a single subscribed=true entry. ignoreElement drops the response so both
                // branches have the same Completable type.
                userRepository.updateMarketingSubscribe(mapOf("subscribed" to true)).ignoreElement()
            } else {
                navigationProvider.navigateTo(NavigationTargets.TellaNixDialog).ignoreElement()
            },
            { emitter.onComplete() },
            emitter::onError
        )
    }

    /**
     * Order matters here: the all-agree helper must see the flag before it flips, and
     * activateNextButton must see it after.
     */
    fun clickOptionalTermsCb() {
        activateTotalAgreementFromOptionalTerms()
        optionalTermsCheckbox = !optionalTermsCheckbox
        activateNextButton()
    }

    fun clickPrivacyStatementCb() {
        activateTotalAgreementFromPrivacyTerms()
        privacyStatementCheckbox = !privacyStatementCheckbox
        activateNextButton()
    }

    fun clickTermsOfAgeCb() {
        activateTotalAgreementFromAgeTerms()
        termsOfAgeCheckbox = !termsOfAgeCheckbox
        activateNextButton()
    }

    fun clickTermsOfUseCb() {
        activateTotalAgreementFromUseTerms()
        termsOfUseCheckbox = !termsOfUseCheckbox
        activateNextButton()
    }

    fun clickTotalAgreeCb() {
        // Each box takes the opposite of the all-agree value before that value flips. From false,
        // every box turns on and Next enables; from true, every box turns off, whatever their
        // earlier mix.
        termsOfAgeCheckbox = !totalAgreeCheckbox
        termsOfUseCheckbox = !totalAgreeCheckbox
        privacyStatementCheckbox = !totalAgreeCheckbox
        optionalTermsCheckbox = !totalAgreeCheckbox
        totalAgreeCheckbox = !totalAgreeCheckbox

        activateNextButton()
    }

    private fun getPrivacySummaryUrl(): String {
        // Starts from the base web URL and appends the privacy-summary path segment and
        // jss_webview=default, e.g. base/privacy-summary?jss_webview=default.
        return Uri.parse(WebUrlProvider.getWebUrl()).buildUpon()
            .appendPath("privacy-summary")
            .appendQueryParameter("jss_webview", "default")
            .build()
            .toString()
    }

    fun goToPrivacyWebView() {
        val urlType = getPrivacySummaryUrl()

        navigationProvider.navigateToUrl(urlType)
            .subscribeWithHandler { }
    }

    private fun getTermsPolicyUrl(): String {
        // Built the same way as the privacy URL, with the terms path segment.
        return Uri.parse(WebUrlProvider.getWebUrl()).buildUpon()
            .appendPath("terms")
            .appendQueryParameter("jss_webview", "default")
            .build()
            .toString()
    }

    fun goToTermsOfUseWebView() {
        val urlType = getTermsPolicyUrl()

        navigationProvider.navigateToUrl(urlType)
            .subscribeWithHandler { }
    }

    private fun makeDialog(context: Context, message: String): Observable<Boolean> {
        // Built with setCancelable(false) and a single close button. Callers act in the handler of
        // the returned Observable.
        return RxAlertDialogBuilder
            .create(context)
            .setCancelable(false)
            .setMessage(message)
            .buildObservable(R.string.close)
    }

    fun onBackPressed(requireActivity: FragmentActivity, parentViewModel: SignUpViewModel) {
        // For social sign-ups, back closes the host activity; otherwise the parent returns to the
        // EMAIL step. The cast requires the host to be a SignUpActivity.
        if (parentViewModel.fromGoogle || parentViewModel.fromFacebook) {
            (requireActivity as SignUpActivity).finish()
        } else {
            parentViewModel.fragmentState(SignUpType.EMAIL)
        }
    }

    /**
     * 회원가입 완료 후, 유저 정보를 가져오고 FCM 토큰값을 서버에 전송
     */
    fun onClickNext(view: View, parentViewModel: SignUpViewModel) {
        // Ignores clicks while a required box is off, even if the button view itself accepts them.
        if (buttonCheck.not()) return

        if (parentViewModel.fromGoogle || parentViewModel.fromFacebook) {
            // Passes the first two entries of socialSignInfo, so that list must hold at least two
            // elements.
            val complete = signRepository.signUpWithSocial(
                parentViewModel.socialSignInfo[0],
                parentViewModel.socialSignInfo[1]
            )
                .flatMap {
                    userRepository.getCurrentUser()
                }
                .doOnSuccess {
                    // Analytics fire only after both sign-up and the user fetch succeed, and
                    // before the push token is sent.
                    analyticsManager.airbridgeEvent("ab_signup")
                    analyticsManager.mixpanelEvent("complete_signup")
                }
                .flatMapCompletable { sendFcmToken() }
                .andThen(checkOptionalTerms())

            // An error from any step, including sendFcmToken or checkOptionalTerms, lands in this
            // handler. Only full success advances to SELECT_CAREER.
            baseSubscribe(complete, {
                parentViewModel.fragmentState(SignUpType.SELECT_CAREER)
            }, { throwable ->
                if (throwable is ResponseException400) {
                    // The server message is preferred; the string resource is the fallback when
                    // detail or its message is null. Closing the dialog finishes the activity.
                    baseSubscribe(
                        makeDialog(
                            DisplayUtils.getActivity(view),
                            throwable.detail?.message ?: resourceProvider.getString(R.string.toast_failed_auto_login_due_to_expire)
                        )
                    ) {
                        DisplayUtils.getActivity(view).finish()
                    }
                } else if (throwable is ResponseException409) {
                    // A conflict follows the same flow, with the already-registered string as the
                    // fallback, and the activity ends after the dialog closes.
                    baseSubscribe(
                        makeDialog(
                            DisplayUtils.getActivity(view),
                            throwable.detail?.message ?: resourceProvider.getString(R.string.toast_signup_failed_due_to_already)
                        )
                    ) {
                        DisplayUtils.getActivity(view).finish()
                    }
                } else {
                    // Other failures are logged and only a toast is shown, so the user stays on
                    // this screen.
                    Logger.error(throwable)
                    toastProvider.showMessage(R.string.toast_network_unstable)
                }
            })
        } else {
            // The first and last elements of emailData are the new account's email and password,
            // in that order.
            val complete = signRepository.signUpWithEmail(
                parentViewModel.emailData.first(),
                parentViewModel.emailData.last()
            )
                .flatMap {
                    userRepository.getCurrentUser()
                }
                .doOnSuccess {
                    analyticsManager.airbridgeEvent("ab_signup")
                    analyticsManager.mixpanelEvent("complete_signup")
                }
                .flatMapCompletable { sendFcmToken() }
                .andThen(checkOptionalTerms())

            baseSubscribe(complete, {
                parentViewModel.fragmentState(SignUpType.SELECT_CAREER)
            }, { throwable ->
                if (throwable is ResponseException401) {
                } else if (throwable is ResponseException409) {
                    // The dialog appears only when the server sent a message, and closing it
                    // leaves the user here.
                    throwable.detail?.message?.run {
                        baseSubscribe(
                            makeDialog(
                                view.context,
                                this
                            )
                        ) {

                        }
                    }
                } else {
                    // Unlike the social branch, unexpected errors here show the auto-login failure
                    // toast.
                    Logger.error(throwable)
                    toastProvider.showMessage(R.string.toast_auto_login_failed)
                }
            })
        }
    }

    /**
     * Bridges the Firebase task callback into a Completable. Once the token fetch finishes,
     * successful or not, the push token request is sent, and its result completes or fails the
     * emitter.
     */
    private fun sendFcmToken() = Completable.create { emitter ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            baseSubscribe(
                userRepository.sendPushTokenToServer(
                    if (task.isSuccessful) task.result else ""
                ),
                emitter::onComplete,
                emitter::onError
            )
        }
    }
}
