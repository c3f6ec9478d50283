/*
 * Sends analytics to Firebase, Mixpanel, Airbridge and a server log call that is supplied as the
 * analyticsLog function. logEvent turns typed EventParams into a Firebase Bundle, then echoes each
 * bundled key and value to Logger and to the relay behind observeLogStream. analyticsLogs sends a
 * server log that carries the stored authenticity token. Once that call completes for an exposure
 * or click type, it also fires a Firebase ad_log event through logEvent. Server log subscriptions
 * are collected in one CompositeDisposable, which onDestroy disposes.
 */
package com.caldetix.jasoseol.core.analytics

import android.os.Bundle
import co.ab180.airbridge.Airbridge
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.pref.PreferenceKeys
import com.caldetix.jasoseol.core.utils.letNotNull2
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.rxrelay3.PublishRelay
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import logging.Logger
import preference.PreferenceStore
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

class AnalyticsManager(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val mixpanel: MixpanelAPI,
    private val pref: PreferenceStore,
    private val analyticsLog: (HashMap<String, Any?>) -> Completable
) {

    /**
     * Has no replay, so an observer sees only log lines emitted after it subscribes.
     */
    private val eventLoggingViewRelay: PublishRelay<String> = PublishRelay.create()

    private val disposableSet = CompositeDisposable()

    fun logEvent(eventName: EventNames, params: Map<EventParams, Any?>) {
        val bundle = createBundle(params)
        firebaseAnalytics.logEvent(eventName.realName, bundle)
        // createBundle has already dropped null values, so Logger and the relay see only the keys
        // that reached Firebase.
        bundle.iterate(::logEventCallback)
    }

    fun setUserId(userId: String?) {
        firebaseAnalytics.setUserId(userId)
    }

    fun sendScreenViewLogEvent(screen: Screen, params: Map<String, String>? = null) {
        // Both screen_name and screen_class get screen.value. Extra params are put afterwards, so
        // a params key named screen_name would overwrite it.
        firebaseAnalytics.logEvent("screen_view", Bundle().also {
            it.putString("screen_name", screen.value)
            it.putString("screen_class", screen.value)
            params?.forEach { (t, u) ->
                it.putString(t, u)
            }
        })
    }

    fun setMixpanel(userId: String, superProps: Map<String, Any?>? = null) {
        mixpanel.identify(userId)
        mixpanel.registerSuperPropertiesMap(superProps)
    }

    fun mixpanelEvent(eventName: String, props: Map<String, Any?>? = null) {
        // Null props send no properties. Any exception, including one raised while building the
        // JSON, is logged rather than thrown.
        try {
            mixpanel.track(
                eventName,
                if(props != null) mapToJsonObject(props) else null
            )
        } catch(e: Exception) {
            Logger.error(e)
        }
    }

    fun resetMixpanel() {
        // Any exception is swallowed without logging, unlike mixpanelEvent.
        try {
            mixpanel.flush()
            mixpanel.reset()
        } catch(e: Exception) {
        }
    }

    private fun createBundle(params: Map<EventParams, Any?>): Bundle {
        return Bundle().apply {
            params.filterValues { it != null }.forEach { (key, value) ->
                val paramName = key.name.lowercase(Locale.getDefault())
                // The key is the enum name lowercased, so CONTENT_ID becomes content_id. The value
                // is cast by EventParams.type, so a value of the wrong class, such as a String for
                // CONTENT_ID, throws ClassCastException. A type outside these three cases is
                // skipped.
                when (key.type) {
                    "Boolean" -> this.putBoolean(paramName, value as Boolean)
                    "Int" -> this.putInt(paramName, value as Int)
                    "String" -> this.putString(paramName, value as String)
                }
            }
        }
    }

    fun Bundle.iterate(thunk: (String, Any?) -> Unit) {
        this.keySet().forEach { key ->
            thunk(key, this[key])
        }
    }

    private fun logEventCallback(key: String, value: Any?) {
        val message = "[GA] Key : $key / Value : $value"
        Logger.debug(message)
        emitLogs(message)
    }

    private fun emitLogs(log: String) {
        eventLoggingViewRelay.accept(log)
    }

    fun observeLogStream(): Observable<String> {
        // hide() stops callers from casting back to the relay to push values. serialize() merges
        // concurrent accept calls into one ordered sequence.
        return eventLoggingViewRelay.hide().serialize()
    }

    fun onDestroy() {
        mixpanel.flush()
        // Once the composite is disposed, any server log subscription added to it later is
        // disposed as soon as it is added.
        disposableSet.dispose()
    }

    private fun sendAnalyticsLogs(type: Int, contentId: Int?, name: String) {
        val params = getDefaultParams()
        // The request ends up as {"app_info": {"is_app": true, "token": …}, "log": {"type": 311,
        // "content_id": 5, "name": "APP_MAIN_MODAL"}}.
        params["log"] = hashMapOf(
            "type" to type,
            "content_id" to contentId,
            "name" to name
        )
        val disposable = analyticsLog(params).subscribe(
            {
                // The Firebase mirror runs only after the server call completes, so a failed
                // request sends no ad_log event. Type 310 gives the action "exposure", 311 gives
                // "click", and 340 sends nothing.
                if (type == AnalyticsLogTypeNumber.AND_EXPOSURE || type == AnalyticsLogTypeNumber.AND_CLICK) {
                    val action = when(type) {
                        AnalyticsLogTypeNumber.AND_EXPOSURE -> "exposure"
                        AnalyticsLogTypeNumber.AND_CLICK -> "click"
                        else -> ""
                    }.takeIf { it.isNotBlank() }
                    action?.let {
                        logEvent(
                            EventNames.AD,
                            mapOf(
                                EventParams.ACTION to it,
                                EventParams.CONTENT_ID to contentId,
                                EventParams.NAME to name
                            )
                        )
                    }
                }
            }, { throwable -> Logger.error(throwable) }
        )
        disposableSet += disposable
    }

    private fun getDefaultParams(): HashMap<String, Any?> {
        // A stored token that is empty is sent as null instead.
        return hashMapOf(
            "app_info" to hashMapOf(
                "is_app" to true,
                "token" to pref.getValue(PreferenceKeys[PreferenceKeys.AUTHENTICITY_TOKEN], "")
            .takeIf { it.isNotEmpty() }
            )
        )
    }

    fun analyticsLogs(type: Int, contentId: Int?, name: String?) {
        letNotNull2(type, name) { type, name ->
            sendAnalyticsLogs(type, contentId, name)
        }
    }

    private fun mapToJsonObject(map: Map<String, Any?>): JSONObject {
        // Converts only top-level values. Nested contents are left to the JSONArray and JSONObject
        // constructors, and null becomes JSONObject.NULL.
        fun Map<String, Any?>.toJsonCompatible() = mapValues { (_, value) ->
            when (value) {
                is List<*> -> JSONArray(value)
                is Map<*, *> -> JSONObject(value)
                null -> JSONObject.NULL
                else -> value
            }
        }
        return JSONObject(map.toJsonCompatible())
    }

    // touch the airbridge SDK method with exception handling
    fun airbridgeEvent(eventType: String, semanticAttributes: Map<String, Any>? = null, customAttributes: Map<String, Any>? = null) {
        // Failures are logged and never reach the caller, the same as in mixpanelEvent.
        try {
            Airbridge.trackEvent(eventType, semanticAttributes, customAttributes)
        } catch (e: Exception) {
            Logger.error(e)
        }
    }
}
