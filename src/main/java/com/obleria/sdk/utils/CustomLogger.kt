package com.obleria.sdk.utils

import android.util.Log
import com.obleria.sdk.enums.LogLevel

/**
 * [CustomLogger] is a logger for debugging purpose
 */
object CustomLogger {

    /**
     * Each log call overwrites both fields, so only the latest call is kept. Both are empty until
     * the first call.
     */
    private var logLevel = ""
    private var logMessage = ""

    /**
     * Stores the level and message of the latest log and returns the message.
     *
     * @param level Log level, e.g., "DEBUG", "INFO".
     * @param message Log message to process.
     * @return The log message, unchanged.
     */
    private fun buildLogMsg(level: String, message: String): String {
        // The fields are recorded before Log is called, so the getters reflect the call being
        // logged.
        logLevel = level
        logMessage = message

        return message
    }

    /**
     * Logs a debug message.
     *
     * @param tag Log tag, typically the class name.
     * @param message Message to log.
     */
    fun d(tag: String, message: String) {
        // The message reaches Log unchanged. buildLogMsg is called only to record the level and
        // message.
        Log.d(tag, buildLogMsg(LogLevel.DEBUG.value, message))
    }

    /**
     * Logs an error message.
     *
     * @param tag Log tag, typically the class name.
     * @param message Message to log.
     */
    fun e(tag: String, message: String) {
        Log.e(tag, buildLogMsg(LogLevel.ERROR.value, message))
    }

    /**
     * Logs an informational message.
     *
     * @param tag Log tag, typically the class name.
     * @param message Message to log.
     */
    fun i(tag: String, message: String) {
        Log.i(tag, buildLogMsg(LogLevel.INFO.value, message))
    }

    /**
     * Logs a verbose message.
     *
     * @param tag Log tag, typically the class name.
     * @param message Message to log.
     */
    fun v(tag: String, message: String) {
        Log.v(tag, buildLogMsg(LogLevel.VERBOSE.value, message))
    }

    /**
     * Logs a warning message.
     *
     * @param tag Log tag, typically the class name.
     * @param message Message to log.
     */
    fun w(tag: String, message: String) {
        Log.w(tag, buildLogMsg(LogLevel.WARN.value, message))
    }

    /**
     * Gets the last logged level.
     *
     * @return The last logged level, e.g., "DEBUG", "INFO".
     */
    fun getLogLevel(): String {
        // Returns an empty string if nothing has been logged yet.
        return logLevel
    }

    /**
     * Gets the last logged message.
     *
     * @return The last logged message.
     */
    fun getLogMessage(): String {
        return logMessage
    }
}
