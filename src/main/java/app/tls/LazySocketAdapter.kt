package app.tls

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * [SocketAdapter] which works with any socket.
 * The [delegate] is created through [socketAdapterFactory] once a matching socket is seen, then reused.
 */
class LazySocketAdapter(
  private val socketAdapterFactory: SocketAdapterFactory,
) : SocketAdapter {
  /**
   * Null until the factory first matches a socket; after that the same delegate serves every later
   * socket, matching or not.
   */
  private var delegate: SocketAdapter? = null

  /**
   * Synchronized so concurrent first calls create only one delegate. A non-matching socket leaves
   * it null, and the next call asks the factory again.
   */
  @Synchronized
  private fun findDelegate(sslSocket: SSLSocket): SocketAdapter? {
    if (delegate == null && socketAdapterFactory.matchesSocket(sslSocket)) {
      delegate = socketAdapterFactory.createSocketAdapter(sslSocket)
    }

    return delegate
  }

  override fun isSupported(sslSocket: SSLSocket) = socketAdapterFactory.matchesSocket(sslSocket)

  override fun isAvailable() = true

  override fun getSelectedProtocol(sslSocket: SSLSocket) =
    findDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>,
  ) {
    findDelegate(sslSocket)?.configureTlsExtensions(sslSocket, hostname, protocols)
  }

  /** Matches SSL sockets and creates the [SocketAdapter] that handles them. */
  interface SocketAdapterFactory {
    fun matchesSocket(sslSocket: SSLSocket): Boolean
    fun createSocketAdapter(sslSocket: SSLSocket): SocketAdapter
  }
}
