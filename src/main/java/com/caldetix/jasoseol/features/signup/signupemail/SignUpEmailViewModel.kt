/*
 * Drives the email-and-password step of sign-up through data-bound properties whose setters
 * validate input and recompute the field states. Email edits go into a relay that is debounced and
 * switch-mapped into validateEmail, which checks the format locally and then asks UserService
 * whether the address can be used. Each check writes emailCheck, passwordCheck or
 * passwordConfirmCheck, and checkChangeAvailable combines the three into checkAvailable.
 * onClickNext runs only when that flag is set. It looks up existing identities for the email,
 * shows a dialog if there are any, and then either advances the parent SignUpViewModel or opens
 * login.
 */
package com.caldetix.jasoseol.features.signup.signupemail

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.Bindable
import api.UserService
import app.dialog.RxAlertDialogBuilder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.findActivity
import com.caldetix.jasoseol.core.android.hideKeyboard
import com.caldetix.jasoseol.core.android.startActivityClearingTop
import com.caldetix.jasoseol.core.constant.SignUpType
import com.caldetix.jasoseol.core.logger.ResponseKnownException
import com.caldetix.jasoseol.core.model.model.Identity
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.core.ui.common.TextFieldStatus
import com.caldetix.jasoseol.core.utils.InputValidator
import com.caldetix.jasoseol.features.login.LoginActivity
import com.caldetix.jasoseol.features.signup.SignUpViewModel
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import logging.Logger
import resource.ResourceProvider

