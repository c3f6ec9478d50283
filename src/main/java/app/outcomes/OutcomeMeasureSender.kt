package app.outcomes

import com.onesignal.V0_2
import com.onesignal.X0_2

import org.json.JSONObject

class OutcomeMeasureSender(client: V0_2) : BaseOutcomeSender(client) {
    override fun send(jsonObject: JSONObject, responseHandler: X0_2) {
        getClient().a("outcomes/measure", jsonObject, responseHandler)
    }
}
