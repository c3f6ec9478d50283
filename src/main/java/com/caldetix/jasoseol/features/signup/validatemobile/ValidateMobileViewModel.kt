/*
 * Drives the phone step of sign-up: the user enters a number, requests a code, types the code and
 * moves on. onClickRequestCode checks its input, then createPhoneVerificationCode calls the
 * verification service, keeps the returned VerificationCode and sets requestSentAtLeast.
 * onClickNext needs that stored code before validatePhoneVerificationCode verifies it, writes the
 * number to the user and emits completeEvent. The loading flag is set on subscribe and cleared in
 * doFinally for both requests, so either click handler returns early while a request runs. init
 * gives both buttons a state from the current values; until then both states are null.
 */
package com.caldetix.jasoseol.features.signup.validatemobile

import api.UserService
import api.VerificationService

import androidx.databinding.Bindable

import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.logger.ResponseException400
import com.caldetix.jasoseol.core.logger.ResponseKnownException
import com.caldetix.jasoseol.core.model.model.VerificationCode
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.core.ui.binding.adapter.ButtonState
import com.caldetix.jasoseol.core.ui.common.TextFieldStatus
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.utils.normalizePhoneNumber
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import logging.Logger

import buttonstate.NextButtonInfo
import buttonstate.RequestButtonInfo

import io.reactivex.rxjava3.core.Single

