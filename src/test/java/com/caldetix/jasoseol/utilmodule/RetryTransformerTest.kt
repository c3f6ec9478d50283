/*
 * Checks retrySingle with one I/O error predicate, two retries and a 1 ms interval. A matched
 * IOException is resubscribed twice and then handed to the fallback. An unmatched error goes to
 * the fallback without any retry.
 */
package com.caldetix.jasoseol.utilmodule

import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test

class RetryTransformerTest {
    /**
     * defer runs its block on every subscription, so calls[0] counts the first try plus each
     * retry: 1 + 2 = 3 for the I/O case.
     */
    private fun failing(error: Throwable, calls: IntArray): Single<String> =
        Single.defer { calls[0]++; Single.error<String>(error) }

    @Test fun onlyMatchedErrorsAreRetriedAndThenHandedToResumeNext() {
        val retry = retrySingle<String>(
            predicates = listOf(getObservableIoErrorPredicate()),
            maxRetries = 2,
            interval = 1,
            unit = TimeUnit.MILLISECONDS,
        ) { Single.just("fallback: ${it.javaClass.simpleName}") }

        val ioCalls = intArrayOf(0)
        assertEquals("fallback: IOException", failing(IOException(), ioCalls).compose(retry).blockingGet())
        assertEquals(3, ioCalls[0])

        val otherCalls = intArrayOf(0)
        assertEquals("fallback: IllegalStateException", failing(IllegalStateException(), otherCalls).compose(retry).blockingGet())
        assertEquals(1, otherCalls[0])
    }
}
