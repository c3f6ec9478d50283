package com.caldetix.jasoseol.features.account.changepassword

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.database.TransactionRunner
import app.savedstate2.BundleStateSaver
import com.caldetix.jasoseol.core.data.repository.impl.SignRepositoryImpl
import com.caldetix.jasoseol.core.data.repository.impl.UserRepositoryImpl
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.navigation.rxactivity.ActivityEvent
import com.caldetix.jasoseol.core.utils.ValidatorModule
import com.caldetix.jasoseol.features.main.chat.ChatBackendTest
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import nav.result.NavigationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import resource.ContextResourceProvider

/**
 * The password change on the app's user repository against the backend stand-in, shown from an
 * activity (its confirmation dialog) with the app's toasts.
 */
class ChangePasswordViewModelTest : ChatBackendTest() {

    /** The screen side: only closing is used by the password change. */
    private class Screen : NavigationController {
        var finished = 0
        override val activityResults: Observable<ActivityEvent<Activity>> get() = Observable.never()
        override val parentFragmentManager2: FragmentManager get() = error("not used")
        override val childFragmentManager2: FragmentManager get() = error("not used")
        override fun canNavigate() = true
        override fun navigateTo(navigationTarget: NavigationTargets, args: Bundle, flags: Int, requireResult: Boolean): Single<NavigationResult> =
            error("not used")
        override fun finishActivity(withResult: Boolean, intentAction: ((Intent) -> Unit)?) { finished++ }
        override fun handleLink(link: Uri) = false
    }

    private fun until(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The messages the screen shows, as the app's toasts would. */
    private class Toasts(private val resources: ContextResourceProvider) : ToastPresenter {
        val shown = mutableListOf<String>()
        private fun show(resId: Int?, message: String?) { shown += resId?.let { resources.getString(it) } ?: message.orEmpty() }
        override fun showMessage(resId: Int?, message: String?) = show(resId, message)
        override fun showMessageWithOffset(resId: Int?, message: String?, bottomOffsetId: Int, shouldCancelWhenNextOneComing: Boolean) = show(resId, message)
        override fun showMessageWithGravity(resId: Int?, message: String?, bottomOffsetId: Int, contentGravityInt: Int, shouldCancelWhenNextOneComing: Boolean) = show(resId, message)
    }

    @Test fun aWrongCurrentPasswordShowsTheServersMessageAndTheRightOneChangesItAndCloses() {
        signUp("password.user@example.com")
        // Answers arrive on the main thread as in the app (the account's Realm row listens there).
        RxAndroidPlugins.reset()
        val users = UserRepositoryImpl(api, object : TransactionRunner {}, pref)
        // As after signing in: the account is stored, and the new password is checked against its email.
        var stored = false
        users.getCurrentUser().subscribe { _ -> stored = true }
        until("the account") { stored }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = Screen()
        val toasts = Toasts(ContextResourceProvider(context))
        val model = ChangePasswordViewModel(
            BundleStateSaver(),
            ContextResourceProvider(context),
            toasts,
            users,
            screen,
            ValidatorModule.provideInputValidator()
        )
        val button = View(activity)

        model.currentPassword = "wrong-pass"
        model.newPassword = "river7stone!"
        assertFalse(model.changeAvailable)
        model.confirmPassword = "river7stone!"
        assertTrue(model.changeAvailable)

        model.onClickChangePassword(button)
        until("the rejection") { toasts.shown.isNotEmpty() }
        assertEquals(listOf("the current password does not match"), toasts.shown)
        assertEquals(0, screen.finished)

        model.currentPassword = "secret-pass"
        model.onClickChangePassword(button)
        until("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, screen.finished)

        var signedIn = false
        SignRepositoryImpl(api, pref).loginWithEmail("password.user@example.com", "river7stone!").subscribe { _ -> signedIn = true }
        until("signing in with the new password") { signedIn }
    }
}
