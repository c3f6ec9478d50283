/*
 * Wraps a downstream collector so that each incoming list of spec lists is passed to
 * model.filterExperiences before it is emitted.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory

import com.caldetix.jasoseol.core.model.model.Spec

import kotlinx.coroutines.flow.FlowCollector

internal class SpecFilterCollector(
    private val collector: FlowCollector<List<List<Spec>>>,
    private val model: AIExperienceHistoryViewModel,
) : FlowCollector<List<List<Spec>>>{
    override suspend fun emit(value: List<List<Spec>>) {
        val spec = model.filterExperiences(value)
        collector.emit(spec)
    }
}
