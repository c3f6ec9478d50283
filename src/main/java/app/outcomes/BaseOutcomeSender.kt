/*
 * Gives outcome senders shared access to one API client.
 */
package app.outcomes

import com.onesignal.OneSignalAPIClient

abstract class BaseOutcomeSender(private val client: OneSignalAPIClient) : OutcomeSender {
    fun getClient(): OneSignalAPIClient {
        return this.client
    }
}
