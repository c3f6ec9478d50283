package sign

import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.features.account.accountinfo.AccountInfoActivity
import com.caldetix.jasoseol.features.sign.SignActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import start.AppStarter
import start.SignIn

/** Sign-out from the account screen ("로그아웃"), opened through its navigator target. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest {
    @Test
    fun signingOutEndsTheSessionAndReturnsToTheSignScreen() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin()
            val userId = server.store.table("users").single { it.get("email").asString == SignIn.EMAIL }.get("id").asInt
            assertTrue(server.store.table("sessions").any { it.get("user_id").asInt == userId })
            (main as NavigationController).navigateTo(NavigationTargets.Account).subscribe()
            val account = AppStarter.follow(main)
            assertEquals(AccountInfoActivity::class.java, account.javaClass)

            AppStarter.tap(account, account.getString(R.string.account_info_logout))
            // OneSignal holds the sign-out until its app parameters come, which it asks for again after
            // the start's first try (made before the stand-in answered for its host). Its wait starts at
            // 30 s and grows by 10 s with each failed try in this JVM, up to 90 s.
            AppStarter.until("the sign-out", Duration.ofSeconds(120)) { shadowOf(account.application).peekNextStartedActivity() != null }
            assertEquals(SignActivity::class.java, AppStarter.follow(account, settle = Duration.ofSeconds(5)).javaClass)
            assertTrue(server.store.table("sessions").none { it.get("user_id").asInt == userId })
            assertEquals(SignActivity::class.java, AppStarter.launch().javaClass)
        } finally {
            server.stop()
        }
    }
}
