/*
 * Retry transformers for Completable, Observable and Single, plus a null-to-Maybe helper and an
 * error-to-empty helper. Each transformer checks every upstream error against the predicates and
 * pairs it, by zip, with the next interval tick, so the tick index acts as the retry counter. An
 * emitted pair makes retryWhen resubscribe. An unmatched error or one past the limit is thrown
 * instead, and onErrorResumeNext passes it to the fallback source.
 */
package com.caldetix.jasoseol.core.utils

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.Observables
import logging.Logger
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * Null becomes an empty Maybe, and any other value becomes a one-item Maybe.
 */
fun <T : Any> T?.toMaybe(): Maybe<T> =
    if (this == null) Maybe.empty() else Maybe.just(this)

private fun isIoException(throwable: Throwable): Boolean =
    throwable is IOException

/**
 * Only status 500 and above match, so 4xx responses are never retried by this predicate.
 */
private fun isServerError(throwable: Throwable): Boolean =
    throwable is HttpException &&
        throwable.code() >= 500

private fun isSocketTimeout(throwable: Throwable): Boolean =
    throwable is SocketTimeoutException

private fun isUnknownHost(throwable: Throwable): Boolean =
    throwable is UnknownHostException

val socketTimeoutPredicate: (Throwable) -> Boolean = ::isSocketTimeout

/**
 * SocketTimeoutException and UnknownHostException both extend IOException, so this predicate also
 * matches what the two narrower ones match.
 */
val ioErrorPredicate: (Throwable) -> Boolean = ::isIoException

val serverErrorPredicate: (Throwable) -> Boolean = ::isServerError

val unknownHostPredicate: (Throwable) -> Boolean = ::isUnknownHost

// Rethrows the error when no predicate matches it, which stops further retries.
private fun filterError(
    predicates: List<(Throwable) -> Boolean>,
    error: Throwable,
): Throwable {
    // One matching predicate is enough to pass the error on toward a retry, and an empty predicate
    // list never retries.
    val matchCount = predicates.count { it(error) }
    if (matchCount <= 0) throw error

    return error
}

// Rethrows the error once the retry count reaches the limit.
private fun checkRetryLimit(pair: Pair<Throwable, Long>, maxRetries: Long) {
    val (error, retry) = pair
    // With maxRetries 3, ticks 0, 1 and 2 let the source resubscribe, and the fourth error, paired
    // with tick 3, is thrown, so at most four attempts run; with 0, the first error is thrown.
    if (retry >= maxRetries) throw error
}

fun retryCompletable(
    predicates: List<(Throwable) -> Boolean>,
    maxRetries: Long = 3L,
    interval: Long = 3L,
    unit: TimeUnit = TimeUnit.SECONDS,
    resumeNext: (Throwable) -> CompletableSource,
): CompletableTransformer {
    return CompletableTransformer { completable ->
        applyRetryCompletable(
            resumeNext,
            interval,
            unit,
            maxRetries,
            predicates,
            completable,
        )
    }
}

private fun applyRetryCompletable(
    resumeFunction: (Throwable) -> CompletableSource,
    intervalDuration: Long,
    timeUnit: TimeUnit,
    maxRetries: Long,
    predicates: List<(Throwable) -> Boolean>,
    completable: Completable,
): CompletableSource =
    completable
        .retryWhen { errors: Flowable<Throwable> ->
            val errorsFlowable: Flowable<Throwable> =
                errors.map { error -> filterError(predicates, error) }
            // With an initial delay of 0, tick 0 fires at once, so the first retry starts as soon
            // as the first error arrives. Ticks are timed from when the handler is subscribed, not
            // from each error, so a tick already buffered in zip lets a later error retry without
            // waiting.
            val intervalFlowable: Flowable<Long> =
                Flowable
                    .interval(0, intervalDuration, timeUnit)
                    .take(maxRetries + 1)

            // Each Unit from map makes retryWhen resubscribe, and an exception thrown in map ends
            // the stream.
            Flowables
                .zip(errorsFlowable, intervalFlowable)
                .map { pair ->
                    checkRetryLimit(pair, maxRetries)
                }
        }.onErrorResumeNext(resumeFunction)

fun <T : Any> retryObservable(
    predicates: List<(Throwable) -> Boolean>,
    maxRetries: Long = 3L,
    interval: Long = 3L,
    unit: TimeUnit = TimeUnit.SECONDS,
    resumeNext: (Throwable) -> ObservableSource<T>,
): ObservableTransformer<T, T> {
    return ObservableTransformer { observable: Observable<T> ->
        applyRetryObservable(
            resumeNext,
            interval,
            unit,
            maxRetries,
            predicates,
            observable,
        )
    }
}

private fun <T : Any> applyRetryObservable(
    resumeFunction: (Throwable) -> ObservableSource<T>,
    intervalDuration: Long,
    timeUnit: TimeUnit,
    maxRetries: Long,
    predicates: List<(Throwable) -> Boolean>,
    observable: Observable<T>,
): ObservableSource<T> =
    observable
        .retryWhen { errors: Observable<Throwable> ->
            val errorsObservable: Observable<Throwable> =
                errors.map { error -> filterError(predicates, error) }
            // Unlike the Completable variant, this interval has no zero initial delay, so even the
            // first retry waits one full interval.
            val intervalObservable: Observable<Long> =
                Observable
                    .interval(intervalDuration, timeUnit)
                    .take(maxRetries + 1)

            Observables
                .zip(errorsObservable, intervalObservable)
                .map { pair ->
                    checkRetryLimit(pair, maxRetries)
                }
        }.onErrorResumeNext(resumeFunction)

fun <T : Any> retrySingle(
    predicates: List<(Throwable) -> Boolean>,
    maxRetries: Long = 3L,
    interval: Long = 3L,
    unit: TimeUnit = TimeUnit.SECONDS,
    resumeNext: (Throwable) -> SingleSource<T>,
): SingleTransformer<T, T> {
    return SingleTransformer { single: Single<T> ->
        applyRetrySingle(
            resumeNext,
            interval,
            unit,
            maxRetries,
            predicates,
            single,
        )
    }
}

private fun <T : Any> applyRetrySingle(
    resumeFunction: (Throwable) -> SingleSource<T>,
    intervalDuration: Long,
    timeUnit: TimeUnit,
    maxRetries: Long,
    predicates: List<(Throwable) -> Boolean>,
    single: Single<T>,
): SingleSource<T> =
    single
        .retryWhen { errors: Flowable<Throwable> ->
            val errorsFlowable: Flowable<Throwable> =
                errors.map { error ->
                    filterError(predicates, error)
                }
            // Single.retryWhen hands errors over as a Flowable, so the Flowable interval and zip
            // are used here. The first retry waits one full interval, as in the Observable
            // variant.
            val intervalFlowable: Flowable<Long> =
                Flowable
                    .interval(intervalDuration, timeUnit)
                    .take(maxRetries + 1)

            Flowables
                .zip(errorsFlowable, intervalFlowable)
                .map { pair ->
                    checkRetryLimit(pair, maxRetries)
                }
        }.onErrorResumeNext(resumeFunction)

/**
 * A failing Single becomes an empty Maybe after the error is passed to thunk, while a success
 * still emits its value.
 */
fun <T : Any> Single<T>.onErrorCompleteWithLog(
    thunk: (Throwable) -> Unit = Logger::logException,
): Maybe<T> =
    this.onErrorComplete { throwable: Throwable ->
        thunk(throwable)
        // Returning true completes on every kind of error, not only selected ones.
        true
    }
