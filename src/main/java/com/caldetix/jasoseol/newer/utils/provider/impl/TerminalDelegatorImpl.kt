/*
 * Subscribes RxJava sources (Flowable, Observable, Single, Maybe, Completable) and collects
 * coroutine Flows with default error handling. Every Rx subscription ends up in one lazily created
 * CompositeDisposable, so callers can cancel them together but not one at a time. Each source type
 * has a base helper that wraps Kotlin lambdas in Rx Consumers. Thin wrappers pick the default
 * error handler: the base forms use Logger.logException, and the subscribe and collectWithHandler
 * forms use Logger.logExceptionAndToast. The override region adapts Java Consumer, Action and
 * FlowCollector arguments to these helpers through method references.
 */
package com.caldetix.jasoseol.newer.utils.provider.impl

import flow.collect.FlowResultHandler
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import logging.Logger
import terminal.TerminalDelegation

class TerminalDelegatorImpl() :
    FlowResultHandler, TerminalDelegation {

    /**
     * Built on first use by any subscribe, clear or dispose call. Kotlin's default lazy is
     * synchronized, so threads subscribing at the same time share one container.
     */
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    /**
     * These run* helpers only invoke the given callback. They are the single place where Rx
     * terminal events reach caller code.
     */
    private fun runFlowComplete(onComplete: () -> Unit) = onComplete()

    /**
     * A no-op completion, used where the caller passed no onComplete, so an Observable's
     * completion goes unnoticed.
     */
    private fun emptyFlowComplete() {}

    private fun runCompletableComplete(onComplete: () -> Unit) = onComplete()

    private fun runSingleComplete(onComplete: () -> Unit) = onComplete()

    private fun emptySingleComplete() {}

    /**
     * Returns Unit, so every helper built on it drops the Disposable. A single subscription can
     * end only through clearAll, clearDisposable or disposeAll.
     */
    fun <T : Disposable> T.addToDisposables() {
        disposables.add(this)
    }

    fun disposeAll() {
        // After dispose the container stays disposed. Each later addToDisposables disposes the new
        // subscription at once, so this instance delivers nothing from then on. If nothing was
        // subscribed yet, the lazy container is created just to be disposed.
        disposables.dispose()
    }

    /** Cancels the subscriptions made so far and keeps the container usable for later ones. */
    fun clearAll() {
        // Does the same as clearDisposable in the delegation region.
        disposables.clear()
    }

    /**
     * Adapts a Kotlin function to RxJava's Consumer so lambdas and method references fit the Java
     * subscribe overloads. An exception thrown by the function is handled by RxJava's lambda
     * observer, not by this adapter.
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
     * Log-only default. The two-consumer subscribe it relies on has no completion callback, so the
     * end of the Flowable is not reported.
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
     * Passes the no-op completion, so the caller learns of the end of the stream only through a
     * later lack of onNext calls.
     */
    fun <T : Any> Observable<T>.baseSubscribeObservableWithError(
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit,
    ) = baseSubscribeObservableFull(
        onNext = onNext,
        onError = onError,
        onComplete = ::emptyFlowComplete,
    )

    /**
     * Errors are only logged here. Use subscribeObservable for the toast variant.
     */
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

    /**
     * A Single ends in exactly one of onSuccess or onError, so these two consumers cover every
     * outcome.
     */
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
     * A Maybe ends in exactly one of success, error or empty completion. This form passes the
     * no-op completion, so an empty Maybe triggers no callback at all.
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
     * Block body with no return value, unlike its neighbours, though the result is Unit either
     * way.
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
     * As in collectFlowHandled, catch sits upstream of collect. It sees only failures of the flow
     * itself, and an exception thrown by a collector or onSuccess escapes the suspend call. This
     * form discards every value.
     */
    suspend fun <T> Flow<T>.collectFlow() =
        catch { e -> Logger.logException(e) }.collect()

    /**
     * Same catch placement as collectFlowHandled, so a throwing onSuccess is not logged here and
     * propagates to the caller.
     */
    suspend fun <T> Flow<T>.collectFlowSuccess(
        onSuccess: suspend (T) -> Unit,
    ) = collectFlowHandled(
        onSuccess = onSuccess,
        onError = Logger::logException,
    )

    /**
     * A new IndexedFlowCollector is made per call, so numbering starts at 0 for every collection.
     */
    suspend fun <T> Flow<T>.collectFlowIndexedHandled(
        onSuccess: suspend (Int, T) -> Unit,
        onError: suspend (Throwable) -> Unit,
    ) = catch { e -> onError(e) }.collect(IndexedFlowCollector(onSuccess))

    /**
     * Example: a flow emitting "a", "b" calls onSuccess(0, "a") and then onSuccess(1, "b").
     */
    suspend fun <T> Flow<T>.collectFlowIndexed(
        onSuccess: suspend (Int, T) -> Unit,
    ) = collectFlowIndexedHandled(
        onSuccess = onSuccess,
        onError = Logger::logException,
    )

    /**
     * collectLatest cancels the running onSuccess when a new value arrives. If "A" is still
     * suspended in its handler when "B" comes, A's handler is cancelled and only B's runs to the
     * end.
     */
    suspend fun <T> Flow<T>.collectFlowLatestHandled(
        onSuccess: suspend (T) -> Unit,
        onError: suspend (Throwable) -> Unit,
    ) = catch { e -> onError(e) }.collectLatest(action = onSuccess)

    /**
     * Suits handlers where only the newest value matters. Work for an older value may stop at any
     * suspension point.
     */
    suspend fun <T> Flow<T>.collectFlowLatest(
        onSuccess: suspend (T) -> Unit,
    ) = collectFlowLatestHandled(
        onSuccess = onSuccess,
        onError = Logger::logException,
    )

    /**
     * The FlowResultHandler form. Unlike collectFlowSuccess, it reports upstream failures with
     * Logger.logExceptionAndToast.
     */
    override suspend fun <T> Flow<T>.collectWithHandler(
        onSuccess: suspend (T) -> Unit,
    ) = collectFlowHandled(
        onSuccess = onSuccess,
        onError = Logger::logExceptionAndToast,
    )

    /**
     * Lets collectFlowHandled pass a suspend lambda where Flow.collect expects a FlowCollector.
     */
    private class FlowCollectorAdapter<T>(
        private val onSuccess: suspend (T) -> Unit,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) = onSuccess(value)
    }

    private class IndexedFlowCollector<T>(
        private val onSuccess: suspend (Int, T) -> Unit,
    ) : FlowCollector<T> {
        /**
         * Counts values seen by this one collection. Flow emissions come one at a time, so the
         * counter has no lock.
         */
        private var index = 0
        override suspend fun emit(value: T) {
            // Post-increment hands out the old value. The Int.MAX_VALUE-th value gets index
            // Int.MAX_VALUE - 1, the next gets Int.MAX_VALUE, and the one after that reads
            // Int.MIN_VALUE and throws.
            val current = index++
            // a negative index means the counter wrapped around
            if (current < 0) throw ArithmeticException("Index overflow has happened")
            // An exception thrown here, including the overflow one, happens downstream of catch.
            // It leaves collectFlowIndexedHandled instead of reaching onError.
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

    /**
     * Log-only default. Completion is delivered through runCompletableComplete.
     */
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

    /**
     * Passes the caller's onError straight through. An empty Maybe still triggers no callback
     * because of the no-op completion.
     */
    fun <T : Any> Maybe<T>.subscribeMaybeWithError(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) =
        baseSubscribeMaybeWithError(
            onSuccess = onSuccess,
            onError = onError,
        )

    /**
     * The only Maybe form where an empty result reaches caller code, through onComplete.
     */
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
     * The subscribe* family differs from the base* family only in using
     * Logger.logExceptionAndToast as the default error handler.
     */
    fun <T : Any> Flowable<T>.subscribeFlowable(onSuccess: (T) -> Unit) =
        baseSubscribeFlowableWithError(
            onSuccess = onSuccess,
            onError = Logger::logExceptionAndToast
        )

    /**
     * Identical to baseSubscribeFlowableWithError. It exists so the subscribe* names cover every
     * source type.
     */
    fun <T : Any> Flowable<T>.subscribeFlowableWithError(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) =
        baseSubscribeFlowableWithError(
            onSuccess = onSuccess,
            onError = onError,
        )

    /**
     * The completion of the Observable is ignored.
     */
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

    /**
     * Routes completion through runFlowComplete inside baseSubscribeObservableFull.
     */
    fun <T : Any> Observable<T>.subscribeObservableFull(
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit,
        onComplete: () -> Unit,
    ) = baseSubscribeObservableFull(
        onNext = onNext,
        onError = onError,
        onComplete = onComplete,
    )

    /**
     * A Single that fails triggers Logger.logExceptionAndToast.
     */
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

    /**
     * The Completable's onComplete runs through runCompletableComplete.
     */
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

    // region TerminalDelegation: the forms the screens and view models call
    override fun clearDisposable() = disposables.clear()

    /**
     * Ends every subscription for good, unlike clearDisposable above, which leaves this instance
     * able to subscribe again.
     */
    override fun disposeSubscriptions() = disposeAll()

    /**
     * onSuccess::accept turns the Java Consumer into a Kotlin function for the extension helpers.
     * Errors are only logged.
     */
    override fun <T : Any> baseSubscribe(single: Single<T>, onSuccess: Consumer<in T>) =
        single.baseSubscribeSingle(onSuccess::accept)

    override fun <T : Any> baseSubscribe(single: Single<T>, onSuccess: Consumer<in T>, onError: Consumer<Throwable>) =
        single.baseSubscribeSingleWithError(onSuccess::accept, onError::accept)

    /**
     * onFinally runs once the source ends, whether it succeeded or failed, or when it is disposed.
     */
    override fun <T : Any> baseSubscribe(
        rx: Single<T>,
        subscribeListener: Consumer<in T>,
        loggableErrorListener: Consumer<Throwable>,
        onFinally: Action,
    ) = rx.doFinally(onFinally).baseSubscribeSingleWithError(subscribeListener::accept, loggableErrorListener::accept)

    /**
     * An empty Maybe triggers no callback, and errors are only logged.
     */
    override fun <T : Any> baseSubscribe(maybe: Maybe<T>, onNext: Consumer<in T>) =
        maybe.baseSubscribeMaybe(onNext::accept)

    override fun <T : Any> baseSubscribe(observable: Observable<T>, onSuccess: Consumer<in T>) =
        observable.baseSubscribeObservable(onSuccess::accept)

    override fun <T : Any> baseSubscribe(observable: Observable<T>, onSuccess: Consumer<in T>, onError: Consumer<Throwable>) =
        observable.baseSubscribeObservableWithError(onSuccess::accept, onError::accept)

    /**
     * doFinally is applied before subscribing, so it belongs to the subscribed chain. Clearing or
     * disposing the container therefore also fires onFinally.
     */
    override fun <T : Any> baseSubscribe(
        rx: Observable<T>,
        subscribeListener: Consumer<in T>,
        loggableErrorListener: Consumer<Throwable>,
        onFinally: Action,
    ) = rx.doFinally(onFinally).baseSubscribeObservableWithError(subscribeListener::accept, loggableErrorListener::accept)

    override fun <T : Any> baseSubscribe(flowable: Flowable<T>, onSuccess: Consumer<in T>) =
        flowable.baseSubscribeFlowable(onSuccess::accept)

    /**
     * onSuccess::run adapts the Action to a Kotlin () -> Unit.
     */
    override fun baseSubscribe(completable: Completable, onSuccess: Action) =
        completable.baseSubscribeCompletable(onSuccess::run)

    override fun baseSubscribe(completable: Completable, onSuccess: Action, onError: Consumer<Throwable>) =
        completable.baseSubscribeCompletableWithError(onSuccess::run, onError::accept)

    /** For callers holding this class itself, with the source first. */
    fun <T : Any> baseSubscribeSingle(single: Single<T>, onSuccess: Consumer<in T>) =
        single.baseSubscribeSingle(onSuccess::accept)

    /**
     * Source-first form for Completable. It logs errors without the toast.
     */
    fun baseSubscribeCompletable(completable: Completable, onComplete: Action) =
        completable.baseSubscribeCompletable(onComplete::run)

    /**
     * subscribeWithHandler forms use the toast handler unless onError is given.
     */
    override fun <T : Any> subscribeWithHandler(single: Single<T>, onSuccess: Consumer<in T>) =
        single.subscribeSingle(onSuccess::accept)

    override fun <T : Any> subscribeWithHandler(single: Single<T>, onSuccess: Consumer<in T>, onError: Consumer<Throwable>) =
        single.subscribeSingleWithError(onSuccess::accept, onError::accept)

    override fun <T : Any> subscribeWithHandler(maybe: Maybe<T>, onSuccess: Consumer<in T>) =
        maybe.subscribeMaybe(onSuccess::accept)

    override fun <T : Any> subscribeWithHandler(observable: Observable<T>, onSuccess: Consumer<in T>) =
        observable.subscribeObservable(onSuccess::accept)

    override fun subscribeWithHandler(completable: Completable, onSuccess: Action) =
        completable.subscribeCompletable(onSuccess::run)

    override fun subscribeWithHandler(completable: Completable, onSuccess: Action, onError: Consumer<Throwable>) =
        completable.subscribeCompletableWithError(onSuccess::run, onError::accept)

    override fun <T : Any> subscribeSingle(single: Single<T>, onSuccess: Consumer<in T>) =
        single.subscribeSingle(onSuccess::accept)

    /**
     * Takes a Maybe despite the Single in its name. A success goes to onSuccess, a failure to
     * onError, and an empty Maybe triggers no callback.
     */
    override fun <T : Any> subscribeSingle(maybe: Maybe<T>, onSuccess: Consumer<in T>, onError: Consumer<Throwable>) =
        maybe.subscribeMaybeWithError(onSuccess::accept, onError::accept)

    /**
     * Same as subscribeWithHandler for a Maybe.
     */
    override fun <T : Any> subscribeMaybe(maybe: Maybe<T>, onSuccess: Consumer<in T>) =
        maybe.subscribeMaybe(onSuccess::accept)

    override fun <T : Any> subscribeObservable(observable: Observable<T>, onNext: Consumer<in T>) =
        observable.subscribeObservable(onNext::accept)

    override fun <T : Any> subscribeObservable(observable: Observable<T>, onNext: Consumer<in T>, onError: Consumer<Throwable>) =
        observable.subscribeObservableWithError(onNext::accept, onError::accept)

    /**
     * Forwards all three callbacks, so this form also reports completion.
     */
    override fun <T : Any> subscribeObservable(
        observable: Observable<T>,
        onNext: Consumer<in T>,
        onError: Consumer<Throwable>,
        onComplete: Action,
    ) = observable.subscribeObservableFull(onNext::accept, onError::accept, onComplete::run)

    override fun subscribeCompletable(completable: Completable, onComplete: Action) =
        completable.subscribeCompletable(onComplete::run)

    override fun subscribeCompletable(completable: Completable, onComplete: Action, onError: Consumer<Throwable>) =
        completable.subscribeCompletableWithError(onComplete::run, onError::accept)

    /**
     * Interface member extensions delegate to the Kotlin-lambda helpers. baseSubscribe only logs
     * errors, and subscribeWithHandler also toasts.
     */
    override fun <T : Any> Single<T>.baseSubscribe(onSuccess: (T) -> Unit) = baseSubscribeSingle(onSuccess)

    override fun <T : Any> Single<T>.baseSubscribe(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) =
        baseSubscribeSingleWithError(onSuccess, onError)

    override fun <T : Any> Maybe<T>.baseSubscribe(onSuccess: (T) -> Unit) = baseSubscribeMaybe(onSuccess)

    override fun <T : Any> Observable<T>.baseSubscribe(onSuccess: (T) -> Unit) = baseSubscribeObservable(onSuccess)

    override fun Completable.baseSubscribe(onSuccess: () -> Unit) = baseSubscribeCompletable(onSuccess)

    /**
     * Goes to the Single.subscribeSingle extension, not the two-argument subscribeSingle override
     * above. The receiver and lambda type decide the overload.
     */
    override fun <T : Any> Single<T>.subscribeWithHandler(onSuccess: (T) -> Unit) = subscribeSingle(onSuccess)

    override fun <T : Any> Maybe<T>.subscribeWithHandler(onSuccess: (T) -> Unit) = subscribeMaybe(onSuccess)

    override fun Completable.subscribeWithHandler(onSuccess: () -> Unit) = subscribeCompletable(onSuccess)

    /**
     * onSuccess::emit is a suspend function reference, so the FlowCollector gets each value
     * through collectFlowHandled. collectFlow and baseCollect behave the same.
     */
    override suspend fun <T> collectFlow(flow: Flow<T>, onSuccess: FlowCollector<T>) =
        flow.collectFlowSuccess(onSuccess::emit)

    override suspend fun <T> collectFlow(flow: Flow<T>, onSuccess: FlowCollector<T>, onError: suspend (Throwable) -> Unit) =
        flow.collectFlowHandled(onSuccess::emit, onError)

    override suspend fun <T> baseCollect(flow: Flow<T>, onSuccess: FlowCollector<T>) =
        flow.collectFlowSuccess(onSuccess::emit)

    override suspend fun <T> baseCollect(flow: Flow<T>, onSuccess: FlowCollector<T>, onError: suspend (Throwable) -> Unit) =
        flow.collectFlowHandled(onSuccess::emit, onError)

    /**
     * Uses the FlowResultHandler extension, so upstream failures are logged with a toast.
     */
    override suspend fun <T> collectWithHandler(flow: Flow<T>, onSuccess: FlowCollector<T>) =
        flow.collectWithHandler(onSuccess::emit)

    /**
     * Same as baseCollect with one argument, both ending in collectFlowSuccess.
     */
    override suspend fun <T> Flow<T>.collectFlow(onSuccess: suspend (T) -> Unit) = collectFlowSuccess(onSuccess)

    override suspend fun <T> Flow<T>.baseCollect(success: suspend (T) -> Unit) = collectFlowSuccess(success)

    /**
     * Both callbacks are forwarded. failure sees only upstream errors, not those thrown by
     * success.
     */
    override suspend fun <T> Flow<T>.baseCollect(success: suspend (T) -> Unit, failure: suspend (Throwable) -> Unit) =
        collectFlowHandled(success, failure)
    // endregion
}
