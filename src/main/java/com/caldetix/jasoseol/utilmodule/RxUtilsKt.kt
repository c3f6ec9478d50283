/*
 * Supplies RxJava helpers for network calls. Transformers for Completable, Observable and Single
 * retry errors that the given predicates accept, using the matching retry function, then pass any
 * error that still reaches downstream to resumeNext through FunctionAdapter. Shared predicates for
 * I/O, server, socket-timeout and unknown-host errors are exposed through getters for use in those
 * lists. Separate Single extensions turn an error into an empty Maybe after reporting it to a
 * callback.
 */
package com.caldetix.jasoseol.utilmodule

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import logging.Logger
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * A null receiver gives an empty Maybe, and anything else gives a one-item Maybe.
 */
fun <T : Any> T?.toMaybe(): Maybe<T> = this?.let { Maybe.just(it) } ?: Maybe.empty()

/**
 * These are created once, so each getter returns the same function instance.
 */
private val ioErrorPredicate: (Throwable) -> Boolean = ::isIoError
private val serverErrorPredicate: (Throwable) -> Boolean = ::isServerError
private val socketTimeoutPredicate: (Throwable) -> Boolean = ::isSocketTimeout
private val unknownHostPredicate: (Throwable) -> Boolean = ::isUnknownHost

/**
 * SocketTimeoutException and UnknownHostException are IOException subclasses, so this also matches
 * the errors of the two narrower predicates.
 */
private fun isIoError(error: Throwable) = error is IOException
/**
 * Only Retrofit HTTP errors with status 500 or higher match: 503 does and 404 does not.
 */
private fun isServerError(error: Throwable) = error is HttpException && error.code() >= 500
private fun isSocketTimeout(error: Throwable) = error is SocketTimeoutException
private fun isUnknownHost(error: Throwable) = error is UnknownHostException

/**
 * [predicates] 에 등록된 에러에 대해서만 재시도를 수행합니다.
 */
fun retryCompletable(
    predicates: List<(Throwable) -> Boolean>,
    maxRetries: Long = 3,
    interval: Long = 3,
    unit: TimeUnit = TimeUnit.SECONDS,
    resumeNext: (Throwable) -> CompletableSource
) = CompletableTransformer { upstream ->
    upstream
        .retryWhen(
            FlowableRetryFunction(
                interval,
                unit,
                maxRetries,
                predicates
            )
        )
        .onErrorResumeNext(FunctionAdapter(resumeNext))
}

/**
 * [predicates] 에 등록된 에러에 대해서만 재시도를 수행합니다.
 */
fun <T : Any> retryObservable(
    predicates: List<(Throwable) -> Boolean>,
    maxRetries: Long = 3,
    interval: Long = 3,
    unit: TimeUnit = TimeUnit.SECONDS,
    resumeNext: (Throwable) -> ObservableSource<T>
) = ObservableTransformer<T, T> { upstream ->
    upstream
        .retryWhen(
            ObservableRetryFunction(
                interval,
                unit,
                maxRetries,
                predicates
            )
        )
        .onErrorResumeNext(FunctionAdapter(resumeNext))
}

/**
 * [predicates] 에 등록된 에러에 대해서만 재시도를 수행합니다.
 */
fun <T : Any> retrySingle(
    predicates: List<(Throwable) -> Boolean>,
    maxRetries: Long = 3,
    interval: Long = 3,
    unit: TimeUnit = TimeUnit.SECONDS,
    resumeNext: (Throwable) -> SingleSource<T>
) = SingleTransformer<T, T> { upstream ->
    upstream
        .retryWhen(
            SingleRetryFunction(
                interval,
                unit,
                maxRetries,
                predicates
            )
        )
        .onErrorResumeNext(FunctionAdapter(resumeNext))
}

fun getObservableIoErrorPredicate() = ioErrorPredicate

fun getServerErrorPredicate() = serverErrorPredicate

fun getSocketTimeoutPredicate() = socketTimeoutPredicate

fun getUnknownHostPredicate() = unknownHostPredicate

fun <T : Any> Single<T>.completeOnErrorWithThunk(thunk: (throwable: Throwable) -> Unit): Maybe<T> {
    // The thunk runs first, then the predicate returns true, so every error becomes completion and
    // the result is an empty Maybe.
    return onErrorComplete {
        thunk.invoke(it)
        true
    }
}

/**
 * By default the error is passed to Logger.logException.
 */
fun <T : Any> Single<T>.completeOnErrorWithLog(thunk: (throwable: Throwable) -> Unit = Logger::logException) =
    completeOnErrorWithThunk(thunk)
