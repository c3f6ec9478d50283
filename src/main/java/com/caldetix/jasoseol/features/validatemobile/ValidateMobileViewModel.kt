/*
 * This view model runs a phone-verification screen. The user enters a number and requests a code,
 * which is stored in verificationCode. They then enter the code, which is verified. The verified
 * number is sent to updateUser, then saveUser, and a finish event fires. A Kakao or Naver
 * reauthentication is another route: it updates the social tokens and refreshes the user. Bindable
 * properties hold the screen state, and the setters of phoneNumber and requestSentAtLeast
 * recompute the button states. Each click handler that starts a request returns early while
 * loading is true, so only one such request runs at a time.
 */
package com.caldetix.jasoseol.features.validatemobile

import android.view.View
import androidx.databinding.Bindable
import api.UserService
import api.VerificationService
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.logger.ResponseException400
import com.caldetix.jasoseol.core.logger.ResponseKnownException
import com.caldetix.jasoseol.core.model.model.VerificationCode
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.core.ui.binding.adapter.ButtonState
import com.caldetix.jasoseol.core.ui.common.TextFieldStatus
import com.caldetix.jasoseol.core.utils.normalizePhoneNumber
import com.caldetix.jasoseol.newer.utils.SocialManager
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import logging.Logger
import preference.PreferenceStore
import buttonstate.NextButtonInfo
import buttonstate.RequestButtonInfo
import resource.ResourceProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

