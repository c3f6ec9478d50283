/*
 * Runs the account-withdrawal screen. After a confirmation dialog, it asks the view model to
 * delete the account, then to clear local login state, and finally restarts the app at the splash
 * screen. confirmWithdraw chains these steps into one Rx pipeline, in which every non-success path
 * becomes a typed exception. showWithdrawError then maps each exception type to silence, a toast
 * or a dialog. The view model's loading flag, which is true while logout cleanup runs, also
 * decides whether the back button works.
 */
package com.caldetix.jasoseol.features.account.deleteaccount

import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.logger.RetException
import com.caldetix.jasoseol.core.logger.UserCancellationException
import com.caldetix.jasoseol.core.logger.ValidationFailedException
import com.caldetix.jasoseol.core.network.dto.ReturnMessage
import com.caldetix.jasoseol.core.ui.base.BaseActivity
import com.caldetix.jasoseol.features.splash.SplashActivity
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import app.databinding.DeleteAccountBinding
import app.dialog.RxAlertDialogBuilder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import logging.Logger
import resource.ResourceProvider
import javax.inject.Inject

class DeleteAccountActivity : BaseActivity<DeleteAccountBinding>() {

    @get:LayoutRes
    override val layoutId: Int = R.layout.delete_account

    @Inject
    lateinit var viewModel: DeleteAccountViewModel

    @Inject
    lateinit var toastProvider: ToastPresenter

    @Inject
    lateinit var resourceProvider: ResourceProvider

    override fun onBackPressed() {
        // 로딩 중에는 뒤로가기 비활성화
        if (!viewModel.loading) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Exposes this activity and the view model to the layout's data-binding variables, so the
        // layout can call confirmWithdraw and read or edit the bound fields;
        // executePendingBindings applies them right away instead of on the next frame.
        binding.setVariable(com.caldetix.jasoseol.BR.activity, this)
        binding.setVariable(com.caldetix.jasoseol.BR.viewModel, viewModel)
        binding.executePendingBindings()
    }

    fun confirmWithdraw() {
        // Cancelling the dialog becomes UserCancellationException, so withdraw is never called. A
        // server reply with success false becomes RetException carrying the server message. Only a
        // successful deletion reaches doLogoutProcess, so local state is kept whenever the server
        // refuses.
        val completable = requestWithdrawConfirmation()
            .flatMapSingle { userConfirmed ->
                if (userConfirmed) {
                    // [확인]을 누른 경우에만 탈퇴 요청
                    viewModel.withdraw()
                } else {
                    Single.error<ReturnMessage>(UserCancellationException())
                }
            }
            .flatMapCompletable { (success, message) ->
                if (success) {
                    // 탈퇴 성공 후 로그아웃(OneSignal/소셜/환경설정/로컬 사용자) 진행
                    viewModel.doLogoutProcess()
                } else {
                    Completable.error(RetException(message))
                }
            }

        // Both outcomes end here: completion restarts the app, and every failure, including
        // cancellation and validation, goes through showWithdrawError.
        completable.subscribeCompletableWithError(
            onComplete = { finishWithdrawal() },
            onError = { error -> showWithdrawError(error) }
        )
    }

    private fun requestWithdrawConfirmation(): Observable<Boolean> {
        // Email accounts need a password before any dialog is shown. An empty one fails the stream
        // at once with the password hint text, which showWithdrawError shows as a toast.
        if (viewModel.loginType == "email" && viewModel.password.isEmpty()) {
            return Observable.error(ValidationFailedException(resourceProvider.getString(R.string.account_password_hint)))
        }

        // 계정 타입별 모달 메시지 분기
        val message =
            if (viewModel.loginType == "email") resourceProvider.getString(R.string.dialog_withdraw_confirm)
            else resourceProvider.getString(R.string.dialog_withdraw_confirm_social)

        return RxAlertDialogBuilder.create(this)
            .setMessage(message)
            .buildObservable(R.string.dialog_btn_confirm, R.string.dialog_btn_cancel)
    }

    private fun finishWithdrawal() {
        restartAtSplash()
        finish()
    }

    private fun showWithdrawError(error: Throwable) {
        when (error) {
            is UserCancellationException -> Unit
            is ValidationFailedException -> toastProvider.showMessage(message = error.displayMessage)
            is RetException -> {
                // 서버가 내려준 상세 메시지를 노출하고, 없으면 기본 오류 메시지를 노출
                val msg = error.displayMessage
                // A null or blank server message falls back to the generic error string; for
                // example, RetException("") shows dialog_msg_error in the dialog.
                val displayMsg = if (msg.isNullOrBlank()) {
                    resourceProvider.getString(R.string.dialog_msg_error)
                } else {
                    msg
                }
                RxAlertDialogBuilder.create(this)
                    .setMessage(displayMsg)
                    .buildObservable(R.string.dialog_btn_confirm)
                    .subscribeNext(::onDialogDismissed)
            }
            else -> {
                // Any failure of an unexpected type is logged and reported with a generic toast
                // rather than a dialog.
                Logger.log(error)
                toastProvider.showMessage(resId = R.string.dialog_msg_error)
            }
        }
    }

    private fun onDialogDismissed(result: Boolean) {
        // 다이얼로그를 닫은 뒤에는 따로 할 일이 없다.
    }

    private fun restartAtSplash() {
        val intent = Intent(this, SplashActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so
            // after the splash screen starts the user cannot navigate back into screens that
            // belonged to the deleted account.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

}
