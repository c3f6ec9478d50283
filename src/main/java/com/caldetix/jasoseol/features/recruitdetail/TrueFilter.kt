/*
 * Rx predicate that tests a Boolean by its own value, so only true passes.
 */
package com.caldetix.jasoseol.features.recruitdetail

import io.reactivex.rxjava3.functions.Predicate

internal object TrueFilter : Predicate<Boolean> {
    fun isTrue(value: Boolean): Boolean = value

    override fun test(t: Boolean): Boolean = isTrue(t)
}
