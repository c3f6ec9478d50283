/*
 * Turns an OkHttp Call into a suspending call: it is enqueued through Firebase Performance's
 * OkHttp wrapper, and the coroutine resumes with the response or the IOException.
 */
package com.caldetix.jasoseol.core.utils

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

suspend fun Call.await(): Response {
    return suspendCancellableCoroutine { continuation ->
        FirebasePerfOkHttpClient.enqueue(this, object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // Every HTTP status, including errors, resumes normally, and the response is
                // passed on unclosed.
                continuation.resume(response)
            }

            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }
        })

        // Cancelling the coroutine cancels the HTTP call, and exceptions from cancel() are
        // ignored.
        continuation.invokeOnCancellation {
            try {
                cancel()
            } catch (e: Exception) {
                // 예외 무시
            }
        }
    }
}
