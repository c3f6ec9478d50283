/*
 * Wraps a Boolean collector and forwards only true values, silently dropping every false one.
 */
package com.caldetix.jasoseol.features.recruitdetail

import kotlinx.coroutines.flow.FlowCollector

class ExistingInsightsFilterCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
