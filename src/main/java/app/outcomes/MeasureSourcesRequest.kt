/*
 * Posts an outcome JSON body to outcomes/measure_sources through the inherited client, passing
 * responseHandler along unchanged.
 */
package app.outcomes

import com.onesignal.OneSignalAPIClient
import com.onesignal.OneSignalApiResponseHandler
import org.json.JSONObject

class MeasureSourcesRequest(client: OneSignalAPIClient) : BaseOutcomeSender(client) {
    override fun send(jsonObject: JSONObject, responseHandler: OneSignalApiResponseHandler) {
        getClient().post("outcomes/measure_sources", jsonObject, responseHandler)
    }
}
