/*
 * Drives a Single's retryWhen, which takes a Flowable of errors: errors accepted by some predicate
 * are zipped with a tick counter, and each pair resubscribes upstream.
 */
package com.caldetix.jasoseol.utilmodule

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.Flowables
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

internal class SingleRetryFunction(
    private val interval: Long,
    private val unit: TimeUnit,
    private val maxRetries: Long,
    private val predicates: List<(Throwable) -> Boolean>
) : Function<Flowable<Throwable>, Publisher<*>> {
    // Errors matched by no predicate, or reaching maxRetries, are passed on downstream.
    override fun apply(attempts: Flowable<Throwable>): Publisher<*> {
        // Unlike FlowableRetryFunction, the first tick waits one interval, so every retry is
        // delayed. maxRetries 3 allows three retries before the fourth error is rethrown.
        return Flowables.zip(
            attempts.map { throwable ->
                predicates.count { it(throwable) }.let { if (it > 0) throwable else throw throwable }
            },
            Flowable.interval(interval, unit).take(maxRetries + 1)
        )
            .map { (throwable, retryTime) ->
                if (retryTime >= maxRetries) throw throwable
            }
    }
}
