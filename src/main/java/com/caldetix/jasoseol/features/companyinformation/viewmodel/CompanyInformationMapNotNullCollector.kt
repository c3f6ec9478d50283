/*
 * Forwards only the last element of each emitted list downstream, so [a, b, c] yields c. An empty
 * list emits nothing.
 */
package com.caldetix.jasoseol.features.companyinformation.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class CompanyInformationMapNotNullCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<List<T>> {
    override suspend fun emit(value: List<T>) {
        value.lastOrNull()?.let { downstream.emit(it) }
    }
}
