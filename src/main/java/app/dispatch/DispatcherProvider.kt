/*
 * Provides one place to get a CoroutineDispatcher, delegating the choice to V_2.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.V_2

object DispatcherProvider {
    fun dispatcher(): CoroutineDispatcher = V_2.b()
}
