/*
 * Ties the adapter to at most one lifecycle: setting a new one first stops observing the previous.
 */
package com.caldetix.jasoseol.core.ui.binding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

abstract class BindAdapter: LifecycleObserver {

    private var lifecycle: Lifecycle? = null

    fun setLifecycle(value: Lifecycle?) {

        lifecycle?.removeObserver(this)
        lifecycle = value
        lifecycle?.addObserver(this)
    }
}
