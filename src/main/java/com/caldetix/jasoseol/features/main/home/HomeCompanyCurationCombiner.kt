/*
 * Builds HomeCompanyCurationItems from three CompanyCurations values: the first two non-null
 * curations of t1, the first entry of t2 (or null), and every non-null symbolUrl from t3.
 */
package com.caldetix.jasoseol.features.main.home

import com.caldetix.jasoseol.core.model.model.CompanyCuration
import com.caldetix.jasoseol.core.model.model.CompanyCurations
import com.caldetix.jasoseol.features.main.home.model.HomeCompanyCurationItems
import io.reactivex.rxjava3.functions.Function3

internal class HomeCompanyCurationCombiner<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2, t3: T3): R {
        // First two curations, padded with nulls when fewer are available
        val weeklyCurations = (t1 as CompanyCurations).companyCurations.filterNotNull().take(2) + listOf(null, null)
        return HomeCompanyCurationItems(
            weeklyCurations[0],
            weeklyCurations[1],
            (t2 as CompanyCurations).companyCurations.firstOrNull(),
            (t3 as CompanyCurations).companyCurations.map(CompanyCuration::symbolUrl).filterNotNull()
        ) as R
    }
}
