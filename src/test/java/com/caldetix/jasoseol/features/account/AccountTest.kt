/*
 * Drives the account screen end to end against a backend started for each test. Each test opens
 * AccountInfoActivity through openAccount and then follows one path from it: changing the
 * password, deleting the account, or verifying a new phone number. Assertions check the screen
 * (texts, toasts, dialogs, finishing state) and also the backend's store tables, so every result
 * is confirmed on the server as well as in the UI. Every test starts its server on the same ports
 * and stops it in finally, which frees the ports for the next test even after a failed assertion.
 */
package com.caldetix.jasoseol.features.account

import android.app.Activity
import android.widget.EditText
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.features.account.accountinfo.AccountInfoActivity
import com.caldetix.jasoseol.features.account.changepassword.ChangePasswordActivity
import com.caldetix.jasoseol.features.account.deleteaccount.DeleteAccountActivity
import com.caldetix.jasoseol.features.main.MainActivity
import com.caldetix.jasoseol.features.sign.SignActivity
import com.caldetix.jasoseol.features.validatemobile.PhoneVerifyMode
import com.caldetix.jasoseol.features.validatemobile.ValidateMobileActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import server.str
import start.AppStarter
import start.Shown
import start.SignIn

/** The account screen, opened from the settings screen's account row, and what it leads to. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Returns every EditText under the decor view in the order AppStarter.views yields them. The
     * password test destructures the first three as current, new and confirm, so this order has to
     * match the screen's layout.
     */
    private fun fields(activity: Activity) = AppStarter.views(activity.window.decorView).filterIsInstance<EditText>()

    /**
     * Called only after BackendServer.start in each test. The path is: sign in, tap the home bar's
     * bottom layout to reach settings, then tap the account row. Checking the class at the end
     * makes a changed row fail here rather than in a later step.
     */
    private fun openAccount(): Activity {
        val main = SignIn.throughLogin()
        Shown.homeBar(main).bottomLayout.performClick()
        val settings = AppStarter.follow(main)
        AppStarter.tap(settings, settings.getString(R.string.setting_account))
        return AppStarter.follow(settings).also { assertEquals(AccountInfoActivity::class.java, it.javaClass) }
    }

    @Test fun thePasswordIsChangedOnTheServerAfterTheAppsAnswersToMistakesAndTheNewOneSignsIn() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val account = openAccount()
            AppStarter.tap(account, account.getString(R.string.account_info_change_password))
            val screen = AppStarter.follow(account)
            assertEquals(ChangePasswordActivity::class.java, screen.javaClass)
            val (current, new, confirm) = fields(screen)
            val save = screen.getString(R.string.change_password_save)

            // "abc" breaks the password rule, so the rule hint starting with the given prefix is
            // expected among the texts. Shown.pause lets the field's watchers run before the texts
            // are read.
            new.setText("abc")
            Shown.pause()
            assertTrue(AppStarter.texts(screen).any { it.startsWith("영문/숫자/특수문자") })
            new.setText("river7stone!")
            // The confirm value differs from the new one only in its last character, which is
            // enough for the mismatch message.
            confirm.setText("river7stone?")
            Shown.pause()
            assertTrue(AppStarter.texts(screen).contains(screen.getString(R.string.signup_password_confirm_mismatch)))
            confirm.setText("river7stone!")
            // A valid new/confirm pair with a wrong current password gets through the app's own
            // checks. The refusal then comes back as a toast, and the stored password stays
            // SignIn.PASSWORD.
            current.setText("wrong-pass")
            Shown.pause()
            AppStarter.tap(screen, save)
            AppStarter.follow(screen)
            assertEquals(listOf("the current password does not match"), Shown.toast())
            // first() takes the seed user as the first row of users. The same read at the end of
            // the test shows the stored value change.
            assertEquals(SignIn.PASSWORD, server.store.table("users").first().str("password"))

            current.setText(SignIn.PASSWORD)
            Shown.pause()
            AppStarter.tap(screen, save)
            AppStarter.follow(screen)
            assertTrue(Shown.dialog().contains("the password is changed"))
            // Tapping the dialog's button must finish the change screen, and the server row now
            // holds the new password.
            Shown.tapInDialog(screen.getString(R.string.lets_write_now))
            assertTrue(screen.isFinishing)
            assertEquals("river7stone!", server.store.table("users").first().str("password"))

            // The new password signs in on the app's sign-in screen.
            (account as NavigationController).navigateTo(NavigationTargets.Login).subscribe({}, {})
            val login = AppStarter.follow(account)
            SignIn.fill(login, login.getString(R.string.login_email_hint), SignIn.EMAIL)
            SignIn.fill(login, login.getString(R.string.login_password_hint), "river7stone!")
            AppStarter.tap(login, login.getString(R.string.login_button))
            // The longer settle lets sign-in finish before the started activity is read.
            assertEquals(MainActivity::class.java, AppStarter.follow(login, settle = Duration.ofSeconds(5)).javaClass)
        } finally {
            server.stop()
        }
    }

    @Test fun theAccountIsDeletedOnTheServerAfterItsPassword() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val account = openAccount()
            AppStarter.tap(account, account.getString(R.string.account_info_leave))
            val screen = AppStarter.follow(account)
            assertEquals(DeleteAccountActivity::class.java, screen.javaClass)
            val leave = screen.getString(R.string.delete_account_confirm)

            // With the field still empty, tapping leave only toasts the password hint, and no
            // confirmation dialog opens.
            AppStarter.tap(screen, leave)
            assertEquals(listOf(screen.getString(R.string.account_password_hint)), Shown.toast())
            fields(screen).single().setText("wrong-pass")
            Shown.pause()
            AppStarter.tap(screen, leave)
            // With text in the field, leave first asks in a dialog, and only its confirm button
            // sends the request.
            Shown.tapInDialog(screen.getString(R.string.dialog_btn_confirm))
            AppStarter.follow(screen)
            assertTrue(Shown.dialog().contains("the password does not match"))
            // The error dialog is dismissed before the correct password is typed into the same
            // field.
            Shown.tapInDialog(screen.getString(R.string.dialog_btn_confirm))

            fields(screen).single().setText(SignIn.PASSWORD)
            Shown.pause()
            AppStarter.tap(screen, leave)
            Shown.tapInDialog(screen.getString(R.string.dialog_btn_confirm))
            AppStarter.follow(screen)
            // The row with the seed email is gone from users, checked before waiting for the
            // sign-out.
            assertFalse(server.store.table("users").any { it.str("email") == SignIn.EMAIL })
            // OneSignal's external id is removed (its stand-in answers once the SDK asks again for
            // its app parameters, at most 90 s after its last try), then the app signs out locally and
            // shows the sign screen.
            AppStarter.until("the sign-out", Duration.ofSeconds(120)) { shadowOf(screen.application).peekNextStartedActivity() != null }
            val sign = AppStarter.follow(screen, settle = Duration.ofSeconds(5))
            assertEquals(SignActivity::class.java, sign.javaClass)

            // The account no longer signs in.
            AppStarter.tap(sign, sign.getString(R.string.sign_with_email))
            val login = AppStarter.follow(sign)
            SignIn.fill(login, login.getString(R.string.login_email_hint), SignIn.EMAIL)
            SignIn.fill(login, login.getString(R.string.login_password_hint), SignIn.PASSWORD)
            AppStarter.tap(login, login.getString(R.string.login_button))
            // The server's answer for an unknown email is expected as a text on the screen the
            // login leads to.
            assertTrue(AppStarter.texts(AppStarter.follow(login)).contains("no account for ${SignIn.EMAIL}"))
        } finally {
            server.stop()
        }
    }

    @Test fun thePhoneNumberIsVerifiedWithTheServersCodeAndShownOnTheAccount() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val account = openAccount()
            // The seed number is shown with dashes on the account screen, and tapping it opens the
            // verification screen.
            AppStarter.tap(account, "010-1234-5678")
            val screen = AppStarter.follow(account)
            assertEquals(ValidateMobileActivity::class.java, screen.javaClass)
            SignIn.fill(screen, screen.getString(R.string.validate_mobile_phone_input), "01098765432")
            Shown.pause()
            AppStarter.tap(screen, screen.getString(R.string.verification_request_button))
            // The request is asynchronous, so the test waits for both the stored code and the
            // button's changed label before reading the row.
            AppStarter.until("the code sent") { server.store.table("verification_codes").isNotEmpty() }
            AppStarter.until("the request button's resend label") { screen.getString(R.string.verification_request_button_retry) in AppStarter.texts(screen) }
            val sent = server.store.table("verification_codes").single()
            assertEquals("01098765432", sent.str("target"))
            val change = PhoneVerifyMode.ChangeMode.buttonLabel

            // Chooses a code that cannot match: "000000" unless the server sent exactly that, then
            // "111111".
            SignIn.fill(screen, screen.getString(R.string.validate_mobile_code_input), if (sent.str("code") == "000000") "111111" else "000000")
            Shown.pause()
            AppStarter.tap(screen, change)
            // The same ChangeMode button submits the code. A wrong code leaves the screen open and
            // toasts the server's message.
            AppStarter.until("the app's answer") { Shown.toast() == listOf("the code does not match") }

            SignIn.fill(screen, screen.getString(R.string.validate_mobile_code_input), sent.str("code")!!)
            Shown.pause()
            AppStarter.tap(screen, change)
            AppStarter.until("the number changed") { screen.isFinishing }
            assertEquals("01098765432", server.store.table("users").first().str("phone_number"))
            // The account screen refreshes to show the new number with dashes: "01098765432"
            // appears as "010-9876-5432".
            AppStarter.until("the account's new number") { "010-9876-5432" in AppStarter.texts(account) }
        } finally {
            server.stop()
        }
    }
}
