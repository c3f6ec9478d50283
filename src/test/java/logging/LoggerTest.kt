/*
 * Checks what Logger passes on to its recorder and its log listener, and what reaches logcat when
 * logging is off. Each test installs its own recorder and listener lambdas, which append to this
 * instance's lists, so the assertions read exactly what Logger handed out. Logger's settings
 * outlive a test, so reset puts back empty handlers and enabled logging after each one.
 */
package logging

import android.app.Application
import com.caldetix.jasoseol.core.logger.IgnoredException
import com.caldetix.jasoseol.core.logger.ReportException
import com.caldetix.jasoseol.core.logger.UserCancellationException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoggerTest {
    /**
     * Every throwable the installed recorder received, in the order Logger passed them.
     */
    private val recorded = mutableListOf<Throwable>()
    /**
     * Every message the installed log listener received.
     */
    private val toasts = mutableListOf<String>()

    /**
     * Runs after every test, so a recorder or listener that appends to this instance's lists, or
     * logging left off, does not carry over into the next test.
     */
    @After fun reset() {
        Logger.setRecorder {}
        Logger.setLogListener {}
        Logger.setLoggingEnabled(true)
    }

    /**
     * Of four calls, only the plain fault is expected to reach the recorder: IgnoredException,
     * UserCancellationException and a mere warning are not.
     */
    @Test fun errorsAreRecordedButNotTheOnesThatStandForNoFault() {
        Logger.setRecorder { recorded += it }
        val fault = IllegalStateException("broken")
        Logger.logError(fault)
        Logger.logException(IgnoredException())
        Logger.error(UserCancellationException())
        Logger.warning(RuntimeException("only a warning"))
        assertEquals(listOf<Throwable>(fault), recorded)

        // report is expected to record even an IgnoredException, which logException leaves out.
        val ignoredButReported = IgnoredException()
        Logger.report(ignoredButReported)
        assertEquals(ignoredButReported, recorded.last())
    }

    @Test fun toastGoesToTheListenerAndDisabledLoggingKeepsLogcatQuiet() {
        Logger.setLogListener { toasts += it }
        Logger.setRecorder { recorded += it }
        Logger.setLoggingEnabled(false)
        // Clears earlier output so the logcat check below sees only what this test produced.
        ShadowLog.clear()

        Logger.logExceptionAndToast(ReportException("server said no"))
        Logger.debug("hidden")

        assertEquals(listOf("server said no"), toasts)
        // The toast call still reaches the recorder once while logging is off; debug adds nothing
        // to it.
        assertEquals(1, recorded.size)
        assertTrue(ShadowLog.getLogs().none { it.tag == "Caldetix" })
    }
}
