/*
 * A serializable error holding a code and a message, whose string form is its JSON encoding.
 */
package com.obleria.sdk.model.error

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
open class ObleRiaAdError(val code: Int, val message: String) {
    override fun toString(): String {
        // The reified type here is ObleRiaAdError, so fields added by subclasses are not encoded.
        return Json.encodeToString(this)
    }
}
