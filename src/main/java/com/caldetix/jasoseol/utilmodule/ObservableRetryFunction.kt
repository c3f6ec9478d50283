/*
 * Drives an Observable's retryWhen: each upstream error accepted by at least one predicate is
 * zipped with a tick counter, and each pair emitted resubscribes upstream.
 */
package com.caldetix.jasoseol.utilmodule

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.Observables
import java.util.concurrent.TimeUnit

internal class ObservableRetryFunction(
    private val interval: Long,
    private val unit: TimeUnit,
    private val maxRetries: Long,
    private val predicates: List<(Throwable) -> Boolean>
) : Function<Observable<Throwable>, ObservableSource<*>> {
    // Errors matched by no predicate, or reaching maxRetries, are passed on downstream.
    override fun apply(attempts: Observable<Throwable>): ObservableSource<*> {
        // The interval's first tick comes only after one full interval, so every retry waits at
        // least that long. With maxRetries 3, the fourth error meets tick 3 and is rethrown.
        return Observables.zip(
            attempts.map { throwable ->
                predicates.count { it(throwable) }.let { if (it > 0) throwable else throw throwable }
            },
            Observable.interval(interval, unit).take(maxRetries + 1)
        )
            .map { (throwable, retryTime) ->
                if (retryTime >= maxRetries) throw throwable
            }
    }
}
