/*
 * Reports exceptions to a remote error-log endpoint. Two entry points feed the same path:
 * caughtException for handled exceptions, optionally tied to a stored ActionLog, and
 * uncaughtException when this object is installed as a thread's uncaught-exception handler. Each
 * converts the exception, builds an ErrorLog snapshot of app, device and user fields, and PUTs it
 * encoded from a background coroutine. When a handled report is accepted, its ActionLog row is
 * deleted from the local database. An uncaught report is forwarded afterwards to the handler that
 * was the default when this object was built.
 */
package com.obleria.sdk.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.obleria.sdk.ads.ObleRia
import com.obleria.sdk.model.ErrorLog
import com.obleria.sdk.room.ActionLog
import com.obleria.sdk.room.ActionLogDatabase
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.util.TimeZone
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class GlobalExceptionHandler(val context: Context): Thread.UncaughtExceptionHandler {

    /**
     * Only used after an accepted upload, to delete the ActionLog row that was reported; the safe
     * calls skip the delete if no database or DAO is available.
     */
    private val db = ActionLogDatabase.getInstance(context)

    /**
     * Captured once at construction, so it is whichever default handler existed then; build this
     * object before installing it as the default, or it would capture itself.
     */
    private val previousHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    companion object {
        private const val LOG_TAG = "GlobalExceptionHandler"
    }

    /**
     * Prefers the cause's frames: an exception wrapping an IOException reports the IOException's
     * frames. It falls back to the exception's own frames when there is no cause or the conversion
     * yields null, and returns an empty list for a null exception, so callers never get null.
     */
    private fun getStackTrace(exception: Throwable?): ArrayList<String> {
        var stackTrace: ArrayList<String>? = null
        if (exception != null) {
            if (exception.cause != null) {
                stackTrace = ErrorLog.convertStackTrace(exception.cause!!.stackTrace)
            }
            if (stackTrace == null) {
                stackTrace = ErrorLog.convertStackTrace(exception.stackTrace)
            }
        }
        return if (stackTrace != null) {
            stackTrace
        } else {
            ArrayList()
        }
    }

    /**
     * Runs on the IO dispatcher. Every exception inside the try is caught and logged rather than
     * rethrown, so a failed upload never fails the caller's coroutine.
     */
    private suspend fun sendErrorLog(errorLog: ErrorLog, actionLogId: Long? = null) {
        withContext(CoroutineModule.ioDisPatcher) {
            CustomLogger.e(LOG_TAG, "sendErrorLog")

            val jsonObject = JSONObject()
            var connection: HttpURLConnection? = null

            try {
                val currentUrl = URL(adServerUrl(context) + "api/v1/error-log")
                // The Firebase Performance wrapper records timing for this request; the cast is
                // needed because openConnection and instrument return the general URLConnection
                // type.
                val urlConnection = FirebasePerfUrlConnection.instrument(currentUrl.openConnection()) as HttpURLConnection
                // Kept in the outer variable so the finally block can disconnect even if a later
                // step throws.
                connection = urlConnection

                urlConnection.requestMethod = "PUT"

                urlConnection.setRequestProperty("Content-Type", "application/json; utf-8")
                urlConnection.setRequestProperty("Accept", "application/json")
                urlConnection.setRequestProperty("Connection", "close")

                // Without doOutput, HttpURLConnection refuses to hand out the output stream used
                // for the request body below.
                urlConnection.doOutput = true

                jsonObject.put("data", logAesEncode(errorLog))

                OutputStreamWriter(urlConnection.outputStream).use { writer ->
                    writer.write(jsonObject.toString())
                    writer.flush()
                    writer.close()
                }

                // Reading the response code sends the request and waits for the status line.
                val responseCode = urlConnection.responseCode
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    val inputStream = urlConnection.inputStream
                    val response = StringBuilder()
                    BufferedReader(InputStreamReader(inputStream, StandardCharsets.UTF_8)).use { br ->
                        var responseLine: String?
                        while (br.readLine().also { responseLine = it } != null) {
                            response.append(responseLine).append("\n")
                        }
                    }
                    // A body that is not a JSON object throws here, and the catch below logs it.
                    val jsonResponse = JSONObject(response.toString())

                    // The row is deleted only when the body's "status" value equals the string
                    // "200" and an id was passed. A missing "status" key makes get throw, which is
                    // logged and leaves the row in place.
                    if (jsonResponse.get("status") == "200") {
                        if (actionLogId != null) {
                            db?.actionLogDao()?.deleteById(actionLogId)
                        }
                    }
                } else {
                    // Non-200 responses are not read; the row is kept and nothing is thrown.
                    urlConnection.errorStream?.close()
                }
            } catch (e: Exception) {
                CustomLogger.e(LOG_TAG, e.message ?: e.toString())
            } finally {
                connection?.disconnect()
            }
        }
    }

    /**
     * Without an ActionLog, as on the uncaught path, the ad request, response, placement, timeout
     * and URL fields are null. A null exception or null message falls back to CustomLogger's
     * current log message.
     */
    private fun buildErrorLog(exception: Throwable?, log: ActionLog? = null): ErrorLog {
        // A nonzero labelRes means the label is a string resource; otherwise loadLabel returns the
        // label the package manager holds for the app.
        val appName = if (context.applicationInfo.labelRes != 0)
            context.getString(context.applicationInfo.labelRes)
        else
            context.applicationInfo.loadLabel(context.packageManager).toString()
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            "unknown"
        }
        // True only when this app's own process is in the foreground
        val isRunning = try {
            // The safe cast yields null instead of throwing, which leaves the comparison below
            // false.
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            // If no process matches the package name, importance is null and the comparison is
            // false.
            activityManager?.runningAppProcesses
                ?.firstOrNull { it.processName == context.packageName }
                ?.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } catch (e: Exception) {
            false
        }

        // Named and positional arguments are mixed, so the unnamed ones ("prod", the log level,
        // timeoutValue) must stay at their constructor positions; reordering ErrorLog's parameters
        // would break this call.
        return ErrorLog(
            adRequest = log?.adRequest,
            adResponse = log?.adResponse,
            "prod",
            CustomLogger.getLogLevel(),
            message = exception?.message ?: CustomLogger.getLogMessage(),
            stackTrace = getStackTrace(exception),
            placementCode = log?.placementCode,
            log?.timeoutValue,
            requestUrl = log?.requestUrl,
            cause = exception?.cause?.toString(),
            sdkName = "example-sdk-android",
            sdkVersion = ObleRia.obleRiaUserField.sdkVersion,
            viewNames = arrayListOf(context.javaClass.name),
            cuid = ObleRia.obleRiaUserField.cuid,
            country = CountryCodeConverter.convertToThreeLetterCode(ObleRia.obleRiaUserField.country),
            language = ObleRia.obleRiaUserField.language,
            screen = ObleRia.obleRiaUserField.screen,
            deviceOrientation = ObleRia.obleRiaUserField.deviceOrientation.value,
            deviceBrand = ObleRia.obleRiaUserField.deviceBrand,
            deviceModel = ObleRia.obleRiaUserField.deviceModel,
            screenHeight = ObleRia.obleRiaUserField.screenHeight,
            screenWidth = ObleRia.obleRiaUserField.screenWidth,
            network = ObleRia.obleRiaUserField.network,
            os = ObleRia.obleRiaUserField.os,
            osVersion = Build.VERSION.RELEASE,
            apiLevel = Build.VERSION.SDK_INT.toString(),
            buildId = context.applicationInfo.packageName,
            buildName = appName,
            buildVersion = version,
            inForeground = isRunning,
            permissions = ErrorLog.getPermission(context),
            startTime = ErrorLog.getStartTime(),
            locale = ErrorLog.getLocale(context),
            timezone = TimeZone.getDefault().id,
            batteryLevel = ErrorLog.getBatteryLevel(context),
            bootTime = ErrorLog.getBootTime(),
            charging = ErrorLog.isCharging(context),
            deviceFamily = Build.MODEL,
            freeMemory = ErrorLog.getFreeMemory(context),
            freeStorage = ErrorLog.getFreeStorage(),
            lowMemory = ErrorLog.checkLowMemory(context),
            memorySize = ErrorLog.getMemorySize(context),
            online = ErrorLog.checkOnlineStatus(context),
            screenDpi = ErrorLog.getScreenDpi(context),
            simulator = ErrorLog.isRunningOnSimulator(),
            storageSize = ErrorLog.getTotalStorageSize(),
            archs = ErrorLog.getSupportedArchitectures(),
            batteryTemperature = ErrorLog.getBatteryTemperature(context),
            kernelVersion = System.getProperty("os.version") ?: "unknown",
            rooted = ErrorLog.checkRootMethod()
        )
    }

    /**
     * Returns at once; the report runs later in the shared coroutine scope. Passing log?.id lets
     * an accepted upload delete that ActionLog row.
     */
    internal fun caughtException(exception: Exception?, log: ActionLog? = null) {
        CustomLogger.e(LOG_TAG, "caughtException")

        CoroutineModule.coroutineScope.launch {
            // A null exception stays null, so the report takes its message from the logger and
            // sends an empty stack trace.
            val obleRiaException = exception?.let {
                it.toObleRiaException()
            }

            val errorLog = buildErrorLog(obleRiaException, log)

            sendErrorLog(errorLog, log?.id)
        }
    }

    /**
     * The report is launched asynchronously and this method returns without waiting for it; once
     * the report completes, the exception is passed to the previous default handler.
     */
    override fun uncaughtException(thread: Thread, exception: Throwable) {
        CustomLogger.e(LOG_TAG, "uncaughtException")

        CoroutineModule.coroutineScope.launch {
            val obleRiaException = exception.toObleRiaException()

            val errorLog = buildErrorLog(obleRiaException)

            sendErrorLog(errorLog)
        }.invokeOnCompletion {
            // It runs on whichever thread completes the coroutine, but it still receives the
            // original crashing thread; with no previous handler, nothing is forwarded.
            previousHandler?.uncaughtException(thread, exception)
        }
    }
}
