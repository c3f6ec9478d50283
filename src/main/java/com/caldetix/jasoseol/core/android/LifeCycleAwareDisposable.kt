/*
 * Holds Rx subscriptions tied to a lifecycle owner. Each resume subscribes every stored source
 * again, each pause disposes those subscriptions but keeps the sources, and destroy drops
 * everything and unregisters the observer.
 */
package com.caldetix.jasoseol.core.android

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import java.lang.ref.WeakReference
import io.reactivex.rxjava3.core.Observable

/**
 * Keeps registered subscriptions and subscribes them while the owner is resumed;
 * they are disposed on pause and dropped on destroy.
 */
class LifeCycleAwareDisposable(
    private val lifecycleOwner: WeakReference<LifecycleOwner>
) : DefaultLifecycleObserver {

    /**
     * Stored sources outlive pauses. A subscription added while resumed is not subscribed until
     * the next resume.
     */
    private val subscriptions = mutableListOf<ObservableSource<Any>>()
    private val disposables = CompositeDisposable()

    init {
        // If the owner has already been collected, no observer is registered and no callbacks ever
        // fire.
        lifecycleOwner.get()?.lifecycle?.addObserver(this)
    }

    /**
     * This is a member extension, so it can only be called with this instance in scope. The cast
     * to Any is unchecked because the type is erased.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> Observable<T>.addSubscription(
        onNext: (T) -> Unit,
        onError: (Throwable) -> Unit = {},
        onComplete: () -> Unit = {},
    ) {
        subscriptions += ObservableSource(
            source = this,
            onNext = onNext,
            onError = onError,
            onComplete = onComplete
        ) as ObservableSource<Any>
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        subscriptions.clear()
        // After dispose, the composite cannot take new subscriptions.
        disposables.dispose()
        lifecycleOwner.get()?.lifecycle?.removeObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Clear disposes the current subscriptions but keeps the composite usable for the next
        // resume.
        disposables.clear()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        subscriptions.forEach {
            disposables += it.source.subscribe(it.onNext, it.onError, it.onComplete)
        }
    }
}
