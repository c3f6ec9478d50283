package terminal

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The subscription and collection helpers of the screens and view models, in the forms they call
 * them. Every subscription is held until disposeSubscriptions or clearDisposable. Where no error
 * callback is given, the base helpers (baseSubscribe, baseCollect, collectFlow) log the error
 * and the handler helpers (subscribeWithHandler, collectWithHandler, subscribeSingle/Maybe/
 * Observable/Completable) also show it.
 *
 * The function forms take the source first and its callbacks as the libraries' own callback types
 * (Rx Consumer and Action, FlowCollector): a member extension compiles to a method that takes
 * its receiver first, so the extension forms, which take Kotlin functions, would otherwise clash
 * with them. A trailing lambda is the success callback; parameter names are the ones the callers
 * use.
 */
interface TerminalDelegation {

    /** Disposes every subscription made so far; later ones are still taken. */
    fun clearDisposable()

    /** Disposes every subscription for good: later ones end at once. */
    fun disposeSubscriptions()

    // region baseSubscribe(source, ...)
    fun <T : Any> baseSubscribe(single: Single<T>, onSuccess: Consumer<in T> = Consumer {})

    fun <T : Any> baseSubscribe(single: Single<T>, onSuccess: Consumer<in T>, onError: Consumer<Throwable>)

    fun <T : Any> baseSubscribe(
        rx: Single<T>,
        subscribeListener: Consumer<in T>,
        loggableErrorListener: Consumer<Throwable>,
        onFinally: Action = Action {},
    )

    fun <T : Any> baseSubscribe(maybe: Maybe<T>, onNext: Consumer<in T> = Consumer {})

    fun <T : Any> baseSubscribe(observable: Observable<T>, onSuccess: Consumer<in T> = Consumer {})

    fun <T : Any> baseSubscribe(observable: Observable<T>, onSuccess: Consumer<in T>, onError: Consumer<Throwable>)

    fun <T : Any> baseSubscribe(
        rx: Observable<T>,
        subscribeListener: Consumer<in T>,
        loggableErrorListener: Consumer<Throwable>,
        onFinally: Action = Action {},
    )

    fun <T : Any> baseSubscribe(flowable: Flowable<T>, onSuccess: Consumer<in T> = Consumer {})

    fun baseSubscribe(completable: Completable, onSuccess: Action = Action {})

    fun baseSubscribe(completable: Completable, onSuccess: Action, onError: Consumer<Throwable>)
    // endregion

    // region subscribeWithHandler(source, ...)
    fun <T : Any> subscribeWithHandler(single: Single<T>, onSuccess: Consumer<in T> = Consumer {})

    fun <T : Any> subscribeWithHandler(single: Single<T>, onSuccess: Consumer<in T>, onError: Consumer<Throwable>)

    fun <T : Any> subscribeWithHandler(maybe: Maybe<T>, onSuccess: Consumer<in T> = Consumer {})

    fun <T : Any> subscribeWithHandler(observable: Observable<T>, onSuccess: Consumer<in T> = Consumer {})

    fun subscribeWithHandler(completable: Completable, onSuccess: Action = Action {})

    fun subscribeWithHandler(completable: Completable, onSuccess: Action, onError: Consumer<Throwable>)
    // endregion

    // region subscribeSingle/Maybe/Observable/Completable(source, ...)
    fun <T : Any> subscribeSingle(single: Single<T>, onSuccess: Consumer<in T>)

    fun <T : Any> subscribeSingle(maybe: Maybe<T>, onSuccess: Consumer<in T>, onError: Consumer<Throwable>)

    fun <T : Any> subscribeMaybe(maybe: Maybe<T>, onSuccess: Consumer<in T>)

    fun <T : Any> subscribeObservable(observable: Observable<T>, onNext: Consumer<in T>)

    fun <T : Any> subscribeObservable(observable: Observable<T>, onNext: Consumer<in T>, onError: Consumer<Throwable>)

    fun <T : Any> subscribeObservable(
        observable: Observable<T>,
        onNext: Consumer<in T>,
        onError: Consumer<Throwable>,
        onComplete: Action,
    )

    fun subscribeCompletable(completable: Completable, onComplete: Action)

    fun subscribeCompletable(completable: Completable, onComplete: Action, onError: Consumer<Throwable>)
    // endregion

    // region source.baseSubscribe(...), source.subscribeWithHandler(...)
    fun <T : Any> Single<T>.baseSubscribe(onSuccess: (T) -> Unit = {})

    fun <T : Any> Single<T>.baseSubscribe(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit)

    fun <T : Any> Maybe<T>.baseSubscribe(onSuccess: (T) -> Unit = {})

    fun <T : Any> Observable<T>.baseSubscribe(onSuccess: (T) -> Unit = {})

    fun Completable.baseSubscribe(onSuccess: () -> Unit = {})

    fun <T : Any> Single<T>.subscribeWithHandler(onSuccess: (T) -> Unit = {})

    fun <T : Any> Maybe<T>.subscribeWithHandler(onSuccess: (T) -> Unit = {})

    fun Completable.subscribeWithHandler(onSuccess: () -> Unit = {})
    // endregion

    // region collectFlow / baseCollect / collectWithHandler(flow, ...)
    suspend fun <T> collectFlow(flow: Flow<T>, onSuccess: FlowCollector<T> = FlowCollector {})

    suspend fun <T> collectFlow(flow: Flow<T>, onSuccess: FlowCollector<T>, onError: suspend (Throwable) -> Unit)

    suspend fun <T> baseCollect(flow: Flow<T>, onSuccess: FlowCollector<T> = FlowCollector {})

    suspend fun <T> baseCollect(flow: Flow<T>, onSuccess: FlowCollector<T>, onError: suspend (Throwable) -> Unit)

    suspend fun <T> collectWithHandler(flow: Flow<T>, onSuccess: FlowCollector<T>)
    // endregion

    // region flow.collectFlow(...), flow.baseCollect(...), flow.collectWithHandler(...)
    suspend fun <T> Flow<T>.collectFlow(onSuccess: suspend (T) -> Unit)

    suspend fun <T> Flow<T>.baseCollect(success: suspend (T) -> Unit = {})

    suspend fun <T> Flow<T>.baseCollect(success: suspend (T) -> Unit, failure: suspend (Throwable) -> Unit)

    suspend fun <T> Flow<T>.collectWithHandler(onSuccess: suspend (T) -> Unit)
    // endregion
}
