/*
 * Emits one start and end pair in which both Dates are the Unix epoch, 0 milliseconds.
 */
package com.caldetix.jasoseol.features.companyinformation.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import java.time.Instant
import java.util.Date

suspend fun FlowCollector<Pair<Date, Date>>.emitEpochRange() {
    val epoch = Instant.EPOCH
    emit(Date(epoch.toEpochMilli()) to Date(epoch.toEpochMilli()))
}
