package com.caldetix.jasoseol.features.recruitdetail

import io.reactivex.rxjava3.functions.Predicate
import nav.result.NavigationResult

internal object AvailabilityFilter : Predicate<NavigationResult> {
    /**
     * Accepts a result only when it reports success.
     */
    fun isAvailable(result: NavigationResult): Boolean = result.success

    override fun test(t: NavigationResult): Boolean = isAvailable(t)
}
