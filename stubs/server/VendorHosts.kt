// Part of the backend stand-in (stubs/server): the outside services' hosts that served libraries call
// on their own, with no setting for their address, are answered by this server in place of the
// vendor, which can't be reached here: OneSignal's API (api.onesignal.com, under /onesignal), and
// Facebook's Graph API (graph.facebook.com, under /facebook).
// Installed in the JVM by BackendServer.start; every other address goes out as before.
package server

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler

object VendorHosts {
    private val prefixes = mapOf("api.onesignal.com" to "onesignal", "graph.facebook.com" to "facebook")

    /** The JVM's own https handler, kept by a URL made before ours is set. */
    private val plainHttps = URL("https://localhost/")

    private const val PORT_PROPERTY = "stub.backend.port"

    /** Points the vendors' hosts at this machine's backend on [port]; the handler is set once per JVM. */
    @Synchronized
    fun install(port: Int) {
        val first = System.getProperty(PORT_PROPERTY) == null
        System.setProperty(PORT_PROPERTY, port.toString())
        if (first) URL.setURLStreamHandlerFactory { protocol -> if (protocol == "https") Handler else null }
    }

    private object Handler : URLStreamHandler() {
        override fun openConnection(u: URL): URLConnection {
            val prefix = prefixes[u.host] ?: return URL(plainHttps, u.toExternalForm()).openConnection()
            val local = URL("http", "127.0.0.1", System.getProperty(PORT_PROPERTY).toInt(), "/$prefix${u.file}")
            return AndroidConnection(local.openConnection() as HttpURLConnection, u)
        }
    }

    /**
     * The JDK's connection to this server, handed on as Android's connection behaves where the two differ:
     * a chunked streaming mode is taken up only once the request sends a body (the Facebook SDK sets it
     * on every request, its GETs too, where the JDK's connection would open a body for a GET and fail
     * with "ProtocolException: cannot write to a URLConnection if doOutput=false" on reading the answer).
     */
    private class AndroidConnection(private val c: HttpURLConnection, url: URL) : HttpURLConnection(url) {
        private var chunkLength = -1

        override fun setChunkedStreamingMode(chunklen: Int) { chunkLength = chunklen }
        override fun setDoOutput(dooutput: Boolean) {
            c.doOutput = dooutput
            if (dooutput && chunkLength >= 0) c.setChunkedStreamingMode(chunkLength)
        }
        override fun setFixedLengthStreamingMode(contentLength: Int) = c.setFixedLengthStreamingMode(contentLength)
        override fun setDoInput(doinput: Boolean) { c.doInput = doinput }
        override fun setUseCaches(usecaches: Boolean) { c.useCaches = usecaches }
        override fun setInstanceFollowRedirects(followRedirects: Boolean) { c.instanceFollowRedirects = followRedirects }
        override fun setConnectTimeout(timeout: Int) { c.connectTimeout = timeout }
        override fun setReadTimeout(timeout: Int) { c.readTimeout = timeout }
        override fun setRequestMethod(method: String) { c.requestMethod = method }
        override fun getRequestMethod(): String = c.requestMethod
        override fun setRequestProperty(key: String, value: String?) = c.setRequestProperty(key, value)
        override fun getRequestProperty(key: String): String? = c.getRequestProperty(key)
        override fun getOutputStream() = c.outputStream
        override fun getInputStream() = c.inputStream
        override fun getErrorStream() = c.errorStream
        override fun getResponseCode() = c.responseCode
        override fun getHeaderField(name: String): String? = c.getHeaderField(name)
        override fun connect() = c.connect()
        override fun disconnect() = c.disconnect()
        override fun usingProxy() = c.usingProxy()
    }
}
