/*
 * Contract for sending a JSON outcome body and reporting through a handler.
 */
package app.outcomes

import com.onesignal.OneSignalApiResponseHandler
import org.json.JSONObject

interface OutcomeSender {
    fun send(jsonObject: JSONObject, responseHandler: OneSignalApiResponseHandler)
}
