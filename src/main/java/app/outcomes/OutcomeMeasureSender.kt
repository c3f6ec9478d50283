/*
 * Legacy sender that posts the outcome JSON to the relative outcomes/measure endpoint, passing the
 * handler through to the client.
 */
package app.outcomes

import com.onesignal.OneSignalAPIClient
import com.onesignal.OneSignalApiResponseHandler

import org.json.JSONObject

class OutcomeMeasureSender(client: OneSignalAPIClient) : BaseOutcomeSender(client) {
    override fun send(jsonObject: JSONObject, responseHandler: OneSignalApiResponseHandler) {
        getClient().post("outcomes/measure", jsonObject, responseHandler)
    }
}
