/*
 * Collects the grouped spec source through a DeleteSpecCollector, so each emitted grouping starts
 * one repository round for the given target specs and reports UserSpec results to the caller's
 * collector.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory

import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.core.model.model.UserSpec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteSpecTransform(
    private val source: Flow<List<List<Spec>>>,
    private val model: AIExperienceHistoryViewModel,
    private val target: List<Spec>
) {
    suspend operator fun invoke(collector: FlowCollector<UserSpec>) {
        source.collect(DeleteSpecCollector(collector, model, target))
    }
}
