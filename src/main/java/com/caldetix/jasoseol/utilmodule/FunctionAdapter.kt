/*
 * Wraps a Kotlin lambda as an RxJava Function by forwarding apply to it.
 */
package com.caldetix.jasoseol.utilmodule

import io.reactivex.rxjava3.functions.Function

internal class FunctionAdapter<T : Any, R : Any>(private val function: (T) -> R) : Function<T, R> {
    override fun apply(t: T): R = function(t)
}
