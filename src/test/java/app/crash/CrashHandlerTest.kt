package app.crash

import android.os.Looper
import android.os.Process
import com.caldetix.jasoseol.features.error.ErrorActivity
import java.security.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowProcess
import server.BackendServer
import start.AppStarter
import start.SignIn

/** The handler the app installs for uncaught exceptions. */
@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {
    @Test
    fun uncaughtExceptionOnAScreenShowsTheErrorScreenWithTheErrorAndEndsTheProcess() {
        val server = BackendServer.start(port = 18080, wsPort = 16001)
        try {
            val main = SignIn.throughLogin()
            // The handler ends the process (System.exit) after it starts the error screen; the test's JVM stays.
            val exits = mutableListOf<Int>()
            val guard = System.getSecurityManager()
            System.setSecurityManager(object : SecurityManager() {
                override fun checkPermission(perm: Permission) {}
                override fun checkExit(status: Int) {
                    exits += status
                    throw SecurityException("exit $status")
                }
            })
            try {
                // The runtime hands an exception that nothing caught on the main thread to the default handler.
                Thread.getDefaultUncaughtExceptionHandler()!!
                    .uncaughtException(Looper.getMainLooper().thread, IllegalStateException("the screen broke"))
            } catch (expected: SecurityException) {
            } finally {
                System.setSecurityManager(guard)
            }
            assertEquals(listOf(0), exits)
            assertTrue(ShadowProcess.wasKilled(Process.myPid()))

            val error = AppStarter.follow(main)
            assertEquals(ErrorActivity::class.java, error.javaClass)
            assertTrue(AppStarter.texts(error).single().startsWith("java.lang.IllegalStateException: the screen broke"))
        } finally {
            server.stop()
        }
    }
}
