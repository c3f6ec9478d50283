/*
 * Exposes a Boolean flow that passes on only its source's true values by wrapping each downstream
 * collector in ExistingInsightsFilterCollector.
 */
package com.caldetix.jasoseol.features.recruitdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExistingInsightsFilterFlow(
    private val source: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call collects the source anew.
        source.collect(ExistingInsightsFilterCollector(collector))
    }
}
