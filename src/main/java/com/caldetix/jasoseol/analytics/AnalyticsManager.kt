/*
 * Routes analytics events to Airbridge, Firebase, Mixpanel and a backend endpoint reached through
 * AnalyticsApi. analyticsLogs posts a payload of default app_info plus a log entry; when that post
 * succeeds for type 310 or 311, the same data is also sent to Firebase as an ad_log event through
 * logEvent. logEvent converts typed EventParams into a Bundle, sends it to Firebase, then writes
 * each entry to the debug log and to a relay that observeLogStream exposes. Backend subscriptions
 * are kept in disposableSet until onDestroy flushes Mixpanel and disposes them.
 */
package com.caldetix.jasoseol.analytics

import android.os.Bundle

import co.ab180.airbridge.Airbridge

import com.caldetix.jasoseol.CaldetixApplication
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.network.ApiProvider as NetworkClient
import com.caldetix.jasoseol.core.network.api.AnalyticsApi
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.rxrelay3.PublishRelay
import com.mixpanel.android.mpmetrics.MixpanelAPI

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

import preference.PreferenceStore

import logging.Logger as AppLogger

import com.caldetix.jasoseol.core.utils.letNotNull2 as safeLet

import org.json.JSONArray
import org.json.JSONObject

import java.util.Locale

