/*
 * Handles uncaught exceptions: each one is logged and recorded to Firebase Crashlytics. When an
 * ActivityProvider has been set and it returns a current activity, the stack trace text goes to
 * ErrorActivity in a new task. setActivityProvider has to run before a crash for the error screen
 * to show; otherwise only logging happens before the process ends.
 */
package app.crash

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Process
import logging.Logger
import com.caldetix.jasoseol.core.android.ActivityProvider
import com.caldetix.jasoseol.features.error.ErrorActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.system.exitProcess

class CrashHandler : Thread.UncaughtExceptionHandler {
    /**
     * Stays null until setActivityProvider runs. A null provider, or a null current activity,
     * skips the error screen.
     */
    @SuppressLint("StaticFieldLeak")
    private var activityProvider: ActivityProvider? = null
    fun setActivityProvider(callback: ActivityProvider) {
        activityProvider = callback
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            Logger.log("ErrorHandle : CaldetixExceptionHandler.uncaughtException")
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("UncaughtException")
            crashlytics.recordException(throwable)
            // Read once into a local so that the null check and the call use the same provider.
            val callback = activityProvider
            val errorActivity: Activity?
            errorActivity = callback?.getCurrentActivity()
            if (errorActivity != null) {
                // The full stack trace, causes included, is written into a string for the error
                // screen.
                val stringWriter = StringWriter()
                throwable.printStackTrace(PrintWriter(stringWriter))
                Logger.log("ErrorHandle : start Error Activity")
                Logger.log("ErrorHandle : $throwable")
                startErrorActivity(errorActivity, stringWriter.toString())
            }
        } catch (th: Exception) {
            // A failure while reporting is only logged, and the finally block still ends the
            // process.
            Logger.error(th.toString())
        } finally {
            // The process is always terminated after an uncaught exception
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }
    }

    private fun startErrorActivity(activity: Activity, errorText: String) {
        val intent = Intent(activity, ErrorActivity::class.java)
        intent.putExtra("EXTRA_ERROR_TEXT", errorText)
        // NEW_TASK with CLEAR_TASK makes ErrorActivity the root of a cleared task, so the crashed
        // screens are not left under it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        // Finishes the activity that was current at the crash.
        activity.finish()
    }
}