@HiltViewModel
internal class ValidateMobileViewModel @Inject constructor(
    private val verificationCodeRepository: VerificationService,
    private val userRepository: UserService,
    private val pref: PreferenceStore,
    private val toastProvider: ToastPresenter,
    private val resourceProvider: ResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val socialManager: SocialManager
) : BaseViewModel() {
    /**
     * Set by a successful code request and cleared after a successful verification. onClickNext
     * refuses to continue while it is null, and its id is what verifyCode receives.
     */
    private var verificationCode: VerificationCode? = null
    /**
     * Computed on first access only. The preference and user entity are read once, and later
     * changes to either are not seen for the life of this view model.
     */
    internal val modeAndSocialProvider by lazy { figureOutModeAndSocialProvider() }
    /**
     * Read by the phoneNumber and requestSentAtLeast setter callbacks, so the first change to
     * either property can trigger the mode computation.
     */
    private val mode by lazy { modeAndSocialProvider.first }

    @get:Bindable
    var loading: Boolean by bind(false)

    @get:Bindable
    var goodToGo: Boolean by bind(false)

    /**
     * Every change recomputes the request button. For example, clearPhoneNumber sets "" and so
     * disables it.
     */
    @get:Bindable
    var phoneNumber by bind("") { _, changedPhoneNumber ->
        changeRequestButtonState(mode, changedPhoneNumber)
    }

    @get:Bindable
    var code by bind("")

    /**
     * Only ever set to true here, after the first successful code request. That enables the next
     * button and switches the request label to retry.
     */
    @get:Bindable
    var requestSentAtLeast by bind(false) { _, changedRequestSent ->
        changeNextButtonState(mode, changedRequestSent)
        changeRequestButtonState(mode, phoneNumber)
    }

    @get:Bindable
    var requestButtonState: ButtonState? by bind(null)

    @get:Bindable
    var nextButtonState: ButtonState? by bind(null)

    @get:Bindable
    var phoneNumberFieldStatus by bind(TextFieldStatus.DEFAULT)

    @get:Bindable
    var verificationCodeFieldStatus by bind(TextFieldStatus.DEFAULT)

    @get:Bindable
    var countErrorVisibility: Boolean by bind(false)

    /**
     * The one-slot buffer lets tryEmit from the Rx callbacks succeed without suspending while a
     * collector is busy. There is no replay, so an event emitted with no collector present is not
     * kept.
     */
    private val _finishEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val finishEvent = _finishEvent.asSharedFlow()

    /**
     * The next button is enabled only after a code has been sent. The label comes from the mode in
     * both states.
     */
    private fun changeNextButtonState(mode: PhoneVerifyMode, requestSentAtLeast: Boolean) {
        nextButtonState = when (requestSentAtLeast) {
            true -> NextButtonInfo(
                true,
                mode.buttonLabel,
                null,
                R.style.NextButton_Enabled
            )
            false -> NextButtonInfo(
                false,
                mode.buttonLabel,
                null,
                R.style.NextButton_Disabled
            )
        }
    }

    private fun changeRequestButtonState(mode: PhoneVerifyMode, phoneNumber: String) {
        // The label switches to retry once any code has been sent. It is recomputed when the
        // phone number changes, when the request-sent flag changes, or when init runs.
        val buttonTextRes = when (requestSentAtLeast) {
            true -> R.string.verification_request_button_retry
            else -> R.string.verification_request_button
        }
        when (mode) {
            PhoneVerifyMode.ChangeMode -> {
                // A blank number, empty or whitespace only, disables the button. Any other text,
                // such as "010", enables it without a format check, because normalization happens
                // only when the request is made.
                requestButtonState = when (phoneNumber.isBlank()) {
                    true -> RequestButtonInfo(
                        false,
                        null,
                        buttonTextRes,
                        R.style.RequestButton_Disabled,
                    )
                    false -> RequestButtonInfo(
                        true,
                        null,
                        buttonTextRes,
                        R.style.RequestButton_Enabled,
                    )
                }
            }
            PhoneVerifyMode.ValidateMode -> {
                requestButtonState = when (phoneNumber.isBlank()) {
                    true -> RequestButtonInfo(
                        false,
                        null,
                        buttonTextRes,
                        R.style.RequestButton_Disabled,
                    )
                    false -> RequestButtonInfo(
                        true,
                        null,
                        buttonTextRes,
                        R.style.RequestButton_Enabled,
                    )
                }
            }
        }
    }

    fun clearPhoneNumber() {
        phoneNumber = ""
    }

    fun clearCode() {
        code = ""
    }

    /**
     * The number is normalized before sending. doOnSubscribe raises loading before the call, and
     * doFinally lowers it on success, error or disposal. A success also clears the inline count
     * error and the phone field's error state from an earlier failure.
     */
    private fun createPhoneVerificationCode() {
        verificationCodeRepository.createVerificationCode(phoneNumber.normalizePhoneNumber())
            .doOnSubscribe { loading = true }
            .doOnSuccess {
                requestSentAtLeast = true
                countErrorVisibility = false
                phoneNumberFieldStatus = TextFieldStatus.DEFAULT
            }
            .doFinally { loading = false }
            .baseSubscribe(
                { verificationCode = it },
                { throwable ->
                    when (throwable) {
                        is ResponseException400 -> {
                            // A missing detail or missing code maps to "" and so falls into the
                            // else branch.
                            when (throwable.detail?.code ?: "") {
                                // A request-limit error shows the inline count message instead of
                                // logging and toasting.
                                REQUEST_LIMIT_EXCEEDED -> {
                                    countErrorVisibility = true
                                }
                                else -> {
                                    Logger.logError(throwable)
                                    val msg = throwable.detail?.message
                                    if (msg != null) {
                                        toastProvider.showMessage(message = msg)
                                    }
                                }
                            }
                            // Both kinds of 400 error mark the phone field as an error. Other
                            // known exceptions only log and toast.
                            phoneNumberFieldStatus = TextFieldStatus.ERROR
                        }
                        is ResponseKnownException -> {
                            Logger.logError(throwable)
                            val msg = throwable.detail?.message
                            if (msg != null) {
                                toastProvider.showMessage(message = msg)
                            }
                        }
                        else -> {}
                    }
                }
            )
    }

    /**
     * A non-blank phone on the stored user entity means ChangeMode with no provider. Otherwise the
     * mode is ValidateMode, and the provider is kept only if the stored value is exactly "naver"
     * or "kakao". For example, a stored "google" or the default "" gives null.
     */
    private fun figureOutModeAndSocialProvider(): Pair<PhoneVerifyMode, String?> {
        val socialProvider =
            pref.getValue(PreferenceKeys[PreferenceKeys.SOCIAL_PROVIDER], "")
        val hasRegisteredAccount = !userRepository.getUserEntity()?.phoneNumber.isNullOrBlank()
        val loginRecords = listOf("naver", "kakao")
        return when (true) {
            hasRegisteredAccount -> PhoneVerifyMode.ChangeMode to null
            !hasRegisteredAccount -> PhoneVerifyMode.ValidateMode to if (loginRecords.contains(
                    socialProvider
                )
            ) {
                socialProvider
            } else {
                null
            }
            else -> error("Illegal State")
        }
    }

    /**
     * This passes "" instead of the current phoneNumber, so the request button starts disabled
     * until the phone setter runs. The next button reflects the current requestSentAtLeast.
     */
    internal fun init(mode: PhoneVerifyMode) {
        changeRequestButtonState(mode, "")
        changeNextButtonState(mode, requestSentAtLeast)
    }

    /**
     * A blank number is stopped here with a toast, so createPhoneVerificationCode always receives
     * non-blank text.
     */
    fun onClickRequestCode() {
        if (loading) return
        if (phoneNumber.isBlank()) {
            toastProvider.showMessage(R.string.validate_phone_number_toast_enter_first)
            return
        }
        createPhoneVerificationCode()
    }

    /**
     * The checks run in order: busy, blank code, then no code requested yet. Each failing check
     * returns before any network call.
     */
    fun onClickNext() {
        if (loading) return
        if (code.isBlank()) {
            toastProvider.showMessage(R.string.validate_phone_number_toast_enter_code)
            return
        }
        if (verificationCode == null) {
            toastProvider.showMessage(R.string.validate_phone_number_toast_code_not_requested)
            return
        }
        validatePhoneVerificationCode(mode)
        // The analytics event is logged when verification starts, not when it succeeds.
        analyticsManager.mixpanelEvent("complete_phoneVerification")
    }

    /**
     * After verifyCode succeeds, updateUser is sent the verified target. toSingleDefault passes
     * the verify result down, so the success handler still sees target. If updateUser fails, the
     * whole chain errors and verificationCode stays set, so the user can retry with the same code.
     */
    private fun validatePhoneVerificationCode(mode: PhoneVerifyMode) {
        val verificationCode = verificationCode
            ?: error("Illegal State")
        verificationCodeRepository.verifyCode(verificationCode.id, code)
            .doOnSubscribe { loading = true }
            .flatMap { userRepository.updateUser("phone_number" to it.target).toSingleDefault(it) }
            .doOnSuccess {
                // Clearing the code forces a fresh code request before onClickNext can run again.
                this.verificationCode = null
                toastProvider.showMessage(message = mode.doneMessage)
            }
            .doFinally { loading = false }
            .baseSubscribe(
                { userRepository.saveUser(PHONE_NUMBER to it.target); _finishEvent.tryEmit(Unit) },
                { throwable ->
                    when (throwable) {
                        is ResponseException400 -> {
                            // Each listed code marks the code field as an error, and any other
                            // code is logged. In every 400 case, the server message, if present,
                            // is then toasted.
                            when (throwable.detail?.code ?: "") {
                                INVALID_VERIFICATION_CODE -> {
                                    verificationCodeFieldStatus = TextFieldStatus.ERROR
                                }
                                VERIFICATION_CODE_EXPIRED -> {
                                    verificationCodeFieldStatus = TextFieldStatus.ERROR
                                }
                                RETRY_COUNT_EXCEEDED -> {
                                    verificationCodeFieldStatus = TextFieldStatus.ERROR
                                }
                                VERIFICATION_CODE_ALREADY_VERIFIED -> {
                                    verificationCodeFieldStatus = TextFieldStatus.ERROR
                                }
                                else -> Logger.logError(throwable)
                            }
                            val msg = throwable.detail?.message
                            if (msg != null) {
                                toastProvider.showMessage(message = msg)
                            }
                        }
                        is ResponseKnownException -> {
                            Logger.logError(throwable)
                            val msg = throwable.detail?.message
                            if (msg != null) {
                                toastProvider.showMessage(message = msg)
                            }
                        }
                        else -> {}
                    }
                }
            )
    }

    /**
     * loading is raised before the SDK call. It is lowered either in the failure callback or in
     * doFinally of the token chain. The token update and the user refresh must both complete
     * before the done message, the analytics event and the finish event.
     */
    fun onClickKakao(v: View) {
        if (loading) return
        loading = true
        socialManager.loginWithKakaoPhoneNumber(
            v,
            { provider, accessToken, refreshToken ->
                updateSocialToken(provider, accessToken, refreshToken)
                    .andThen(userRepository.refreshUser())
                    .doFinally { loading = false }
                    .subscribeWithHandler {
                        toastProvider.showMessage(message = mode.doneMessage)
                        analyticsManager.mixpanelEvent("complete_phoneVerification")
                        _finishEvent.tryEmit(Unit)
                    }
            },
            {
                loading = false
                // A null or blank SDK message falls back to the generic social-login failure
                // string.
                toastProvider.showMessage(message = it?.message.takeUnless(String?::isNullOrBlank)
                    ?: resourceProvider.getString(R.string.social_login_fail_message))
            }
        )
    }

    fun onClickNaver(v: View) {
        if (loading) return
        loading = true
        // Naver reports through three callbacks. The success path ignores its two middle values
        // and runs the same token-update and refresh chain as Kakao. onFailure always toasts, with
        // the generic string as a fallback.
        socialManager.reauthenticateNaver(v, { provider, _, _, accessToken, refreshToken ->
            updateSocialToken(provider, accessToken, refreshToken)
                .andThen(userRepository.refreshUser())
                .doFinally { loading = false }
                .subscribeWithHandler {
                    toastProvider.showMessage(message = mode.doneMessage)
                    analyticsManager.mixpanelEvent("complete_phoneVerification")
                    _finishEvent.tryEmit(Unit)
                }
        }, onFailure = { errorMessage ->
            loading = false
            toastProvider.showMessage(
                message = errorMessage.takeUnless(String?::isNullOrBlank)
                    ?: resourceProvider.getString(R.string.social_login_fail_message)
            )
        }, onError = { errorMessage -> // 취소된 경우에는 메시지를 띄우지 않는다
            loading = false
            if (errorMessage?.lowercase()?.contains("cancel") != true) {
                toastProvider.showMessage(
                    message = errorMessage.takeUnless(String?::isNullOrBlank)
                        ?: resourceProvider.getString(R.string.social_login_fail_message)
                )
            }
        })
    }

    /**
     * The social SDKs may hand back a null provider or token; that fails the chain (its handler
     * reports it) instead of sending an empty token to the server.
     */
    private fun updateSocialToken(provider: String?, accessToken: String?, refreshToken: String?): Completable =
        if (provider == null || accessToken == null || refreshToken == null) {
            Completable.error(IllegalStateException("The social login returned no provider or token"))
        } else {
            userRepository.updateSocialToken(provider, accessToken, refreshToken)
        }

    /**
     * The error-code strings are compared against detail.code from 400 responses. PHONE_NUMBER is
     * the key passed to saveUser, which differs from the "phone_number" key sent to updateUser.
     */
    companion object {
        private const val PHONE_NUMBER = "phoneNumber"
        private const val REQUEST_LIMIT_EXCEEDED = "REQUEST_LIMIT_EXCEEDED"
        private const val INVALID_VERIFICATION_CODE = "INVALID_VERIFICATION_CODE"
        private const val VERIFICATION_CODE_EXPIRED = "VERIFICATION_CODE_EXPIRED"
        private const val RETRY_COUNT_EXCEEDED = "RETRY_COUNT_EXCEEDED"
        private const val VERIFICATION_CODE_ALREADY_VERIFIED = "VERIFICATION_CODE_ALREADY_VERIFIED"
    }
}
