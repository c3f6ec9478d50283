package com.obleria.sdk.enums

import kotlinx.serialization.Serializable

/**
 * The user's gender as sent in the secure request field; serialized by its constant name.
 */
@Serializable
enum class Gender(override val value: String, override val description: String) : EnumBase {
    UNKNOWN("UNKNOWN", "not given"),
    MALE("MALE", "male"),
    FEMALE("FEMALE", "female")
}
