/*
 * Walks e-mail sign-up from the sign screen to the main screen against a local backend, then
 * checks the user the server stored. The first test also tries invalid input, agrees to every term
 * but marketing, allows marketing in the consent dialog, picks career with three years, and passes
 * phone verification through SignUpSteps. The second stops at the terms step, recreates the
 * activity, and checks that the same fragment and back-stack depth come back. Every test stops its
 * server in finally, because all of them bind the same ports.
 */
package sign

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.features.main.MainActivity
import com.caldetix.jasoseol.features.signup.termsagreement.TermsAgreementFragment
import com.caldetix.jasoseol.features.tellanix.TellaNixDialogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import start.AppStarter
import start.SignIn

/** A new user signs up by e-mail from the sign screen, through every step (career "경력" with its years), and lands on the main screen. */
@RunWith(RobolectricTestRunner::class)
class EmailSignUpTest {
    @Test
    fun aNewUserSignsUpByEmailThroughEveryStepAndLandsOnTheMainScreen() {
        // The fixed ports leave no room for two servers at once, so each test stops its own in
        // finally.
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            // Opens the app's start and returns the sign screen.
            val sign = AppStarter.launch()
            AppStarter.tap(sign, sign.getString(R.string.sign_up_with_email))
            val signUp = AppStarter.follow(sign)
            val email = signUp.getString(R.string.login_email_hint)
            val password = signUp.getString(R.string.login_password_hint)
            // The three field hints are looked up once and used to find each field by its hint.
            val confirm = signUp.getString(R.string.signup_password_confirm_hint)

            // An address that is none and a password of four running digits get the app's answers.
            SignIn.fill(signUp, email, "mina-at-example.com")
            // The address has no at sign, and the password holds the run 1234; a single follow is
            // expected to show both messages at once.
            SignIn.fill(signUp, password, "Mina1234!x")
            AppStarter.follow(signUp)
            assertTrue(AppStarter.texts(signUp).contains(signUp.getString(R.string.signup_twentyfivth_cnap)))
            assertTrue(AppStarter.texts(signUp).contains("동일하거나 연속되는 숫자, 문자를 4자 이상 사용할 수 없습니다."))

            // A valid address and a password that the app accepts, repeated in the confirm field,
            // let the next button move on.
            SignIn.fill(signUp, email, "mina@example.com")
            SignIn.fill(signUp, password, "Plum#7394kx")
            SignIn.fill(signUp, confirm, "Plum#7394kx")
            AppStarter.follow(signUp)
            AppStarter.tap(signUp, signUp.getString(R.string.signup_next))
            // Following after next brings up the terms step.
            AppStarter.follow(signUp)

            // All terms, then the marketing one off again: the consent dialog asks once the account exists.
            AppStarter.tap(signUp, signUp.getString(R.string.terms_all))
            AppStarter.tap(signUp, signUp.getString(R.string.terms_marketing_check))
            AppStarter.tap(signUp, signUp.getString(R.string.signup_next))
            // Leaving marketing unchecked is expected to open the consent dialog as its own
            // activity.
            val consent = AppStarter.follow(signUp)
            assertEquals(TellaNixDialogActivity::class.java, consent.javaClass)
            // Allowing marketing here is what later makes the stored user subscribed.
            AppStarter.tap(consent, consent.getString(R.string.marketing_agreement_allow))
            AppStarter.follow(consent)

            // Career opens the picker of years, which is turned to 3 before the duty and academic
            // steps.
            SignUpSteps.careerDutyAndAcademic(signUp, career = R.string.item_career, years = 3)
            AppStarter.follow(signUp)
            // Reads the sent code from the server's store and finishes the phone step.
            SignUpSteps.phone(signUp, server, "010-5555-6666")
            assertEquals(MainActivity::class.java, AppStarter.follow(signUp).javaClass)

            // single fails the test if the address has no stored user or more than one.
            val user = server.store.table("users").single { it.get("email").asString == "mina@example.com" }
            assertFalse(user.get("need_user_info").asBoolean)
            // Entered as 010-5555-6666, the number is expected to be stored as its digits only.
            assertEquals("01055556666", user.get("phone_number").asString)
            // True because marketing was allowed in the consent dialog, though it was unchecked on
            // the terms step.
            assertTrue(user.getAsJsonObject("subscribe").get("subscribed").asBoolean)
            val userId = user.get("id").asInt
            // The duty picked in the steps is expected as group 4, and as that user's only duty
            // group.
            assertEquals(listOf(4), server.store.table("user_duty_groups").filter { it.get("user_id").asInt == userId }.map { it.get("duty_group_id").asInt })
            assertTrue(server.store.table("specs").any { it.get("user_id").asInt == userId && it.get("content").asString == SignUpSteps.SCHOOL })
            // The career and its years picked in the picker: spec 111 and 112.
            val specs = server.store.table("specs").filter { it.get("user_id").asInt == userId }
            // Only one spec of content 111 is expected, holding the career label as shown on
            // screen.
            assertEquals(listOf(signUp.getString(R.string.item_career)), specs.filter { it.get("content_id").asInt == 111 }.map { it.get("content").asString })
            // The years are stored as the text "3", matching the wheel's value.
            assertEquals(listOf("3"), specs.filter { it.get("content_id").asInt == 112 }.map { it.get("content").asString })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aSignUpScreenRebuiltAtTheTermsStaysAtTheTerms() {
        // Needs only the steps up to the terms, so no user account is created.
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val sign = AppStarter.launch()
            AppStarter.tap(sign, sign.getString(R.string.sign_up_with_email))
            val signUp = AppStarter.follow(sign)
            SignIn.fill(signUp, signUp.getString(R.string.login_email_hint), "jun@example.com")
            SignIn.fill(signUp, signUp.getString(R.string.login_password_hint), "Plum#7394kx")
            SignIn.fill(signUp, signUp.getString(R.string.signup_password_confirm_hint), "Plum#7394kx")
            AppStarter.follow(signUp)
            AppStarter.tap(signUp, signUp.getString(R.string.signup_next))
            AppStarter.follow(signUp)
            // The cast gives access to the fragments behind the sign-up steps.
            val steps = (signUp as FragmentActivity).supportFragmentManager
            assertTrue(steps.findFragmentById(R.id.fragmentContainer) is TermsAgreementFragment)
            // Kept to compare against the back stack after the rebuild.
            val entries = steps.backStackEntryCount

            // Rebuilt (as on a configuration change), the screen shows the step it showed, with the same back stack.
            val rebuilt = AppStarter.controller(signUp).recreate().get() as FragmentActivity
            // Lets the rebuilt activity restore its fragments before the checks.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(rebuilt.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is TermsAgreementFragment)
            // The back stack is expected to hold as many entries as before the rebuild.
            assertEquals(entries, rebuilt.supportFragmentManager.backStackEntryCount)
        } finally {
            server.stop()
        }
    }
}