class AnalyticsManager(
    private val application: CaldetixApplication,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val mixpanel: MixpanelAPI,
    private val apiProvider: NetworkClient,
    private val pref: PreferenceStore,
) {

    /**
     * After onDestroy disposes this set, RxJava disposes any subscription added later at once, so
     * sendAnalyticsLogs callbacks no longer run.
     */
    private val disposableSet = CompositeDisposable()

    /**
     * A PublishRelay keeps no history, so a subscriber sees only entries sent after it subscribes,
     * and the stream never errors or completes.
     */
    private val eventLoggingViewRelay = PublishRelay.create<String>()

    fun airbridgeEvent(
        eventType: String,
        semanticAttributes: Map<String, Any?>? = null,
        customAttributes: Map<String, Any?>? = null
    ) {
        // Exceptions from Airbridge are logged and not rethrown, so tracking never breaks the
        // caller.
        try {
            Airbridge.trackEvent(eventType, semanticAttributes, customAttributes)
        } catch (e: Exception) {
            AppLogger.error(e)
        }
    }

    /**
     * Example: type 311, contentId 42, name "A" posts the log and, on success, sends a Firebase
     * ad_log event with action "click".
     */
    fun analyticsLogs(
        type: Int,
        contentId: Int?,
        name: String
    ) {
        // log.type = 310 : exposure, 311 : click, name : 공고명-배너명
        safeLet(type, name) { logType, logName ->
            sendAnalyticsLogs(
                type = logType
                    .toInt(),
                contentId = contentId,
                name = logName,
            )
        }
    }

    /**
     * Calls thunk once per key with its raw value, in keySet order.
     */
    fun Bundle.iterate(thunk: (String, Any?) -> Unit) {
        for (key in keySet()) {
            val value = get(key)
            thunk(key, value)
        }
    }

    /**
     * Null params are dropped while the Bundle is built, so they reach neither Firebase nor the
     * debug stream.
     */
    fun logEvent(eventName: EventNames, params: Map<EventParams, Any?>) {
        // 번들 객체 생성
        val bundle = createBundle(params)
        firebaseAnalytics.logEvent(eventName.realName, bundle)
        bundle.iterate(::logGaEntry)
    }

    private fun createBundle(params: Map<EventParams, Any?>): Bundle {
        val bundle = Bundle()
        // null 값이 들어올 수 있음을 핸들링
        val filtered = params.filterNot { (k, v) -> v == null }
        // Each key becomes a pair of its declared type and its lowercased name, e.g. CONTENT_ID
        // becomes ("Int", "content_id"). The value is cast to that type, so a mismatched value
        // throws ClassCastException.
        filtered.mapKeys { it.key.type to it.key.name.lowercase(Locale.getDefault()) }.forEach { (k, v) ->
            when (k.first) {
                "Boolean" -> {
                    bundle.putBoolean(k.second, v as Boolean)
                }

                "Int" -> {
                    bundle.putInt(k.second, v as Int)
                }

                "String" -> {
                    bundle.putString(k.second, v as String)
                }
            }
        }
        return bundle
    }

    /**
     * A null props map is passed to Mixpanel as a null JSONObject; exceptions are only logged.
     */
    fun mixpanelEvent(eventName: String, props: Map<String, Any?>? = null) {
        try {
            mixpanel.track(eventName, props?.mapToJsonObject())
        } catch (e: Exception) {
            AppLogger.error(e)
        }
    }

    /**
     * hide stops callers from casting back to the relay, and serialize keeps emissions from
     * several threads in sequence.
     */
    fun observeLogStream() =
        eventLoggingViewRelay.hide().serialize()

    /**
     * Mixpanel is flushed before disposal so queued events are sent.
     */
    fun onDestroy() {
        mixpanel.flush()
        disposableSet.dispose()
    }

    /**
     * The flush comes before reset so pending events go out under the current identity before it
     * is cleared; any failure is swallowed.
     */
    fun resetMixpanel() {
        try {
            mixpanel.flush()
            mixpanel.reset()
        } catch (e: Exception) {
            // a failed reset is ignored
        }
    }

    /**
     * screen.value fills both screen name and class; a params key equal to either of those
     * constants overwrites it, since params are put afterwards.
     */
    fun sendScreenViewLogEvent(screen: Screen, params: Map<String, String>? = null) {
        val builder = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screen.value)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screen.value)

            params?.forEach { (key, value) ->
                putString(key, value)
            }
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, builder)
    }

    /**
     * identify runs first so the super properties are registered for that user.
     */
    fun setMixpanel(userId: String, superProps: Map<String, Any?>? = null) {
        mixpanel.identify(userId)
        mixpanel.registerSuperPropertiesMap(superProps)
    }

    fun setUserId(userId: String) {
        firebaseAnalytics.setUserId(userId)
    }

    /**
     * A missing token reads as the empty default and becomes null through takeIf, so the payload
     * then carries a null token.
     */
    private fun getDefaultParams(): HashMap<String, Any> = hashMapOf(
        "app_info" to hashMapOf(
            "is_app" to true,
            "token" to pref.getValue(
                PreferenceKeys[PreferenceKeys.AUTHENTICITY_TOKEN],
                ""
            ).takeIf { it.isNotEmpty() },
        )
    )

    private fun logGaEntry(key: String, value: Any?) {
        val logMsg = "[GA] Key : $key / Value : $value"
        AppLogger.debug(logMsg)
        emitLogs(logMsg)
    }

    /**
     * Lists become JSONArray, nested maps JSONObject and nulls JSONObject.NULL, so null keys are
     * kept; e.g. {"k" to listOf(1, 2), "n" to null} gives {"k":[1,2],"n":null}, in insertion
     * order.
     */
    private fun Map<String, Any?>.mapToJsonObject(): JSONObject = JSONObject(
        LinkedHashMap<String, Any?>(this.size).also { map ->
            this.forEach { (key, value) ->
                map[key] = when (value) {
                    is List<*> -> {
                        JSONArray(value)
                    }

                    is Map<*, *> -> {
                        JSONObject(value as Map<String, Any?>)
                    }

                    else -> {
                        value ?: JSONObject.NULL
                    }
                }
            }
        }
    )

    private fun sendAnalyticsLogs(
        type: Int,
        contentId: Int?,
        name: String,
    ) {
        // The payload is
        // {"app_info":{"is_app":true,"token":…},"log":{"type":…,"content_id":…,"name":…}}, where
        // content_id may be null.
        val params = getDefaultParams().also {
            it["log"] = hashMapOf(
                "type" to type,
                "content_id" to contentId,
                "name" to name,
            )
        }

        disposableSet += apiProvider.createService(AnalyticsApi::class.java)
            .analyticsLog(params)
            .subscribe({
                // Only types 310 and 311 are mirrored to Firebase, and only after the backend call
                // succeeds; e.g. 310 gives action "exposure".
                if (type == AnalyticsLogTypeNumber.AND_EXPOSURE || type == AnalyticsLogTypeNumber.AND_CLICK) {
                    val actionStr = when (type) {
                        AnalyticsLogTypeNumber.AND_EXPOSURE -> "exposure"
                        AnalyticsLogTypeNumber.AND_CLICK -> "click"
                        else -> ""
                    }.takeIf { actStr -> actStr.isNotBlank() }

                    if (actionStr != null) {
                        logEvent(
                            EventNames.AD,
                            mapOf(
                                EventParams.ACTION to actionStr,
                                EventParams.CONTENT_ID to contentId,
                                EventParams.NAME to name,
                            )
                        )
                    }
                }
            }, {
                // A failed post is only logged, with no retry and no Firebase event.
                AppLogger.error(it)
            })
    }

    /**
     * An entry sent while no one observes observeLogStream is lost.
     */
    private fun emitLogs(log: String) = eventLoggingViewRelay.accept(log)
}
