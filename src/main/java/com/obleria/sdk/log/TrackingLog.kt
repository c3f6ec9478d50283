/*
 * Fires ad tracking URLs as GET requests on the IO dispatcher and reports any failure to the
 * global exception handler together with an ActionLog. Impression URLs go straight to sendLogUrl.
 * Progress offsets and named events first check the response's cachedProgressTrackingUrl, so each
 * URL is sent at most once per response, and then invoke the optional notifyEvent callback. Each
 * progress update also turns progress/total into a percentage and passes the matching quartile
 * event through sendVideoTrackingEvent.
 */
package com.obleria.sdk.log

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.obleria.sdk.ads.ObleRia
import com.obleria.sdk.enums.TrackingEventType
import com.obleria.sdk.exception.ObleRiaResponseCodeException
import com.obleria.sdk.model.MediaContentResponse
import com.obleria.sdk.room.ActionLog
import com.obleria.sdk.utils.CoroutineModule
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.floor
import kotlinx.coroutines.launch

object TrackingLog {

    private const val LOG_TAG = "TrackingLog"

    // Sends the highest quartile event reached by the given progress percentage
    private fun sendTrackingEventBasedOnQuartile(percent : Int, vastModel: MediaContentResponse?, notifyEvent: (() -> Unit)?){
        // Only the highest quartile reached is sent on each call, and lower quartiles rely on
        // earlier calls having sent them. For example, 80 sends THIRD_QUARTILE only, and anything
        // below 25 sends nothing.
        when {
            percent >= 75 -> {
                sendVideoTrackingEvent(vastModel, TrackingEventType.THIRD_QUARTILE, notifyEvent)
            }
            percent >= 50 -> {
                sendVideoTrackingEvent(vastModel, TrackingEventType.MIDPOINT, notifyEvent)
            }
            percent >= 25 -> {
                sendVideoTrackingEvent(vastModel, TrackingEventType.FIRST_QUARTILE, notifyEvent)
            }
        }
    }

    fun sendLogUrl(logUrl: String?, vastModel: MediaContentResponse?, placementCode: String? = null) {
        // Copies the response's ActionLog with this URL so that a failure identifies the request.
        // Without a response, a fresh log is built from placementCode.
        var actionLog = vastModel?.actionLog?.copy(requestUrl = logUrl) ?: ActionLog(placementCode = placementCode, requestUrl = logUrl)
        try {
            logUrl?.let {
                if (it.isNotBlank()) {
                    // The request runs asynchronously, so the outer try only catches errors from
                    // launching it, not from the network call.
                    CoroutineModule.coroutineScope.launch(CoroutineModule.ioDisPatcher) {
                        var url: URL
                        var conn: HttpURLConnection? = null
                        try {
                            url = URL(logUrl)
                            conn = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                            conn.requestMethod = "GET"
                            conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
                            conn.setRequestProperty("Connection", "close")
                            conn.doInput = true
                            conn.useCaches = false
                            conn.connect()
                            // Redirect codes from 300 to 399 count as success. Anything else
                            // becomes an ObleRiaResponseCodeException; for example, a 404 with
                            // message Not Found gives "Not Found HTTP response code: 404".
                            if (conn.responseCode !in 200..399) {
                                val code = conn.responseCode
                                var responseMessage = conn.responseMessage ?: ""
                                responseMessage = if (responseMessage.isNotBlank())
                                    "$responseMessage HTTP response code: ${conn.responseCode}"
                                else
                                    "HTTP response code: ${conn.responseCode}"
                                val exception = ObleRiaResponseCodeException(code, responseMessage)
                                Log.e(LOG_TAG, "sendLog Failed : ${conn.responseCode}")
                                ObleRia.globalExceptionHandler?.caughtException(exception, actionLog)
                            } else {
                                Log.d(LOG_TAG, "sendLog Success : ${conn.responseCode}")
                            }
                        } catch (e: Exception) {
                            ObleRia.globalExceptionHandler?.caughtException(e, actionLog)
                        } finally {
                            // Runs whether the request succeeded or threw. conn is still null if
                            // building the URL or opening the connection failed.
                            conn?.disconnect()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ObleRia.globalExceptionHandler?.caughtException(e, actionLog)
        }
    }

    fun sendVideoImpressionUrl(vastModel: MediaContentResponse?) {
        try {
            vastModel?.impressionUrls?.forEach {
                sendLogUrl(it, vastModel)
            }
        } catch (e: Exception) {
            ObleRia.globalExceptionHandler?.caughtException(e, vastModel?.actionLog)
        }
    }

    fun sendVideoProgressTrackingEvent(vastModel: MediaContentResponse?, progress: Long, total: Long, notifyEvent: (() -> Unit)? = null) {
        try {
            // Progress is in milliseconds and is floored to whole seconds to look up offsets, e.g.
            // 4999 uses key 4.
            vastModel?.progressOffsets?.get(floor(progress / 1000f).toLong())?.forEach {
                // The shared cache stops the same URL from being sent again when several updates
                // land within the same second.
                if (vastModel.cachedProgressTrackingUrl.contains(it).not()) {
                    vastModel.cachedProgressTrackingUrl.add(it)
                    sendLogUrl(it, vastModel)
                    notifyEvent?.invoke()
                }
            }
            // For example, progress 30000 out of 60000 gives 50, which sends MIDPOINT.
            sendTrackingEventBasedOnQuartile(((progress/total.toDouble()) * 100).toInt(), vastModel, notifyEvent)
        } catch (e: Exception) {
            ObleRia.globalExceptionHandler?.caughtException(e, vastModel?.actionLog)
        }
    }

    fun sendVideoTrackingEvent(vastModel: MediaContentResponse?, type: TrackingEventType, notifyEvent: (() -> Unit)? = null) {
        try {
            // Uses the same cache as the progress offsets, so a URL listed both as an event URL
            // and as a progress URL is sent only once.
            vastModel?.trackingUrls?.get(type)?.forEach {
                if (vastModel.cachedProgressTrackingUrl.contains(it).not()) {
                    vastModel.cachedProgressTrackingUrl.add(it)
                    sendLogUrl(it, vastModel)
                    notifyEvent?.invoke()
                }
            }
        } catch (e: Exception) {
            ObleRia.globalExceptionHandler?.caughtException(e, vastModel?.actionLog)
        }
    }

}
