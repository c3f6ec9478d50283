/*
 * Accepts each Unit value and does nothing, so emissions are simply discarded.
 */
package com.caldetix.jasoseol.features.channel

import io.reactivex.rxjava3.functions.Consumer

private object IgnoreConsumer : Consumer<Unit> {
    override fun accept(value: Unit) = Unit
}
