package logging

import android.util.Log
import com.caldetix.jasoseol.core.logger.IgnoredException
import com.caldetix.jasoseol.core.logger.UserCancellationException

/**
 * The app's one logger; callers also import it as ErrorLogger, AppLogger, VesselLogger and
 * ErrorReporter. Messages go to Logcat while logging is enabled. Errors also go to the recorder
 * (Crashlytics in the app), except IgnoredException and UserCancellationException, which stand
 * for no fault. report() always records.
 */
object Logger {
    private const val TAG = "Caldetix"

    private var loggingEnabled = true
    private var recorder: (Throwable) -> Unit = {}
    private var logListener: (String) -> Unit = {}

    @JvmStatic
    val instance: Logger get() = this

    @JvmStatic
    fun setLoggingEnabled(enabled: Boolean) {
        loggingEnabled = enabled
    }

    @JvmStatic
    fun setRecorder(recorder: (Throwable) -> Unit) {
        this.recorder = recorder
    }

    /** The listener gets the messages that logExceptionAndToast shows to the user. */
    @JvmStatic
    fun setLogListener(listener: (String) -> Unit) {
        logListener = listener
    }

    @JvmStatic
    fun debug(message: String) {
        if (loggingEnabled) Log.d(TAG, message)
    }

    @JvmStatic fun d(message: String) = debug(message)

    @JvmStatic fun log(message: String) = debug(message)

    @JvmStatic
    fun info(message: String) {
        if (loggingEnabled) Log.i(TAG, message)
    }

    @JvmStatic
    fun warning(throwable: Throwable) {
        if (loggingEnabled) Log.w(TAG, throwable)
    }

    @JvmStatic fun warn(throwable: Throwable) = warning(throwable)

    @JvmStatic
    fun error(message: String) {
        if (loggingEnabled) Log.e(TAG, message)
    }

    @JvmStatic
    fun error(throwable: Throwable) {
        if (loggingEnabled) Log.e(TAG, throwable.message, throwable)
        if (throwable !is IgnoredException && throwable !is UserCancellationException) {
            recorder(throwable)
        }
    }

    @JvmStatic fun e(throwable: Throwable) = error(throwable)

    @JvmStatic fun log(throwable: Throwable) = error(throwable)

    @JvmStatic fun logError(throwable: Throwable) = error(throwable)

    @JvmStatic fun logException(throwable: Throwable) = error(throwable)

    @JvmStatic fun logThrowable(throwable: Throwable) = error(throwable)

    @JvmStatic fun recordException(throwable: Throwable) = error(throwable)

    /** For faults that need watching (ReportException): recorded whatever their type. */
    @JvmStatic
    fun report(throwable: Throwable) {
        if (loggingEnabled) Log.e(TAG, throwable.message, throwable)
        recorder(throwable)
    }

    @JvmStatic
    fun logExceptionAndToast(throwable: Throwable) {
        error(throwable)
        throwable.message?.let(logListener)
    }
}
