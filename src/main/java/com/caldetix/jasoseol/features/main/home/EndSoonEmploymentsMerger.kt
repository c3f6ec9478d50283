/*
 * Joins two EndSoonEmployments into one, as a BiFunction whose generic types are cast at runtime.
 */
package com.caldetix.jasoseol.features.main.home

import com.caldetix.jasoseol.core.model.model.EndSoonEmployments
import io.reactivex.rxjava3.functions.BiFunction

internal class EndSoonEmploymentsMerger<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {

    /**
     * The copy keeps t's other fields and appends u's employments after t's, and a
     * non-EndSoonEmployments argument throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: T1, u: T2): R = with(u as EndSoonEmployments) {
        with(t as EndSoonEmployments) {
            copy(employments = employments + u.employments)
        } as R
    }
}
