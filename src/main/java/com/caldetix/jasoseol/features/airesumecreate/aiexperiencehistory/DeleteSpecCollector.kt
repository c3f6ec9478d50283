/*
 * Turns each grouped spec list into repository deleteSpec and updateSpec calls joined through f.
 * It then has the view model collect the result with a DeleteSpecResultHandler that writes to the
 * downstream UserSpec collector.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory

import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.core.model.model.UserSpec
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx3.asFlow

class DeleteSpecCollector(
    private val collector: FlowCollector<UserSpec>,
    private val model: AIExperienceHistoryViewModel,
    private val target: List<Spec>
) : FlowCollector<List<List<Spec>>> {
    override suspend fun emit(value: List<List<Spec>>) {
        // Ids are gathered from every group, not only the target group, and a null id becomes 0.
        val selectedIds: List<Int> = value.map { specList -> specList.map { spec -> spec.id ?: 0 } }.flatten()
        // target must be non-empty, or target[0] throws.
        val remainingSpecs: List<List<Spec>> = value.filterIndexed { idx, _ -> idx != target[0].number }
        // The index passed is the group's position after removal: dropping group 1 of groups 0, 1,
        // 2 sends group 2 as index 1.
        val specMaps: List<Map<String, Any>> = remainingSpecs.mapIndexed { idx, specList ->
            specList.map { spec -> model.convertSpecToMap(idx, spec) }
        }.flatten()
        val updateSpecObs = model.userRepository.deleteSpec(selectedIds).f(model.userRepository.updateSpec(specMaps)).toObservable()
        model.collectWithHandler(updateSpecObs.asFlow(), DeleteSpecResultHandler(collector, model))
    }
}
