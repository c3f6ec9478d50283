/*
 * Each collect call re-collects the UserSpec source through a FilteredExperienceCollectorAlt, so
 * every collector gets freshly grouped spec lists and nothing is stored between collections.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory

import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.core.model.model.UserSpec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredExperienceFlowAlt(
    private val source: Flow<UserSpec>,
    private val model: AIExperienceHistoryViewModel,
) : Flow<List<List<Spec>>> {
    override suspend fun collect(collector: FlowCollector<List<List<Spec>>>) {
        source.collect(FilteredExperienceCollectorAlt(collector, model))
    }
}
