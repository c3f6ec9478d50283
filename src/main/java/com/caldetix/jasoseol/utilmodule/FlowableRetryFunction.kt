/*
 * Drives a Completable's retryWhen: each upstream error that some predicate accepts is zipped with
 * a tick counter, and each pair emitted resubscribes upstream.
 */
package com.caldetix.jasoseol.utilmodule

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.Flowables
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

internal class FlowableRetryFunction(
    private val interval: Long,
    private val unit: TimeUnit,
    private val maxRetries: Long,
    private val predicates: List<(Throwable) -> Boolean>
) : Function<Flowable<Throwable>, Publisher<*>> {
    // Errors matched by no predicate, or reaching maxRetries, are passed on downstream.
    override fun apply(attempts: Flowable<Throwable>): Publisher<*> {
        // With maxRetries 3, errors one to four meet ticks 0 to 3, so three retries run and the
        // fourth error is rethrown. The zero initial delay makes the first retry immediate.
        return Flowables.zip(
            attempts.map { throwable ->
                predicates.count { it(throwable) }.let { if (it > 0) throwable else throw throwable }
            },
            Flowable.interval(0, interval, unit).take(maxRetries + 1)
        )
            .map { (throwable, retryTime) ->
                if (retryTime >= maxRetries) throw throwable
            }
    }
}
