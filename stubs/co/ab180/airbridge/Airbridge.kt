// Stand-in for the Airbridge attribution SDK (not served here): logs the user and the tracked events
// instead of sending them, and takes the Airbridge tracking parameters off a deep link that carries
// them.
package co.ab180.airbridge

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Log

object Airbridge {
    private var option: AirbridgeOption? = null

    @Volatile
    private var userId: String? = null

    fun initializeSDK(app: Application, option: AirbridgeOption) {
        this.option = option
        log("initialized for ${option.name}")
    }

    fun setUserID(id: String?) {
        userId = id
    }

    fun clearUser() {
        userId = null
    }

    fun trackEvent(category: String, semanticAttributes: Map<String, Any?>? = null, customAttributes: Map<String, Any?>? = null) {
        checkNotNull(option) { "Airbridge is not initialized" }
        log("event $category for user $userId: $semanticAttributes $customAttributes")
    }

    /**
     * True when the intent's link carries Airbridge parameters ("airbridge..." query keys): the
     * link without them goes to onSuccess. Any other intent is left to the app (false).
     */
    fun handleDeeplink(intent: Intent?, onSuccess: (Uri) -> Unit): Boolean {
        val data = intent?.data ?: return false
        if (data.isOpaque) return false
        val names = data.queryParameterNames
        if (names.none { it.startsWith(PARAMETER_PREFIX) }) return false
        val cleaned = data.buildUpon().clearQuery().apply {
            names.filterNot { it.startsWith(PARAMETER_PREFIX) }.forEach { name ->
                data.getQueryParameters(name).forEach { appendQueryParameter(name, it) }
            }
        }.build()
        onSuccess(cleaned)
        return true
    }

    private fun log(message: String) {
        if ((option?.logLevel ?: AirbridgeLogLevel.WARNING) <= AirbridgeLogLevel.DEBUG) Log.d("Airbridge", message)
    }

    private const val PARAMETER_PREFIX = "airbridge"
}
