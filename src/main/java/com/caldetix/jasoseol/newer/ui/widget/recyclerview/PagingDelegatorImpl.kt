/*
 * Turns refresh requests into page loads for a list, using the last item id as the cursor for the
 * next page. Each refresh pushes a value through a relay, and loadPaged filters those values. A
 * value is dropped when skipCondition holds, and deferred when a page is already loading. Every
 * value that passes is mapped to a source subscription whose lifetime switches the loading flag on
 * and off. setLastItemId sets the flag that hasMore reports and replays a deferred request, while
 * a null id or a load error clears that flag.
 */
package com.caldetix.jasoseol.newer.ui.widget.recyclerview

import androidx.databinding.ObservableBoolean
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import recyclerview.PagedLoader

class PagingDelegatorImpl : PagedLoader {
    private val reloadRelay = PublishRelay.create<Unit>()

    /**
     * Cursor passed to the page source; release sets it back to null so the next load starts from
     * the first page.
     */
    private var lastItemId: Int? = null
    private var resetCallback: (() -> Unit)? = null
    var skipCondition: (() -> Boolean)? = null
        private set

    private class ResetOnLoadingException : Exception()

    val loading = ObservableBoolean(false)
    private val pending = ObservableBoolean(false)

    /**
     * loadingState and pending are the same object, so both names set and read one flag.
     */
    override val loadingState : ObservableBoolean
        get() = pending

    private val resetPending = ObservableBoolean(false)
    /**
     * Set when a refresh arrives during a load; the next non-null setLastItemId replays it.
     */
    private val retryPending = ObservableBoolean(false)

    override fun setLastItemId(lastItemId: Int?) {
        if (lastItemId != null) {
            val lastItemId = lastItemId
            loadingState.set(true)

            this.lastItemId = lastItemId

            // Example: a refresh fires while page 1 loads, then id 20 arrives, so page 2 is
            // requested with 20.
            if (retryPending.get()) {
                refresh()
            }
        } else {
            // A null id means there is nothing to continue from, so hasMore turns false.
            clear()
        }
    }

    override fun clear() {
        loadingState.set(false)
    }

    override fun refresh() {
        reloadRelay.accept(Unit)
    }

    override fun release() {
        // A load still running is not stopped here; resetPending leaves the reset for the filter's
        // next request.
        if (loading.get()) {
            resetPending.set(true)
        }
        clear()

        lastItemId = null

        resetCallback?.invoke()
        refresh()
    }

    /**
     * Loads a page from [source] with the last item id each time a refresh is requested.
     */
    override fun <T : Any> loadPaged(source: (Int?) -> Observable<T>): Observable<T> =
        reloadRelay.loadWith(source)

    /**
     * True only after a cursor was set since the last clear and while no page is loading.
     */
    override fun hasMore(): Boolean {
        return loadingState.get() && !loading.get()
    }

    fun <T : Any, R : Any> Observable<T>.loadWith(
        source: (Int?) -> Observable<R>,
    ): Observable<R> =
        loadWithErrorHandler(source, null)

    fun <T : Any, R : Any> Observable<T>.loadWithErrorHandler(
        source: (Int?) -> Observable<R>,
        onError: (() -> Unit)?,
    ): Observable<R> = filter { _ ->
        if (skipCondition?.invoke() == true) {
            // Dropped requests also clear pending, so hasMore stays false while the condition
            // holds.
            pending.set(false)
            return@filter false
        }

        // A request arriving while a page is loading is remembered and replayed later
        return@filter if (!loading.get()) {
            when {
                resetPending.get() -> {
                    resetPending.set(false)
                    // Throwing inside filter ends the returned stream with this error.
                    throw ResetOnLoadingException()
                }
                else -> {
                    retryPending.set(false)
                    true
                }
            }
        } else {
            retryPending.set(true)
            false
        }
    }.flatMap(LoadingSingleMapper<T, R>({ resumeOnError(source, onError) }, this@PagingDelegatorImpl))

    private fun <R : Any> resumeOnError(
        source: (Int?) -> Observable<R>,
        onError: (() -> Unit)?
    ): Observable<R> {
        // lastItemId is read when the request passes the filter, not when loadPaged was called.
        return source.invoke(lastItemId).doOnError { onLoadError(onError) }
    }

    private fun onLoadError(
        onError: (() -> Unit)?
    ) {
        onError?.invoke()
        // After an error, pending stays false until setLastItemId is called again.
        return clear()
    }

    private class FunctionAdapter<T : Any, R : Any>(private val function: (T) -> R) :
        Function<T, R> {
        @Throws(Exception::class)
        override fun apply(o: T): R = function.invoke(o)
    }

    private class LoadingSingleMapper<T : Any, R : Any>(
        private val source: (Unit) -> Observable<R>,
        private val impl: PagingDelegatorImpl
    ) : Function<T, ObservableSource<out R>> {

        private fun markLoading(impl: PagingDelegatorImpl) {
            impl.loading.set(true)
        }

        /**
         * Observable.using sets loading before subscribing and resets it when the source
         * completes, fails or is disposed.
         */
        @Throws(Exception::class)
        override fun apply(it: T): ObservableSource<out R> = Observable.using(
            { markLoading(impl) },
            FunctionAdapter(source),
            ResetLoadingConsumer(impl)
        )

        private class ResetLoadingConsumer(
            private val impl: PagingDelegatorImpl
        ) : Consumer<Unit> {
            private fun clearLoading(it: Unit) {
                impl.loading.set(false)
            }

            @Throws(Exception::class)
            override fun accept(o: Unit) {
                clearLoading(o)
            }
        }
    }
}
