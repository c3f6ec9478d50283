package sign

import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.features.main.MainActivity
import com.caldetix.jasoseol.features.signup.SignUpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.BackendServer
import start.AppStarter
import start.SignIn

/** Social sign-in through the Kakao, Naver, Google and Facebook stand-ins, from the sign screen and LoginActivity. */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {
    @Test
    fun anUnknownKakaoAccountWhoseEmailIsTakenIsAskedThenSignsUpThroughTheSteps() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val sign = AppStarter.launch()
            AppStarter.tap(sign, sign.getString(R.string.sign_with_kakao))
            // The e-mail of the stand-in's Kakao account already has an e-mail account on the server.
            AppStarter.until("the duplicate-account dialog") {
                AppStarter.dialogTexts().any { it.startsWith("kakao4000001@kakao.example(으)로 가입된 계정이 있어요.") }
            }
            AppStarter.tapInDialog(sign.getString(R.string.continue_sign_up))

            val signUp = AppStarter.follow(sign)
            assertEquals(SignUpActivity::class.java, signUp.javaClass)
            assertTrue(signUp.intent.getBooleanExtra("kakao", false))

            // Sign-up goes on with e-mail sign-up's steps after the account exists, and ends at the
            // academic step ("가입 완료"): Kakao's account brings its terms and needs no phone step.
            SignUpSteps.careerDutyAndAcademic(signUp, signUp.getString(R.string.academic_complete))
            assertEquals(MainActivity::class.java, AppStarter.follow(signUp).javaClass)
            val user = server.store.table("users").single { u -> u.getAsJsonArray("identities").any { it.asJsonObject.get("provider").asString == "kakao" } }
            assertFalse(user.get("need_user_info").asBoolean)
            assertTrue(server.store.table("specs").any { it.get("user_id").asInt == user.get("id").asInt && it.get("content").asString == SignUpSteps.SCHOOL })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aKnownGoogleAccountLandsOnTheHomeFromTheSignScreen() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val sign = AppStarter.launch()
            AppStarter.tap(sign, sign.getString(R.string.sign_with_google))
            // Google's sign-in screen (the stand-in) answers; its code is exchanged for the seed's token.
            assertEquals(MainActivity::class.java, AppStarter.follow(sign).javaClass)
            assertTrue(server.store.table("sessions").any { it.get("user_id").asInt == 6 })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aKnownNaverAccountLandsOnTheHome() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val login = SignIn.openLogin()
            AppStarter.tap(login, login.getString(R.string.provider_naver))
            val main = AppStarter.follow(login)
            assertEquals(MainActivity::class.java, main.javaClass)
            assertTrue(server.store.table("sessions").any { it.get("user_id").asInt == 4 })
        } finally {
            server.stop()
        }
    }

    @Test
    fun anUnknownFacebookAccountSignsUpThroughTheStepsWithoutEmailAndPassword() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val login = SignIn.openLogin()
            AppStarter.tap(login, login.getString(R.string.provider_facebook))
            // Facebook's sign-in page (the stand-in) answers in the browser's place; the Graph API's
            // "me" answers for its token, which the server knows no account for.
            val signUp = AppStarter.follow(login)
            assertEquals(SignUpActivity::class.java, signUp.javaClass)
            assertTrue(signUp.intent.getBooleanExtra("facebook", false))

            // The steps start at the terms: the account exists once they are agreed to.
            AppStarter.tap(signUp, signUp.getString(R.string.terms_all))
            AppStarter.tap(signUp, signUp.getString(R.string.signup_next))
            AppStarter.follow(signUp)
            SignUpSteps.careerDutyAndAcademic(signUp, career = R.string.item_experienced_newcomer, years = 2)
            AppStarter.follow(signUp)
            SignUpSteps.phone(signUp, server, "010-7777-8888")
            assertEquals(MainActivity::class.java, AppStarter.follow(signUp).javaClass)

            val user = server.store.table("users").single { u -> u.getAsJsonArray("identities").any { it.asJsonObject.get("provider").asString == "facebook" } }
            assertFalse(user.get("need_user_info").asBoolean)
            assertEquals("01077778888", user.get("phone_number").asString)
            val specs = server.store.table("specs").filter { it.get("user_id").asInt == user.get("id").asInt }
            assertTrue(specs.any { it.get("content").asString == SignUpSteps.SCHOOL })
            // "중고신입" (the one with experience) and the years picked for it: spec 111 and 112.
            assertEquals(listOf(signUp.getString(R.string.item_experienced_newcomer)), specs.filter { it.get("content_id").asInt == 111 }.map { it.get("content").asString })
            assertEquals(listOf("2"), specs.filter { it.get("content_id").asInt == 112 }.map { it.get("content").asString })
        } finally {
            server.stop()
        }
    }
}
