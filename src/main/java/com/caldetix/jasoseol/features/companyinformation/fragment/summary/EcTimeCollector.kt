/*
 * Casts each value to a list of MivaVio and emits the first element's openedAt and endTime as a
 * pair; an empty list emits nothing.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.summary

import com.caldetix.jasoseol.core.model.model.MivaVio
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector

class EcTimeCollector<T>(
    private val collector: FlowCollector<Pair<Date, Date>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as List<MivaVio>)
            .firstOrNull()
            ?.let { it.openedAt to it.endTime }
            ?.let { collector.emit(it) }
    }
}
