/*
 * Opens an instrumented GET connection, applies the headers and cache flag, and connects it before
 * returning.
 */
package com.obleria.sdk.network

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.net.HttpURLConnection
import java.net.URL

internal class DefaultNetworkClient : NetworkClient {
    override fun get(
        url: String,
        isUseCaches: Boolean,
        requestProperties: Map<String, String>
    ): HttpURLConnection =
        with(FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection) {
            requestMethod = "GET"
            requestProperties.forEach { (key, value) -> setRequestProperty(key, value) }
            doInput = true
            useCaches = isUseCaches
            // Headers and useCaches must be set before this call, because HttpURLConnection
            // rejects them once connected.
            connect()
            this
        }
}
