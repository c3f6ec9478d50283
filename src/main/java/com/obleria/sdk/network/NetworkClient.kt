/*
 * Defines the GET connection contract. Callers that rely on the defaults send a JSON Content-Type,
 * ask the server to close the connection, and allow caching.
 */
package com.obleria.sdk.network

import java.net.HttpURLConnection

internal interface NetworkClient {
    /**
     * It is marked operator, so client[url] calls it with the default arguments.
     */
    operator fun get(
        url: String,
        isUseCaches: Boolean = DEFAULT_USE_CACHES,
        requestProperties: Map<String, String> = DEFAULT_REQUEST_PROPERTIES
    ): HttpURLConnection

    companion object {
        private const val DEFAULT_CONTENT_TYPE = "application/json; charset=UTF-8"
        private const val DEFAULT_CONNECTION = "close"
        private const val DEFAULT_ENCODING = "charset=UTF-8"
        const val DEFAULT_USE_CACHES = true
        val DEFAULT_REQUEST_PROPERTIES = mapOf(
            "Content-Type" to DEFAULT_CONTENT_TYPE,
            "Connection" to DEFAULT_CONNECTION
        )
    }
}
