/*
 * Throttles view clicks for a lifecycle: bound views push their listener and after-callback into a
 * relay, which between onCreate and onDestroy passes on the first click per second and runs the
 * listener, then the after-callback. Clicks before onCreate are dropped because no relay exists;
 * after onDestroy the relay still accepts them but nothing is subscribed.
 */
package com.caldetix.jasoseol.core.ui.binding

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.caldetix.jasoseol.core.utils.letNotNull4
import com.jakewharton.rxrelay3.PublishRelay
import logging.Logger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

class ClickBindingImpl: ClickBinding(), DefaultLifecycleObserver {

    private object ClickConsumer: Consumer<Triple<View?, View.OnClickListener?, (() -> Unit)?>> {

        override fun accept(value: Triple<View?, View.OnClickListener?, (() -> Unit)?>) {
            value.let { tuple ->
                letNotNull4(
                    tuple,
                    tuple.first,
                    tuple.second,
                    tuple.third
                ) { _, v, onClick, afterClick ->
                    onClick.onClick(v)
                    afterClick.invoke()
                }
            }
        }
    }

    private class ErrorConsumer(
        private val logger: Logger,
    ): Consumer<Throwable> {

        override fun accept(value: Throwable) {
            // An exception thrown while handling a click reaches here and ends the subscription,
            // so later clicks are dropped until the next onCreate.
            logger.error(value)
        }
    }

    private var subscription: Disposable? = null
    private var clickRelay: PublishRelay<Triple<View?, View.OnClickListener?, (() -> Unit)?>>? = null

    override fun bindThrottledClick(
        view: View,
        onThrottleClick: View.OnClickListener,
        afterThrottleClick: (() -> Unit)?,
    ) {
        // Replaces any listener the view already had.
        view.setOnClickListener {
            clickRelay?.accept(
                Triple(it, onThrottleClick, afterThrottleClick ?: {})
            )
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // only the first click within each second is delivered
        clickRelay = PublishRelay.create()
        // Clicks at 0, 400 and 1100 ms deliver the first and last.
        subscription = clickRelay
            ?.throttleFirst(1000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            ?.subscribe(ClickConsumer, ErrorConsumer(Logger))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        subscription?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        subscription = null
    }
}
