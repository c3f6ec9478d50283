/*
 * Serializable record of a user's identifiers and profile, where cuid and gender are required
 * while login, ad id, age and audience parameters may be null.
 */
package com.obleria.sdk.model

import com.obleria.sdk.enums.Gender
import com.obleria.sdk.utils.AudienceSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "secure" replaces the qualified class name in the descriptor, for example as a
 * polymorphic type discriminator.
 */
@Serializable
@SerialName("secure")
data class Secure(
    val loginId: String?,
    val adid: String?,
    val cuid: String,
    val gender: Gender,
    val age: Int?,
    @Serializable(with = AudienceSerializer::class)
    var audienceParameters: Map<String, Array<out Any>>? = null
)
