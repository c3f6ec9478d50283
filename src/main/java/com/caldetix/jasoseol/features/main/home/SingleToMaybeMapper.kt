/*
 * Converts a Single to a Maybe that emits the Single's value as success or forwards its error.
 */
package com.caldetix.jasoseol.features.main.home

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal object SingleToMaybeMapper : Function<Single<out Any>, Maybe<out Any>> {
    override fun apply(it: Single<out Any>): Maybe<out Any> = it.toMaybe()
}
