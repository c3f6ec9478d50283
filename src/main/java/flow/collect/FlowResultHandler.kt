/*
 * Routes each Result2 that a flow emits to the matching callback, suspending until the flow
 * completes.
 */
package flow.collect

import com.caldetix.jasoseol.core.utils.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface FlowResultHandler {

    /**
     * Collects [flow] and hands each emitted result to the callback for its state.
     */
    suspend fun <T> collect(
        flow: Flow<Result2<T>>,
        onSuccess: suspend (T) -> kotlin.Unit,
        onError: suspend (Throwable) -> kotlin.Unit,
        onLoading: (suspend () -> kotlin.Unit)?
    ) {
        val collector = FlowCollector<Result2<T>> { result ->
            when (result) {
                is Result2.Success -> {
                    onSuccess(result.data)
                }

                is Result2.Error -> {
                    onError(result.throwable)
                }

                Result2.Loading -> {
                    // When onLoading is null, Loading results are ignored.
                    onLoading?.invoke()
                }
            }
        }

        // Callbacks run inside the collector, so the next item is not taken until the current
        // callback returns.
        flow.collect(collector)
    }
}
