package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * Applies platform-specific TLS configuration to SSL sockets.
 */
interface SocketAdapter {
  /** Returns true if [sslSocket] can be handled by this adapter. */
  fun isSupported(sslSocket: SSLSocket): Boolean

  /** Returns true if this adapter can be used on the current platform. */
  fun isAvailable(): Boolean

  /** Returns the negotiated protocol, or null if no protocol was negotiated. */
  fun getSelectedProtocol(sslSocket: SSLSocket): String?

  /** Configures TLS extensions such as the application protocols on [sslSocket]. */
  fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>,
  )
}
