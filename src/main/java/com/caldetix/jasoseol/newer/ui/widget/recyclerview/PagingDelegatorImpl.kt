package com.caldetix.jasoseol.newer.ui.widget.recyclerview

import androidx.databinding.ObservableBoolean
import com.jakewharton.rxrelay3.b_2
import recyclerview.PagedLoader
import s9.m_2
import s9.p_2
import app.functions.f_2
import app.functions.h_2

/**
 * Paging state lives in two flags: pending (exposed as loadingState) says another page may exist,
 * and loading says a page request is in flight.
 */
class PagingDelegatorImpl : PagedLoader {
    private val reloadRelay = b_2.R0<Unit>()

    private var lastItemId: Int? = null
    private var resetCallback: (() -> Unit)? = null
    var skipCondition: (() -> Boolean)? = null
        private set

    private class ResetOnLoadingException : Exception()

    val loading = ObservableBoolean(false)
    private val pending = ObservableBoolean(false)

    override val loadingState : ObservableBoolean
        get() = pending

    private val resetPending = ObservableBoolean(false)
    private val retryPending = ObservableBoolean(false)

    override fun setLastItemId(lastItemId: Int?) {
        if (lastItemId != null) {
            val lastItemId = lastItemId
            loadingState.set(true)

            this.lastItemId = lastItemId

            // A request refused during a load is replayed here, once the next last item id
            // arrives.
            if (retryPending.get()) {
                refresh()
            }
        } else {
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
        if (loading.get()) {
            // The next accepted request throws ResetOnLoadingException instead of loading, so a
            // page started before the release is not continued.
            resetPending.set(true)
        }
        clear()

        lastItemId = null

        resetCallback?.invoke()
        // Refresh comes after lastItemId is nulled, so the new request passes a null id to the
        // source.
        refresh()
    }

    /**
     * Loads a page from [source] with the last item id each time a refresh is requested.
     */
    override fun <T> loadPaged(source: (Int?) -> m_2<T>): m_2<T> =
        reloadRelay.loadWith(source)

    override fun hasMore(): Boolean {
        // More pages are offered only while pending is set and no request is running.
        return loadingState.get() && !loading.get()
    }

    fun <T, R> m_2<T>.loadWith(
        source: (Int?) -> m_2<R>,
    ): m_2<R> =
        loadWithErrorHandler(source, null)

    fun <T, R> m_2<T>.loadWithErrorHandler(
        source: (Int?) -> m_2<R>,
        onError: (() -> Unit)?,
    ): m_2<R> = M { _ ->
        if (skipCondition?.invoke() == true) {
            // Skipping also drops pending, so hasMore reports false.
            pending.set(false)
            return@M false
        }

        // A request arriving while a page is loading is remembered and replayed later
        return@M if (!loading.get()) {
            when {
                resetPending.get() -> {
                    resetPending.set(false)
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
    }.O(LoadingSingleMapper<T, R>({ resumeOnError(source, onError) }, this@PagingDelegatorImpl))

    private fun <R> resumeOnError(
        source: (Int?) -> m_2<R>,
        onError: (() -> Unit)?
    ): m_2<R> {
        // lastItemId is read when the page source is built, not when loadPaged is called.
        val s = source.invoke(lastItemId)
        return s.k0 { onLoadError(onError) }
    }

    private fun onLoadError(
        onError: (() -> Unit)?
    ) {
        onError?.invoke()
        // After an error pending is cleared, so no page is offered until a new last item id is
        // set.
        return clear()
    }

    private class FunctionAdapter<T, R>(private val function: (T) -> R) :
        h_2<T, R> {
        @Throws(Exception::class)
        override fun apply(o: T): R = function.invoke(o)
    }

    private class LoadingSingleMapper<T, R>(
        private val source: (Unit) -> m_2<R>,
        private val impl: PagingDelegatorImpl
    ) : h_2<T, p_2<out R>> {

        /**
         * The loading flag is set before the source runs and cleared again by
         * ResetLoadingConsumer.
         */
        private fun markLoading(impl: PagingDelegatorImpl) {
            impl.loading.set(true)
        }

        @Throws(Exception::class)
        override fun apply(it: T): p_2<out R> = m_2.J0(
            { markLoading(impl) },
            FunctionAdapter(source),
            ResetLoadingConsumer(impl)
        )

        private class ResetLoadingConsumer(
            private val impl: PagingDelegatorImpl
        ) : f_2<Unit> {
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
