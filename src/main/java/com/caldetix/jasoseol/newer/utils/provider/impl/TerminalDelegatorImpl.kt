package com.caldetix.jasoseol.newer.utils.provider.impl

import flow.collect.FlowResultHandler
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import logging.Logger

/**
 * Ties Rx subscriptions to one shared CompositeDisposable and gives Flow collection helpers that
 * always route errors to a handler.
 */
class TerminalDelegatorImpl() :
    FlowResultHandler {

    /**
     * Created on first use; disposeAll before any subscription still creates it and disposes it.
     */
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    private fun runFlowComplete(onComplete: () -> Unit) = onComplete()

    private fun emptyFlowComplete() {}

    private fun runCompletableComplete(onComplete: () -> Unit) = onComplete()

    private fun runSingleComplete(onComplete: () -> Unit) = onComplete()

    private fun emptySingleComplete() {}

    /**
     * Once disposeAll has run, the CompositeDisposable disposes anything added later at once, so
     * later subscriptions end straight away.
     */
    fun <T : Disposable> T.addToDisposables() {
        disposables.add(this)
    }

    /**
     * Cancels every subscription made through this instance; this cannot be undone for this
     * instance.
     */
    fun disposeAll() {
        disposables.dispose()
    }

    /** Cancels the subscriptions made so far and keeps the container usable for later ones. */
    fun clearAll() {
        disposables.clear()
    }

    /**
     * Turns a Kotlin lambda into an Rx Consumer so the subscribe overloads that take an error
     * consumer are chosen. Without an error consumer Rx would report
     * OnErrorNotImplementedException.
     */
    private class ConsumerAdapter<T : Any>(
        private val function: (T) -> Unit,
    ) : Consumer<T> {
        override fun accept(value: T) = function(value)
    }

    // region flowable
    fun <T : Any> Flowable<T>.baseSubscribeFlowableWithError(
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit,
    ) = subscribe(
        ConsumerAdapter(onSuccess),
        ConsumerAdapter(onError),
    ).addToDisposables()

    /**
     * Completion of the Flowable is ignored; errors are only logged.
     */
    fun <T : Any> Flowable<T>.baseSubscribeFlowable(
        onSuccess: (T) -> Unit,
    ) = baseSubscribeFlowableWithError(
        onSuccess = onSuccess,
        onError = Logger::logException,
    )
    // endregion

    // region observable
    fun <T : Any> Observable<T>.baseSubscribeObservableFull(
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit,
        onComplete: () -> Unit,
    ) = subscribe(
        ConsumerAdapter(onNext),
        ConsumerAdapter(onError),
    ) { runFlowComplete(onComplete) }
        .addToDisposables()

    /**
     * A normal completion is ignored.
     */
    fun <T : Any> Observable<T>.baseSubscribeObservableWithError(
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit,
    ) = baseSubscribeObservableFull(
        onNext = onNext,
        onError = onError,
        onComplete = ::emptyFlowComplete,
    )

    fun <T : Any> Observable<T>.baseSubscribeObservable(
        onNext: (T) -> Unit,
    ) = baseSubscribeObservableWithError(
        onNext = onNext,
        onError = Logger::logException,
    )
    // endregion

    // region single
    fun <T : Any> Single<T>.baseSubscribeSingleWithError(
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit,
    ) = subscribe(
        ConsumerAdapter(onSuccess),
        ConsumerAdapter(onError),
    ).addToDisposables()

    fun <T : Any> Single<T>.baseSubscribeSingle(
        onSuccess: (T) -> Unit,
    ) = baseSubscribeSingleWithError(
        onSuccess = onSuccess,
        onError = Logger::logException,
    )
    // endregion

    // region maybe
    fun <T : Any> Maybe<T>.baseSubscribeMaybeFull(
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit,
        onComplete: () -> Unit,
    ) = subscribe(
        ConsumerAdapter(onSuccess),
        ConsumerAdapter(onError)
    ) { runSingleComplete(onComplete) }
        .addToDisposables()

    /**
     * An empty Maybe completes without calling onSuccess or onError.
     */
    fun <T : Any> Maybe<T>.baseSubscribeMaybeWithError(
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit,
    ) = baseSubscribeMaybeFull(
        onSuccess = onSuccess,
        onError = onError,
        onComplete = ::emptySingleComplete,
    )

    /**
     * Same as subscribeMaybe except errors are only logged, with no toast.
     */
    fun <T : Any> Maybe<T>.baseSubscribeMaybe(
        onSuccess: (T) -> Unit,
    ) {
        baseSubscribeMaybeWithError(
            onSuccess = onSuccess,
            onError = Logger::logException,
        )
    }
    // endregion

    // region collect
    suspend fun <T> Flow<T>.collectFlowHandled(
        onSuccess: suspend (T) -> Unit,
        onError: suspend (Throwable) -> Unit,
    ) = catch { e -> onError(e) }.collect(FlowCollectorAdapter(onSuccess))

    /**
     * Values are dropped; only upstream errors are logged.
     */
    suspend fun <T> Flow<T>.collectFlow() =
        catch { e -> Logger.logException(e) }.collect()

    suspend fun <T> Flow<T>.collectFlowSuccess(
        onSuccess: suspend (T) -> Unit,
    ) = collectFlowHandled(
        onSuccess = onSuccess,
        onError = Logger::logException,
    )

    /**
     * catch sees only upstream errors. An exception thrown by onSuccess, or the overflow below,
     * escapes collect instead of reaching onError.
     */
    suspend fun <T> Flow<T>.collectFlowIndexedHandled(
        onSuccess: suspend (Int, T) -> Unit,
        onError: suspend (Throwable) -> Unit,
    ) = catch { e -> onError(e) }.collect(IndexedFlowCollector(onSuccess))

    suspend fun <T> Flow<T>.collectFlowIndexed(
        onSuccess: suspend (Int, T) -> Unit,
    ) = collectFlowIndexedHandled(
        onSuccess = onSuccess,
        onError = Logger::logException,
    )

    /**
     * A new value cancels the onSuccess call still running for the previous one. Exceptions thrown
     * inside onSuccess are not passed to onError.
     */
    suspend fun <T> Flow<T>.collectFlowLatestHandled(
        onSuccess: suspend (T) -> Unit,
        onError: suspend (Throwable) -> Unit,
    ) = catch { e -> onError(e) }.collectLatest(action = onSuccess)

    suspend fun <T> Flow<T>.collectFlowLatest(
        onSuccess: suspend (T) -> Unit,
    ) = collectFlowLatestHandled(
        onSuccess = onSuccess,
        onError = Logger::logException,
    )

    /**
     * Like collectFlowSuccess, but errors go to Logger.logExceptionAndToast instead of
     * logException.
     */
    suspend fun <T> Flow<T>.collectWithHandler(
        onSuccess: suspend (T) -> Unit,
    ) = collectFlowHandled(
        onSuccess = onSuccess,
        onError = Logger::logExceptionAndToast,
    )

    private class FlowCollectorAdapter<T>(
        private val onSuccess: suspend (T) -> Unit,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) = onSuccess(value)
    }

    /**
     * Each collection makes a new collector, so indices start at 0 every time.
     */
    private class IndexedFlowCollector<T>(
        private val onSuccess: suspend (Int, T) -> Unit,
    ) : FlowCollector<T> {
        private var index = 0
        override suspend fun emit(value: T) {
            // Indices 0 through Int.MAX_VALUE are delivered. After that index++ gives
            // Int.MIN_VALUE and the next emission throws.
            val current = index++
            // a negative index means the counter wrapped around
            if (current < 0) throw ArithmeticException("Index overflow has happened")
            onSuccess(current, value)
        }
    }
    // endregion

    // region completable
    fun Completable.baseSubscribeCompletableWithError(
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit,
    ) = subscribe(
        { runCompletableComplete(onComplete) },
        ConsumerAdapter(onError),
    ).addToDisposables()

    fun Completable.baseSubscribeCompletable(
        onComplete: () -> Unit,
    ) = baseSubscribeCompletableWithError(
        onComplete = onComplete,
        onError = Logger::logException,
    )
    // endregion

    fun <T : Any> Maybe<T>.subscribeMaybe(onSuccess: (T) -> Unit) =
        baseSubscribeMaybeWithError(
            onSuccess = onSuccess,
            onError = Logger::logExceptionAndToast,
        )

    fun <T : Any> Maybe<T>.subscribeMaybeWithError(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) =
        baseSubscribeMaybeWithError(
            onSuccess = onSuccess,
            onError = onError,
        )

    fun <T : Any> Maybe<T>.subscribeMaybeFull(
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit,
        onComplete: () -> Unit,
    ) = baseSubscribeMaybeFull(
        onSuccess = onSuccess,
        onError = onError,
        onComplete = onComplete,
    )

    /**
     * Unlike the base variants, these unprefixed helpers send default errors to
     * Logger.logExceptionAndToast.
     */
    fun <T : Any> Flowable<T>.subscribeFlowable(onSuccess: (T) -> Unit) =
        baseSubscribeFlowableWithError(
            onSuccess = onSuccess,
            onError = Logger::logExceptionAndToast
        )

    fun <T : Any> Flowable<T>.subscribeFlowableWithError(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) =
        baseSubscribeFlowableWithError(
            onSuccess = onSuccess,
            onError = onError,
        )

    fun <T : Any> Observable<T>.subscribeObservable(onNext: (T) -> Unit) =
        baseSubscribeObservableWithError(
            onNext = onNext,
            onError = Logger::logExceptionAndToast,
        )

    fun <T : Any> Observable<T>.subscribeObservableWithError(onNext: (T) -> Unit, onError: (Throwable) -> Unit) =
        baseSubscribeObservableWithError(
            onNext = onNext,
            onError = onError,
        )

    fun <T : Any> Observable<T>.subscribeObservableFull(
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit,
        onComplete: () -> Unit,
    ) = baseSubscribeObservableFull(
        onNext = onNext,
        onError = onError,
        onComplete = onComplete,
    )

    fun <T : Any> Single<T>.subscribeSingle(
        onSuccess: (T) -> Unit,
    ) = baseSubscribeSingleWithError(
        onSuccess = onSuccess,
        onError = Logger::logExceptionAndToast,
    )

    fun <T : Any> Single<T>.subscribeSingleWithError(
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit,
    ) = baseSubscribeSingleWithError(
        onSuccess = onSuccess,
        onError = onError,
    )

    fun Completable.subscribeCompletable(
        onComplete: () -> Unit,
    ) = baseSubscribeCompletableWithError(
        onComplete = onComplete,
        onError = Logger::logExceptionAndToast,
    )

    fun Completable.subscribeCompletableWithError(
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit,
    ) = baseSubscribeCompletableWithError(
        onComplete = onComplete,
        onError = onError,
    )
}
