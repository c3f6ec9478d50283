/*
 * Writes a map from keys to arrays of strings, numbers or booleans as a JSON object whose values
 * are JSON arrays. For example, {"age": [18, 25]} becomes {"age":[18,25]}. It works only with a
 * Json encoder and cannot read values back.
 */
package com.obleria.sdk.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

object AudienceSerializer : KSerializer<Map<String, Array<out Any>>> {

    /**
     * The descriptor carries only the name "Secure" and no elements; the actual output is built by
     * hand and written through encodeJsonElement.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("Secure")

    override fun serialize(encoder: Encoder, value: Map<String, Array<out Any>>) {
        val jsonEncoder = encoder as? JsonEncoder
            ?: throw SerializationException("This class can be saved only by Json")

        val json = JsonObject(
            value.mapValues { (_, arrayValue) ->
                JsonArray(
                    arrayValue.map { item ->
                        when (item) {
                            is String -> JsonPrimitive(item)
                            is Number -> JsonPrimitive(item)
                            is Boolean -> JsonPrimitive(item)
                            else -> throw SerializationException("Unsupported type in audienceParameters: ${item.javaClass}")
                        }
                    }
                )
            }
        )

        jsonEncoder.encodeJsonElement(json)
    }

    override fun deserialize(decoder: Decoder): Map<String, Array<out Any>> {
        // Decoding always throws, so this serializer can only be used for encoding.
        throw UnsupportedOperationException("Deserialization not supported")
    }
}
