/*
 * Runs the change-password form, whose three bindable inputs each revalidate on every set, update
 * their field status and recompute changeAvailable. The new password goes through the injected
 * validator together with the user's email, and the validator may write a message into
 * newPasswordAlert. Whether new and confirm match is checked again whenever either of them
 * changes. onClickChangePassword calls the service, shows a non-cancelable dialog on success and
 * maps error responses to toasts. onClickAfter90Days records a postponement and closes the screen.
 */
package com.caldetix.jasoseol.features.account.changepassword

import android.view.View
import androidx.databinding.Bindable
import api.UserService
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.logger.ResponseException400
import com.caldetix.jasoseol.core.logger.ResponseException401
import com.caldetix.jasoseol.core.logger.ResponseException500
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.core.ui.common.TextFieldStatus
import com.caldetix.jasoseol.core.utils.InputValidator
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import app.dialog.RxAlertDialogBuilder
import logging.Logger
import resource.ResourceProvider
import app.savedstate2.StateSaver

class ChangePasswordViewModel(
    bundleDelegator: StateSaver,
    private val resourceProvider: ResourceProvider,
    private val toastProvider: ToastPresenter,
    private val userRepository: UserService,
    private val navigationProvider: NavigationController,
    private val passwordValidator: InputValidator
) : BaseViewModel(), StateSaver by bundleDelegator {

    @get:Bindable
    var currentPassword: String by bind("") { old, new ->
        currentPasswordField =
            if (new.isEmpty()) TextFieldStatus.ERROR else TextFieldStatus.DEFAULT
        // The field status is refreshed even when the value is unchanged, but changeAvailable is
        // only recomputed on a real change.
        if (old != new) checkPasswordChangeAvailable()
    }

    @get:Bindable
    var newPassword: String by bind("") { old, new ->
        newPasswordField = if (matchPassword(new)){
            checkNewPassword = true
            TextFieldStatus.DEFAULT
        } else {
            checkNewPassword = false
            TextFieldStatus.ERROR
        }
        // An empty confirm shows DEFAULT and leaves checkConfirmNewPassword untouched. The confirm
        // setter already sets that flag false whenever confirm is set to "".
        confirmPasswordField = if (confirmPassword.isEmpty()) TextFieldStatus.DEFAULT
        else if (new == confirmPassword){
            checkConfirmNewPassword = true
            TextFieldStatus.DEFAULT
        } else {
            checkConfirmNewPassword = false
            TextFieldStatus.ERROR
        }
        if (old != new) checkPasswordChangeAvailable()
    }

    @get:Bindable
    var confirmPassword: String by bind("") { old, new ->
        confirmPasswordField =
            if (new.isNotEmpty() && new == newPassword) {
                checkConfirmNewPassword = true
                TextFieldStatus.DEFAULT
            } else {
                checkConfirmNewPassword = false
                TextFieldStatus.ERROR
            }
        if (old != new) checkPasswordChangeAvailable()
    }

    @get:Bindable
    var newPasswordAlert: String by bind("")

    @get:Bindable
    var currentPasswordField: TextFieldStatus by bind(TextFieldStatus.DEFAULT)

    @get:Bindable
    var newPasswordField: TextFieldStatus by bind(TextFieldStatus.DEFAULT)

    @get:Bindable
    var confirmPasswordField: TextFieldStatus by bind(TextFieldStatus.DEFAULT)

    @get:Bindable
    var checkNewPassword: Boolean by bind(false)

    @get:Bindable
    var checkConfirmNewPassword: Boolean by bind(false)

    @get:Bindable
    var changeAvailable: Boolean by bind(false)

    @get:Bindable
    val optionalUpdate: Boolean by bundle("optional", false)

    /**
     * Read once, on the first validation, then cached. It is "" when no user entity exists.
     */
    private val email: String by lazy { userRepository.getUserEntity()?.email ?: "" }

    private fun checkPasswordChangeAvailable() {
        // For example, current "a", a valid new password and a matching confirm give true.
        // Clearing any one of them gives false.
        changeAvailable = currentPassword.isNotEmpty() && checkNewPassword && checkConfirmNewPassword
    }

    private fun matchPassword(text: String): Boolean =
        passwordValidator.validate(text, email){ newPasswordAlert = it }

    /**
     * Each clear goes through the setter, so statuses and changeAvailable update too. Clearing
     * current marks it ERROR.
     */
    fun clearConfirmPassword() { confirmPassword = "" }

    fun clearCurrentPassword() { currentPassword = "" }

    fun clearNewPassword() { newPassword = "" }

    // Postpones the password change and closes the screen.
    fun onClickAfter90Days() {
        // The activity is finished only in the success callback, after the service records
        // OPTIONAL_UPDATE_KEY as true.
        baseSubscribe(
            userRepository.updateUser(OPTIONAL_UPDATE_KEY to true), {
                navigationProvider.finishActivity()
            }
        )
    }

    /**
     * v is used only as the context for the dialog.
     */
    fun onClickChangePassword( v: View ) {
        baseSubscribe(
            userRepository.changePassword(currentPassword, newPassword), { result ->
            if ( result.ret ) {
                // When result.ret is false, nothing is shown and the screen stays open.
                baseSubscribe(
                    RxAlertDialogBuilder
                        .create(v.context)
                        .setCancelable(false)
                        .setMessage(result.message)
                        .buildObservable(R.string.lets_write_now), { confirm: Boolean ->
                        if ( confirm ) navigationProvider.finishActivity()
                    })
            }
        }, { throwable ->
            when ( throwable ) {
                is ResponseException400 -> {
                    // A message from the server detail is preferred, with a fixed string for each
                    // status as the fallback.
                    toastProvider.showMessage(message = throwable.detail?.message ?: resourceProvider.getString(R.string.error_400))
                }
                is ResponseException401 -> {
                    toastProvider.showMessage(
                        message = throwable.detail?.message ?: resourceProvider.getString(R.string.error_401)
                    )
                }
                is ResponseException500 -> {
                    toastProvider.showMessage(
                        message = throwable.detail?.message ?: resourceProvider.getString(R.string.error_500)
                    )
                }
                else -> {
                    // Any other failure is logged, then a generic toast is shown.
                    Logger.logError(throwable)
                    toastProvider.showMessage(R.string.unknown_error)
                }
            }
        })
    }

    init {
        // This runs after every property delegate above is set up, so the UI picks up the bundled
        // optionalUpdate value.
        notifyPropertyChanged(BR.optionalUpdate)
    }

    companion object {
        /**
         * This is the user field sent to updateUser when the change is postponed.
         */
        private const val OPTIONAL_UPDATE_KEY = "password_update_delay"
    }
}