class SignUpEmailViewModel(
    private val userRepository: UserService,
    private val resourceProvider: ResourceProvider,
    private val toastProvider: ToastPresenter,
    private val passwordValidator: InputValidator
) : BaseViewModel() {

    private val emailPattern: Pattern by lazy {
        Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE)
    }

    /**
     * Each change is pushed to the debounced server check and re-runs the password-versus-email
     * check. The binding is notified even when the value is unchanged.
     */
    @get:Bindable
    var email: String by bind("") { old, new ->
        if (old != new) {
            emailChanged.accept(new)
            checkPasswordByEmailChanged(new)
        }
        notifyPropertyChanged(BR.email)
    }

    @get:Bindable
    var password: String by bind("") { old, new ->
        passwordField = if (matchPassword(new)) {
            passwordCheck = true
            TextFieldStatus.DEFAULT
        } else {
            passwordCheck = false
            TextFieldStatus.ERROR
        }

        passwordConfirmField = if (passwordConfirm.isEmpty()) {
            TextFieldStatus.DEFAULT
        } else if (new == passwordConfirm) {
            passwordConfirmCheck = true
            TextFieldStatus.DEFAULT
        } else {
            passwordConfirmCheck = false
            TextFieldStatus.ERROR
        }

        if (old != new) {
            checkChangeAvailable()
        }
        notifyPropertyChanged(BR.password)
    }

    @get:Bindable
    var passwordConfirm: String by bind("") { old, new ->
        passwordConfirmField = if (new.isNotEmpty() && new == password) {
            passwordConfirmCheck = true
            TextFieldStatus.DEFAULT
        } else {
            passwordConfirmCheck = false
            TextFieldStatus.ERROR
        }
        if (old != new) {
            checkChangeAvailable()
        }
        notifyPropertyChanged(BR.passwordConfirm)
    }

    @get:Bindable
    var emailField: TextFieldStatus by bind(TextFieldStatus.DEFAULT)
    @get:Bindable
    var passwordField: TextFieldStatus by bind(TextFieldStatus.DEFAULT)
    @get:Bindable
    var passwordConfirmField: TextFieldStatus by bind(TextFieldStatus.DEFAULT)
    @get:Bindable
    var alertLogin: Boolean by bind(false)
    @get:Bindable
    var emailAlert: String by bind("")
    @get:Bindable
    var passwordAlert: String by bind("")

    @get:Bindable
    var emailCheck: Boolean by bind(false)
    @get:Bindable
    var passwordCheck: Boolean by bind(false)
    @get:Bindable
    var passwordConfirmCheck: Boolean by bind(false)
    @get:Bindable
    var checkAvailable: Boolean by bind(false)
    /**
     * Must be called after any of the three check flags changes, because checkAvailable is not
     * derived automatically.
     */
    private fun checkChangeAvailable() {
        checkAvailable = emailCheck && passwordCheck && passwordConfirmCheck
    }

    /**
     * Known provider keys map to a formatted sentence naming that service. Any other key yields
     * the empty string resource.
     */
    private val providerDisplayName: (String) -> String = { provider ->
        val providerName: String? = when (provider) {
            "google" -> resourceProvider.getString(R.string.provider_google)
            "apple" -> resourceProvider.getString(R.string.provider_apple)
            "kakao" -> resourceProvider.getString(R.string.provider_kakao)
            "naver" -> resourceProvider.getString(R.string.provider_naver)
            "facebook" -> resourceProvider.getString(R.string.provider_facebook)
            else -> null
        }

        providerName?.let {
            resourceProvider.getFormattedString(R.string.signup_can_only_signup_by_service, it)
        } ?: resourceProvider.getString(R.string.empty)
    }

    private val emailChanged: PublishRelay<String> = PublishRelay.create()

    /**
     * PublishRelay does not replay values, so only email changes made after this subscription are
     * checked.
     */
    init {
        observeEmailChanged()
    }

    private fun checkPasswordByEmailChanged(value: String) {
        // Runs only for a fully matching email and a non-empty password. A later password edit
        // goes through the password setter rather than through this check.
        if (emailPattern.matcher(value).matches() && password.isNotEmpty()) {
            // The pattern allows exactly one "@", so the split always gives the local part first
            // and the domain last.
            val emailParts = value.split("@")
            val secondEmailPart = emailParts.lastOrNull() ?: ""
            val firstEmailPart = emailParts.firstOrNull() ?: ""
            if (password.contains(secondEmailPart) ||
                password.contains(firstEmailPart) ||
                password.contains(firstEmailPart + secondEmailPart) ||
                password.contains(value)
            ) {
                passwordField = TextFieldStatus.ERROR
                passwordCheck = false
            } else {
                // Without a conflict, the password is judged by the validator alone again, which
                // also refreshes passwordAlert.
                passwordCheck = matchPassword(password)
                passwordField = if (passwordCheck) TextFieldStatus.DEFAULT else TextFieldStatus.ERROR
            }
        }
    }

    /**
     * 비밀번호 유효성 검사 로직
     */
    private fun matchPassword(inputPassword: String) =
        passwordValidator.validate(input = inputPassword, extra = email) {
            this@SignUpEmailViewModel.passwordAlert = it
        }

    private fun observeEmailChanged() {
        // Events within 500 ms of each other collapse into one check. switchMap disposes the
        // previous check when a new one starts, and the callbacks below then see the emitter as
        // disposed and ignore late server results. The empty lambda drops the emitted values,
        // because the effects happen through property writes.
        baseSubscribe(
            emailChanged
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap {
                    validateEmail()
                }, { })
    }

    /**
     * The Boolean emitted here picks the branch in onClickNext: true continues sign-up and false
     * opens login.
     */
    private fun makeDialog(context: Context, message: String): Observable<Boolean> {
        return RxAlertDialogBuilder.create(context)
            .setTitle(R.string.Jaso_room_notify)
            .setMessage(message)
            .buildObservable(R.string.dialog_btn_confirm, R.string.cancel)
    }

    /**
     * 이메일 유효성 검증은 클라이언트에서 진행하고, 서버에서 이메일 존재여부를 검사한다.
     */
    private fun validateEmail() =
        Observable.create<Unit> {
            // An empty email clears emailCheck and completes the check without touching emailField.
            if (email.isEmpty()) {
                emailCheck = false
                checkChangeAvailable()
                it.onComplete()
            } else {
                // This uses find(), not the full matches() used in checkPasswordByEmailChanged. A
                // format failure sets the error state and completes without any server call.
                if (!emailPattern.matcher(email).find()) {
                    alertLogin = false
                    emailAlert = resourceProvider.getString(R.string.signup_twentyfivth_cnap)
                    emailCheck = false
                    emailField = TextFieldStatus.ERROR
                    checkChangeAvailable()
                    it.onComplete()
                } else {
                    // The emitter is held in a named value because inside the subscribe lambdas
                    // below, it refers to their own arguments.
                    val emitter = it
                    val parts = userRepository.validateUserAccount(
                        mapOf("email" to email)
                    ).doFinally {
                        // Completes the inner observable once the server call ends, whether it
                        // succeeded or failed, so switchMap is not left waiting.
                        it.onComplete()
                    }
                    // A successful response means the address is accepted, so the field is marked
                    // valid and the alert is cleared.
                    baseSubscribe(parts, {
                        if (emitter.isDisposed) return@baseSubscribe
                        alertLogin = false
                        emailAlert = resourceProvider.getString(R.string.empty)
                        emailCheck = true
                        emailField = TextFieldStatus.DEFAULT
                        checkChangeAvailable()
                    }, { e ->
                        if (emitter.isDisposed) return@baseSubscribe
                        // HTTP 302, 303 and 422 each show the server's message when one is
                        // present, otherwise a fixed resource string. Only 302 sets alertLogin.
                        // Any other code is logged and a generic toast is shown.
                        if (e is ResponseKnownException) {
                            when (e.httpCode) {
                                HttpURLConnection.HTTP_MOVED_TEMP -> {
                                    alertLogin = true
                                    emailAlert =
                                        e.detail?.message ?: resourceProvider.getString(R.string.signup_otl_cnap)
                                }

                                HttpURLConnection.HTTP_SEE_OTHER -> {
                                    alertLogin = false
                                    emailAlert =
                                        e.detail?.message ?: resourceProvider.getString(R.string.signup_osl_cnap)
                                }

                                422 -> {
                                    alertLogin = false
                                    emailAlert =
                                        e.detail?.message ?: resourceProvider.getString(R.string.signup_oslumc_cnap)
                                }

                                else -> {
                                    alertLogin = false
                                    Logger.logError(e)
                                    toastProvider.showMessage(R.string.common_unknown_error)
                                    emailAlert = resourceProvider.getString(R.string.empty)
                                }
                            }

                            // Every known-exception path, whatever the code, leaves the email
                            // invalid.
                            emailCheck = false
                            emailField = TextFieldStatus.ERROR
                            checkChangeAvailable()
                        } else {
                            // Failures that are not ResponseKnownException are treated like an
                            // unknown code.
                            alertLogin = false
                            Logger.logError(e)
                            toastProvider.showMessage(R.string.common_unknown_error)
                            emailAlert = resourceProvider.getString(R.string.empty)
                            emailCheck = false
                            emailField = TextFieldStatus.ERROR
                            checkChangeAvailable()
                        }
                    })
                }
            }
        }

    fun clearEmail() {
        // The setter pushes this value into the relay, but emailCheck is cleared only when the
        // debounced check runs. Until then, checkChangeAvailable recomputes from the old
        // emailCheck.
        email = resourceProvider.getString(R.string.empty)
        checkChangeAvailable()
    }

    fun clearPassword() {
        // Goes through the setter, so the field and error state are re-evaluated for an empty
        // password.
        password = resourceProvider.getString(R.string.empty)
    }

    fun clearPasswordConfirm() {
        passwordConfirm = resourceProvider.getString(R.string.empty)
    }

    fun clickLogin(v: View) {
        v.context.startActivity(Intent(v.context, LoginActivity::class.java))
    }

    /**
     * 다음 단계(개인정보 동의) 버튼 클릭
     *
     * 입력한 이메일이 다른 소셜 유형으로 가입되어 있는지 확인한다.
     * - 다른 소셜 유형으로 이미 가입 되어있다면 팝업창으로 안내한다.
     * - 팝업창에서 취소 시 로그인으로 이동
     */
    fun onClickNext(v: View, parentViewModel: SignUpViewModel) {
        // A click does nothing until all three checks have passed.
        if (!checkAvailable) {
            return
        }

        // No identities means the email is unused: the step advances and the parent receives the
        // list of email and password in that order.
        baseSubscribe(userRepository.findUserIdentities(email), { userIdentities ->
            if (userIdentities.isEmpty()) {
                parentViewModel.fragmentState(SignUpType.AGREEMENT)
                parentViewModel.emailData = listOf(email, password)
            } else {
                // Flattens the identities of every returned user into one list before collecting
                // their providers.
                val identities = ArrayList<Identity>().apply {
                    userIdentities.forEach { identity ->
                        addAll(identity.identities)
                    }
                }
                val providers = identities.map { it.provider }

                // Provider sentences are joined back to back with no separator. A null provider
                // adds "" and an unknown one adds the empty resource string, so ["google",
                // "kakao"] gives two sentences in that order.
                val providerNames = providers.fold("") { acc, s ->
                    "$acc${s?.let { providerDisplayName(it) } ?: ""}"
                }

                val message = resourceProvider.getFormattedString(R.string.signup_alert_duplicate, email, providerNames)
                baseSubscribe(makeDialog(v.context, message), { dialogResult ->
                    if (dialogResult) {
                        parentViewModel.fragmentState(SignUpType.AGREEMENT)
                        parentViewModel.emailData = listOf(email, password)
                    } else {
                        v.findActivity().startActivityClearingTop(LoginActivity::class.java, ignoreAnimation = true)
                    }
                })
            }
            // Runs inside the success callback for both branches, before the dialog is answered.
            hideKeyboard(v.findActivity())
        })
    }
}
