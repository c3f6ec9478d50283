/*
 * Callback contract for receiving OneSignal log output as OneSignalLogEvent values.
 */
package app.onesignal.logging

interface LogEventListener {
    fun onLogEvent(event: OneSignalLogEvent)
}
