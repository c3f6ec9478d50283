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

/** Social sign-in through the Kakao and Naver stand-ins, from the sign screen and LoginActivity. */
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
}
