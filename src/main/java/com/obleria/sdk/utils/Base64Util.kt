/*
 * Converts between bytes and URL-safe Base64 text with no padding and no line breaks, using the
 * same flags in both directions.
 */
package com.obleria.sdk.utils

import android.util.Base64

object Base64Util {

    private const val FLAGS = Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE

    fun decode(message: String): ByteArray {
        return try {
            Base64.decode(message, FLAGS)
        } catch (e: IllegalArgumentException) {
            // Malformed input is rethrown with a fixed message and the library error as its cause.
            throw IllegalArgumentException("Invalid Base64 input", e)
        }
    }

    fun encode(message: ByteArray): String {
        return Base64.encodeToString(message, FLAGS)
    }
}
