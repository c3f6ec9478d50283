/*
 * Regroups each received UserSpec's specs with the view model's filterExperiences and forwards the
 * result downstream, emitting once per incoming value and waiting for the downstream collector
 * before returning.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory

import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.core.model.model.UserSpec
import kotlinx.coroutines.flow.FlowCollector

class FilteredExperienceCollectorAlt(
    private val collector: FlowCollector<List<List<Spec>>>,
    private val model: AIExperienceHistoryViewModel,
) : FlowCollector<UserSpec> {
    override suspend fun emit(value: UserSpec) {
        val filteredSpecs: List<List<Spec>> = model.filterExperiences(value.specs)
        collector.emit(filteredSpecs)
    }
}
