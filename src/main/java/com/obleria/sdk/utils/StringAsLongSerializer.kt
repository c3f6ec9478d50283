/*
 * Maps a numeric JSON code to a String field and writes it back out as a long.
 */
package com.obleria.sdk.utils

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonPrimitive

/**
 * A code the server sends as a number (or a numeric string), kept as its decimal text.
 */
object StringAsLongSerializer : KSerializer<String> {
    /**
     * The LONG kind lets encoders and schemas treat the field as a number.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringAsLong", PrimitiveKind.LONG)

    /**
     * The value must be decimal digits; "12" is written as 12.
     */
    override fun serialize(encoder: Encoder, value: String) = encoder.encodeLong(value.toLong())

    /**
     * Under JSON both 12 and "12" decode to "12", the primitive's text; other decoders read a
     * long.
     */
    override fun deserialize(decoder: Decoder): String =
        (decoder as? JsonDecoder)?.decodeJsonElement()?.jsonPrimitive?.content ?: decoder.decodeLong().toString()
}
