/*
 * Returns false for every Throwable, so no error passes.
 */
package com.caldetix.jasoseol.features.channel

import io.reactivex.rxjava3.functions.Predicate

private object ThrowableRejectPredicate2 : Predicate<Throwable> {
    override fun test(it: Throwable): Boolean = false
}
