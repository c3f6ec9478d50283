package com.caldetix.jasoseol.core.android

import reactive.ObservableDialogResult

/**
 * Holds a dialog result source with its next, error and complete handlers.
 */
data class ObservableSource<T>(
    val source: ObservableDialogResult<T>,
    val onNext: (T) -> Unit,
    val onError: (Throwable) -> Unit,
    val onComplete: () -> Unit
)
