/*
 * Emits one fallback start and end pair to the collector, with both dates set to the Unix epoch, 0
 * milliseconds.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.summary

import kotlinx.coroutines.flow.FlowCollector
import java.time.Instant
import java.util.Date

internal suspend fun FlowCollector<Pair<Date, Date>>.emitEcStartAndEndTimeFallback(cause: Throwable) {
    val epoch = Instant.EPOCH
    emit(
        Pair(
            Date(epoch.toEpochMilli()),
            Date(epoch.toEpochMilli())
        )
    )
}
