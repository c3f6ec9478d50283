// Part of the backend stand-in (stubs/server): the outside services' hosts that served libraries call
// on their own, with no setting for their address, are answered by this server in place of the
// vendor, which can't be reached here: OneSignal's API (api.onesignal.com, under /onesignal).
// Installed in the JVM by BackendServer.start; every other address goes out as before.
package server

import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler

object VendorHosts {
    private val prefixes = mapOf("api.onesignal.com" to "onesignal")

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
            return URL("http", "127.0.0.1", System.getProperty(PORT_PROPERTY).toInt(), "/$prefix${u.file}").openConnection()
        }
    }
}
