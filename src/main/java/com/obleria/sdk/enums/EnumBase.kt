/*
 * Enums exposing a string value; byValue returns the first match and throws when none matches.
 */
package com.obleria.sdk.enums

interface EnumBase {
    val description: String
    val value: String

}

inline fun <reified T> byValue(value: String): T where T : Enum<T>, T : EnumBase =
    enumValues<T>().first {
        it.value == value
    }
