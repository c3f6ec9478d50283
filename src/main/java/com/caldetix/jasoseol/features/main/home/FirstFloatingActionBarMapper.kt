/*
 * Picks the first FloatingActionBarUi in the list, and an empty list makes first() throw
 * NoSuchElementException, which errors the stream.
 */
package com.caldetix.jasoseol.features.main.home

import com.caldetix.jasoseol.core.model.model.serverdriven.FloatingActionBarUi
import io.reactivex.rxjava3.functions.Function

internal object FirstFloatingActionBarMapper : Function<List<FloatingActionBarUi>, FloatingActionBarUi> {
    override fun apply(it: List<FloatingActionBarUi>) = it.first()
}
