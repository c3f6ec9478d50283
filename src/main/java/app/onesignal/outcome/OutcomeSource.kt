/*
 * Holds the optional direct and indirect bodies of an outcome and turns them into JSON. The with
 * methods change this same instance and return it, so calls can be chained.
 */
package app.onesignal.outcome

import org.json.JSONException
import org.json.JSONObject

internal class OutcomeSource(
    var directBody: OutcomeBody?,
    var indirectBody: OutcomeBody?
) {

    fun withDirectBody(directBody: OutcomeBody?): OutcomeSource {
        this.directBody = directBody
        return this
    }

    fun withIndirectBody(indirectBody: OutcomeBody?): OutcomeSource {
        this.indirectBody = indirectBody
        return this
    }

    @Throws(JSONException::class)
    fun toJsonObject(): JSONObject {
        val jsonObject = JSONObject()

        // Each key is written only for a non-null body, so when both bodies are null the result is
        // an empty object.
        directBody?.let {
            jsonObject.put("direct", it.toJsonObject())
        }

        indirectBody?.let {
            jsonObject.put("indirect", it.toJsonObject())
        }

        return jsonObject
    }

    override fun toString(): String {
        return "OSOutcomeSource{" +
                "directBody=" + directBody +
                ", indirectBody=" + indirectBody +
                '}'
    }
}
