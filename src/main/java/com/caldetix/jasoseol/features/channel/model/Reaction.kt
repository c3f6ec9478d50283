/*
 * Maps reaction type strings to enum constants, and getOrNull returns null for any unmatched
 * string.
 */
package com.caldetix.jasoseol.features.channel.model

enum class Reaction(
    val type: String
) {
    LIKE(type = "like");

    companion object {
        fun getOrNull(type: String): Reaction? {
            return Reaction.values().find { it.type == type }
        }
    }
}
