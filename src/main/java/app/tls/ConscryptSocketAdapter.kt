/*
 * Lets OkHttp-style TLS setup work with sockets made by the Conscrypt provider. Each call first
 * checks that the socket is a Conscrypt socket and does nothing otherwise. For such sockets it
 * enables session tickets and sets the ALPN protocol names, and later reads back the negotiated
 * application protocol. A shared factory in the companion creates these adapters for
 * LazySocketAdapter.
 */
package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.conscrypt.Conscrypt
import platform.ConscryptPlatform
import platform.Platform

/**
 * [SocketAdapter] backed by the Conscrypt provider.
 */
class ConscryptSocketAdapter : SocketAdapter {
  override fun isSupported(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

  override fun isAvailable(): Boolean = ConscryptPlatform.isSupported()

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    // Non-Conscrypt sockets report null, the same as no negotiated protocol.
    return if (isSupported(sslSocket)) {
      Conscrypt.getApplicationProtocol(sslSocket)
    } else {
      null
    }
  }

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>,
  ) {
    // Other sockets are left untouched; hostname is not used here.
    if (isSupported(sslSocket)) {
      Conscrypt.setUseSessionTickets(sslSocket, true)
      Conscrypt.setApplicationProtocols(sslSocket, Platform.alpnProtocolNames(protocols).toTypedArray())
    }
  }

  companion object {
    /**
     * One factory instance is shared by every caller of getFactory.
     */
    private val ADAPTER_FACTORY: LazySocketAdapter.SocketAdapterFactory =
      object : LazySocketAdapter.SocketAdapterFactory {
        override fun matchesSocket(sslSocket: SSLSocket): Boolean {
          // Both the provider check and the socket check must pass before an adapter is created.
          return ConscryptPlatform.isSupported() && Conscrypt.isConscrypt(sslSocket)
        }

        override fun createSocketAdapter(sslSocket: SSLSocket): SocketAdapter {
          return ConscryptSocketAdapter()
        }
      }

    fun getFactory(): LazySocketAdapter.SocketAdapterFactory = ADAPTER_FACTORY
  }
}
