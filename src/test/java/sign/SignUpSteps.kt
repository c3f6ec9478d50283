package sign

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import java.time.Duration
import com.caldetix.jasoseol.R
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import start.AppStarter
import start.SignIn

/** The sign-up steps that e-mail and social sign-up share, tapped through as a user does. */
object SignUpSteps {
    const val SCHOOL = "Seoul University"
    const val MAJOR = "Computer science"
    const val DUTY = "Backend development"

    /**
     * Career [career] ("신입"; "경력" and "중고신입" open the picker of years, turned to [years]), the duty
     * [DUTY], then birth year, school, major and years; taps the academic step's [finish].
     */
    fun careerDutyAndAcademic(signUp: Activity, finish: String = signUp.getString(R.string.signup_next), career: Int = R.string.item_newcomer, years: Int = 1) {
        AppStarter.tap(signUp, signUp.getString(career))
        if (career != R.string.item_newcomer) pickYears(years)
        AppStarter.follow(signUp)
        AppStarter.tap(signUp, DUTY)
        AppStarter.tap(signUp, signUp.getString(R.string.signup_next))
        AppStarter.follow(signUp)

        SignIn.fill(signUp, signUp.getString(R.string.academic_birth_hint), "1998")
        tapHinted(signUp, signUp.getString(R.string.academic_school_hint))
        val education = AppStarter.follow(signUp)
        AppStarter.tap(education, education.getString(R.string.education_final_1))
        AppStarter.follow(education)
        AppStarter.tap(education, SCHOOL)
        val major = AppStarter.follow(education)
        AppStarter.tap(major, MAJOR)
        AppStarter.follow(major)
        for (hint in listOf(R.string.academic_admission, R.string.academic_graduate)) {
            tapHinted(signUp, signUp.getString(hint))
            AppStarter.tapInDialog(signUp.getString(android.R.string.ok))
            AppStarter.follow(signUp) // taps on one screen less than a second apart count once
        }
        AppStarter.tap(signUp, finish)
    }

    /** Turns the shown picker's wheel of years up from 1 to [years], a step at a time as a finger does, and confirms. */
    private fun pickYears(years: Int) {
        fun wheel() = AppStarter.dialog()?.window?.decorView?.let(AppStarter::views)
            ?.filterIsInstance<NumberPicker>()?.firstOrNull { it.isShown && it.displayedValues != null && it.height > 0 }
        AppStarter.until("the picker of years") { wheel() != null }
        val wheel = wheel()!!
        repeat(years - 1) { wheel.scrollBy(0, -wheel.height / 3) }
        check(wheel.value == years) { "the wheel stands at ${wheel.value}, not $years" }
        AppStarter.tapInDialog(wheel.context.getString(android.R.string.ok))
    }

    /** The phone step: [number] (the request button then offers a resend), the code the server sent (read from its store), then "다음". */
    fun phone(signUp: Activity, server: BackendServer, number: String) {
        SignIn.fill(signUp, signUp.getString(R.string.validate_mobile_phone_input), number)
        AppStarter.tap(signUp, signUp.getString(R.string.verification_request_button))
        AppStarter.follow(signUp)
        AppStarter.until("the request button's resend label") { signUp.getString(R.string.verification_request_button_retry) in AppStarter.texts(signUp) }
        val code = server.store.table("verification_codes").last().get("code").asString
        SignIn.fill(signUp, signUp.getString(R.string.validate_mobile_code_input), code)
        AppStarter.tap(signUp, signUp.getString(R.string.validate_mobile_next))
    }

    /** Taps the field whose hint is [hint] (or its nearest clickable parent). */
    fun tapHinted(activity: Activity, hint: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // the field shows once the binding's next frame has run
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.hint?.toString() == hint -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v = checkNotNull(find(activity.window.decorView)) { "no field hinted \"$hint\" on ${activity.javaClass.simpleName}" }
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
