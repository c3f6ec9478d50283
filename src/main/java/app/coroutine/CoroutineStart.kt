package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume

/**
 * Creates a coroutine for the given block, intercepts it and starts it right away with [Unit].
 * The result of the block is delivered to [completion].
 */
fun <T> (suspend () -> T).startCoroutine(completion: Continuation<T>) {
    // intercepted() sends the first resume through the context's ContinuationInterceptor, so the
    // block starts on that dispatcher rather than running directly on the caller's thread.
    createCoroutineUnintercepted(completion.asKotlinContinuation()).intercepted().resume(Unit)
}

/**
 * Creates a coroutine for the given block with the given [receiver], intercepts it and starts it right away
 * with [Unit]. The result of the block is delivered to [completion].
 */
fun <R, T> (suspend R.() -> T).startCoroutineWithReceiver(receiver: R, completion: Continuation<T>) {
    createCoroutineUnintercepted(receiver, completion.asKotlinContinuation()).intercepted().resume(Unit)
}

// Bridges this continuation to the standard library type expected by the coroutine intrinsics
private fun <T> Continuation<T>.asKotlinContinuation(): kotlin.coroutines.Continuation<T> {
    val target = this
    return object : kotlin.coroutines.Continuation<T> {
        override val context: CoroutineContext
            get() = target.context

        override fun resumeWith(result: Result<T>) {
            // The Result wrapper itself is passed on without unwrapping, so the target must check
            // it for success or failure.
            target.resumeWith(result)
        }
    }
}