class ValidateMobileViewModel(
    private val userRepository: UserService,
    private val verificationCodeRepository: VerificationService,
    private val toastProvider: ToastPresenter,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    /**
     * Result of the last successful code request. onClickNext refuses to go on while it is null,
     * and it is reset to null after a successful verification, so a used code has to be requested
     * again.
     */
    private var verificationCode: VerificationCode? = null

    @get:Bindable
    var loading by bind(false)

    @get:Bindable
    var goodToGo by bind(false)

    @get:Bindable
    var phoneNumber by bind("") { _, new -> changeRequestButtonState(new) }

    @get:Bindable
    var code by bind("")

    @get:Bindable
    var requestSentAtLeast by bind(false) { _, new -> changeNextButtonState(new) }

    @get:Bindable
    var requestButtonState: ButtonState? by bind(null)

    @get:Bindable
    var nextButtonState: ButtonState? by bind(null)

    @get:Bindable
    var phoneNumberFieldStatus by bind(TextFieldStatus.DEFAULT)

    @get:Bindable
    var verificationCodeFieldStatus by bind(TextFieldStatus.DEFAULT)

    /**
     * Shown when the server answers REQUEST_LIMIT_EXCEEDED, and hidden again by the next
     * successful request.
     */
    @get:Bindable
    var countErrorVisibility by bind(false)

    /**
     * The one extra buffer slot lets tryEmit succeed while a collector is still busy with an
     * earlier event. With no collector the event is not kept, because there is no replay.
     */
    private val _completeEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val completeEvent: SharedFlow<Unit> = _completeEvent.asSharedFlow()


    /**
     * The next button is active only once a code has been requested, and its theme follows the
     * same flag; its label never changes.
     */
    private fun changeNextButtonState(requestSentAtLeast: Boolean) {
        nextButtonState = NextButtonInfo(
            isActive = if (requestSentAtLeast) true else false,
            buttonTextResId = 2131887230,
            themeResId = if (requestSentAtLeast) 2131952847 else 2131952846,
        )
    }

    /**
     * Active state and theme depend only on whether the number is blank. The label depends on
     * requestSentAtLeast, so after the first success the label changes even though the number is
     * the same.
     */
    private fun changeRequestButtonState(phoneNumber: String) {
        requestButtonState = when (phoneNumber.isBlank()) {
            true -> RequestButtonInfo(
                isActive = false,
                buttonTextResId = if (requestSentAtLeast) 2131887043 else 2131887042,
                themeResId = 2131952830,
            )
            else -> RequestButtonInfo(
                isActive = true,
                buttonTextResId = if (requestSentAtLeast) 2131887043 else 2131887042,
                themeResId = 2131952831,
            )
        }
    }

    fun onClickRequestCode() {
        // loading covers both requests, so a tap during either one is ignored.
        if (loading) return
        if (phoneNumber.isBlank()) {
            toastProvider.showMessageWithOffset(R.string.sign_up_phone_number_empty)
            return
        }
        createPhoneVerificationCode()
    }

    private fun createPhoneVerificationCode() {
        val phoneVerificationCodeObs =
            verificationCodeRepository.createVerificationCode(phoneNumber.normalizePhoneNumber())
                .doOnSubscribe { loading = true }
                .doOnSuccess {
                    // Setting the flag first makes the next line's changeRequestButtonState see
                    // true and pick the post-request label.
                    requestSentAtLeast = true
                    changeRequestButtonState(phoneNumber)
                    // Clears the limit message and the error state left by an earlier failed
                    // attempt.
                    countErrorVisibility = false
                    phoneNumberFieldStatus = TextFieldStatus.DEFAULT
                }
                .doFinally {
                    loading = false
                }

        // The success branch keeps the code. On a 400, the field is marked as error, and the
        // request limit shows the count message instead of a toast. ResponseKnownException is
        // logged and toasted, and the field is left alone. No branch here matches other error
        // types.
        baseSubscribe(
            phoneVerificationCodeObs,
            { verificationCode = it },
            {
                when (it) {
                    is ResponseException400 -> {
                        // A missing detail or code becomes "", which matches no constant and falls
                        // to else.
                        when (it.detail?.code ?: "") {
                            REQUEST_LIMIT_EXCEEDED -> countErrorVisibility = true
                            else -> {
                                Logger.e(it)
                                it.detail?.message?.let { it1 ->
                                    toastProvider.showMessageWithOffset(
                                        message = it1
                                    )
                                }
                            }
                        }
                        phoneNumberFieldStatus = TextFieldStatus.ERROR
                    }

                    is ResponseKnownException -> {
                        Logger.e(it)
                        it.detail?.message?.let { it1 ->
                            toastProvider.showMessageWithOffset(
                                message = it1
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * The stored id is read while the chain is built. flatMap waits for updateUser to complete and
     * then passes the same VerificationCode on, so the success callback runs only after the user
     * update. A failed update reaches the error handler.
     */
    private fun validatePhoneVerificationCode() {
        val phoneVerificationCodeObs =
            verificationCodeRepository.verifyCode(verificationCode?.id ?: throw IllegalStateException("Illegal State"), code)
                .doOnSubscribe { loading = true }
                // Store the verified number on the user before passing the code on
                .flatMap { verificationCode ->
                    userRepository.updateUser("phone_number" to verificationCode.target).andThen(
                        Single.just(
                            verificationCode,
                        ),
                    )
                }
                .doOnSuccess { verificationCode = null }
                .doFinally {
                    loading = false
                }

        baseSubscribe(
            phoneVerificationCodeObs,
            {
                // Hands the verified target to saveUser under PHONE_NUMBER before completeEvent is
                // emitted.
                userRepository.saveUser(PHONE_NUMBER to it.target)
                _completeEvent.tryEmit(Unit)
            },
            {
                when (it) {
                    is ResponseException400 -> {
                        // The four listed codes mark the code field as error, and any other code
                        // is logged. In both cases a 400 that carries a message is toasted.
                        when (it.detail?.code ?: "") {
                            INVALID_VERIFICATION_CODE -> verificationCodeFieldStatus = TextFieldStatus.ERROR
                            VERIFICATION_CODE_EXPIRED -> verificationCodeFieldStatus = TextFieldStatus.ERROR
                            RETRY_COUNT_EXCEEDED -> verificationCodeFieldStatus = TextFieldStatus.ERROR
                            VERIFICATION_CODE_ALREADY_VERIFIED -> verificationCodeFieldStatus = TextFieldStatus.ERROR
                            else -> Logger.e(it)
                        }
                        it.detail?.message?.let { it1 ->
                            toastProvider.showMessageWithOffset(
                                message = it1
                            )
                        }
                    }

                    is ResponseKnownException -> {
                        Logger.e(it)
                        it.detail?.message?.let { it1 ->
                            toastProvider.showMessageWithOffset(
                                message = it1
                            )
                        }
                    }
                }
            },
        )
    }

    /**
     * The checks run in order: not loading, code not blank, code requested. Only then are the two
     * analytics events sent, so they fire once per attempt whether or not verification succeeds.
     */
    fun onClickNext() {
        if (loading) return
        if (code.isBlank()) {
            toastProvider.showMessageWithOffset(R.string.sign_up_phone_verification_code_empty)
            return
        }
        if (verificationCode == null) {
            toastProvider.showMessageWithOffset(R.string.sign_up_phone_verification_code_not_requested)
            return
        }
        analyticsManager.airbridgeEvent("ab_signupRegistration")
        analyticsManager.mixpanelEvent("complete_signupRegistration")
        validatePhoneVerificationCode()
    }

    fun init() {
        changeRequestButtonState(phoneNumber)
        changeNextButtonState(requestSentAtLeast)
    }

    /**
     * Going through the setter also rebuilds the request button, which turns it inactive.
     */
    fun clearPhoneNumber() {
        phoneNumber = ""
    }

    fun clearCode() {
        code = ""
    }

    /**
     * The code strings are compared with detail?.code. PHONE_NUMBER is the key given to saveUser,
     * while updateUser gets the literal "phone_number".
     */
    companion object {

        private const val REQUEST_LIMIT_EXCEEDED = "REQUEST_LIMIT_EXCEEDED"

        private const val INVALID_VERIFICATION_CODE = "INVALID_VERIFICATION_CODE"
        private const val VERIFICATION_CODE_EXPIRED = "VERIFICATION_CODE_EXPIRED"
        private const val RETRY_COUNT_EXCEEDED = "RETRY_COUNT_EXCEEDED"
        private const val VERIFICATION_CODE_ALREADY_VERIFIED = "VERIFICATION_CODE_ALREADY_VERIFIED"
        private const val PHONE_NUMBER = "phoneNumber"
    }
}
