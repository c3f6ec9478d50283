package start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.caldetix.jasoseol.R

/**
 * Signs in as a user does: the app from its launcher lands on the sign screen, "이메일로 로그인"
 * opens LoginActivity, the e-mail and password go into its fields and "로그인" is tapped; returns the
 * activity the app settles on (MainActivity for the seed's account).
 */
object SignIn {
    const val EMAIL = "jisu@example.com"
    const val PASSWORD = "password123"

    fun throughLogin(email: String = EMAIL, password: String = PASSWORD): Activity {
        val login = openLogin()
        fill(login, login.getString(R.string.login_email_hint), email)
        fill(login, login.getString(R.string.login_password_hint), password)
        AppStarter.tap(login, login.getString(R.string.login_button))
        return AppStarter.follow(login)
    }

    /** From the launcher through the sign screen's "이메일로 로그인": returns LoginActivity. */
    fun openLogin(): Activity {
        val sign = AppStarter.launch()
        AppStarter.tap(sign, sign.getString(R.string.sign_with_email))
        return AppStarter.follow(sign)
    }

    /** Types [value] into the edit text whose hint is [hint]. */
    fun fill(activity: Activity, hint: String, value: String) {
        fun find(v: View): EditText? = when {
            v is EditText && v.hint?.toString() == hint -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        checkNotNull(find(activity.window.decorView)) { "no field hinted \"$hint\" on ${activity.javaClass.simpleName}" }.setText(value)
    }
}
