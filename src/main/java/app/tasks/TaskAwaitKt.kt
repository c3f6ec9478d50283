package app.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Awaits for completion of the task without blocking a thread.
 *
 * This suspending function is cancellable.
 * If the [Job] of the current coroutine is cancelled or completed while this suspending function
 * is waiting, this function immediately resumes with [CancellationException].
 *
 * Cancelling the coroutine has no effect on the [Task].
 *
 * @return the task result
 * @throws kotlinx.coroutines.JobCancellationException if the job was cancelled while this
 * suspending function was waiting.
 * @throws CancellationException if the task was cancelled.
 */
public suspend fun <T> Task<T>.awaitAssumingCancellable(): T =
    awaitTaskWithToken(this, cancellationTokenSource = null)

private suspend fun <T> awaitTaskWithToken(
    task: Task<T>,
    cancellationTokenSource: CancellationTokenSource?
): T {
    // fast path -> task is already complete
    if (task.isComplete) {
        // The exception is checked before isCanceled. A failed task carries an exception, while a
        // cancelled task reports none.
        val exception = task.exception
        if (exception != null) {
            // Rethrows the task's own failure unchanged, without wrapping it.
            throw exception
        } else if (task.isCanceled) {
            throw CancellationException("Task $task was cancelled normally.")
        } else {
            // Reading result is reached only when the task completed with no exception and was not
            // cancelled.
            return task.result
        }
    }

    // slow path -> start waiting or cancellable await for completion
    return suspendCancellableCoroutine<T> { continuation ->
        task.addOnCompleteListener(DirectExecutor,
            OnCompleteListener { completedTask ->
                val exception = completedTask.exception
                // With DirectExecutor this listener runs on the thread that completes the task,
                // with no switch to the main thread.
                if (exception == null) {
                    // A cancelled task cancels the coroutine, so the caller sees a
                    // CancellationException at the suspension point.
                    if (completedTask.isCanceled) continuation.cancel() else continuation.resume(completedTask.result)
                } else {
                    // The task's failure is rethrown from the suspension point, just as on the
                    // fast path.
                    continuation.resumeWithException(exception)
                }
            })
    }
}
