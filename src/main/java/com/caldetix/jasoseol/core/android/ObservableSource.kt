/*
 * Pairs an RxJava Observable with three callbacks for its next, error and complete events.
 */
package com.caldetix.jasoseol.core.android

import io.reactivex.rxjava3.core.Observable

data class ObservableSource<T : Any>(
    val source: Observable<T>,
    val onNext: (T) -> Unit,
    val onError: (Throwable) -> Unit,
    val onComplete: () -> Unit
)
