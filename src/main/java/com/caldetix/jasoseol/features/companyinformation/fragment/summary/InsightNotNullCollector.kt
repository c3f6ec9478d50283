/*
 * Casts each value to a list of CompanyInsight and forwards only its first element; an empty list
 * emits nothing.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.summary

import com.caldetix.jasoseol.core.model.model.CompanyInsight
import kotlinx.coroutines.flow.FlowCollector

class InsightNotNullCollector<T>(
    private val collector: FlowCollector<CompanyInsight>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as List<CompanyInsight>).firstOrNull()?.let { collector.emit(it) }
    }
}
