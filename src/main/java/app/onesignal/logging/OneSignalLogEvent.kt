/*
 * Pairs a OneSignal log level with its message text as one value.
 */
package app.onesignal.logging

import com.onesignal.OneSignal

data class OneSignalLogEvent(
    private val level: OneSignal.LOG_LEVEL,
    private val entry: String
)
