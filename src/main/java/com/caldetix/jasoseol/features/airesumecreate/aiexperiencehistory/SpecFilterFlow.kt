/*
 * Cold Flow: nothing runs until collect is called.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory

import com.caldetix.jasoseol.core.model.model.Spec

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecFilterFlow(
    private val upstream: Flow<List<List<Spec>>>,
    private val model: AIExperienceHistoryViewModel
) :Flow<List<List<Spec>>> {
    override suspend fun collect(collector: FlowCollector<List<List<Spec>>>) {
        // Each upstream value is passed to model.filterExperiences before it reaches the caller's
        // collector.
        upstream.collect(SpecFilterCollector(collector,model))
    }
}
