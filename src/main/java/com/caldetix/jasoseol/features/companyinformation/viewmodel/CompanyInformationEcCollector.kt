/*
 * Turns each emitted MivaVio list into the openedAt and endTime pair of its first element and
 * forwards that pair downstream. An empty list emits nothing.
 */
package com.caldetix.jasoseol.features.companyinformation.viewmodel

import com.caldetix.jasoseol.core.model.model.MivaVio
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

class CompanyInformationEcCollector(
    private val downstream: FlowCollector<Pair<Date, Date>>,
) : FlowCollector<List<MivaVio>> {
    override suspend fun emit(value: List<MivaVio>) {
        value.firstOrNull()?.let { downstream.emit(it.openedAt to it.endTime) }
    }
}
