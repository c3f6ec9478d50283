/*
 * Keeps a process-wide set of accepted token strings: generate registers a random UUID, and
 * findToken returns a token only if it was registered.
 */
package com.caldetix.jasoseol.newer.utils

import java.util.HashMap
import java.util.UUID

object TokenRegistry {
    private val tokens = HashMap<String, Boolean>()

    @JvmStatic
    fun generate(): String? {
        val generated = UUID.randomUUID().toString()

        return register(generated)
    }

    @JvmStatic
    fun register(token: String?) : String? {
        // A null token is passed through without being stored.
        if (token != null) {
            tokens[token] = true
        }

        return token
    }

    @JvmStatic
    fun findToken(token: String?): String? {
        if (token == null) {
            return null
        }

        // The Boolean values are never read; only whether the key is present matters.
        return token.takeIf { it in tokens }
    }
}
