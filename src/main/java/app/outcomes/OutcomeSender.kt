package app.outcomes

import com.onesignal.X0_2
import org.json.JSONObject

/**
 * Implementations decide the target path for jsonObject and responseHandler.
 */
interface OutcomeSender {
    fun send(jsonObject: JSONObject, responseHandler: X0_2)
}
