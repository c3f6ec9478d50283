package app.outcomes

import com.onesignal.V0_2
import com.onesignal.X0_2
import org.json.JSONObject

/**
 * Every request from this sender goes to outcomes/measure_sources with the given payload.
 */
class MeasureSourcesRequest(client: V0_2) : BaseOutcomeSender(client) {
    override fun send(jsonObject: JSONObject, responseHandler: X0_2) {
        client.a("outcomes/measure_sources", jsonObject, responseHandler)
    }
}
