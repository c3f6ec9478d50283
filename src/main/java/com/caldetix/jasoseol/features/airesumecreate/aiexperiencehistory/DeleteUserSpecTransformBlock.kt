/*
 * Ignores the incoming spec list and forwards every element of model.specs to the stored
 * collector.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory

import com.caldetix.jasoseol.core.model.model.Spec
import com.caldetix.jasoseol.core.model.model.UserSpec

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// 트랜스폼
internal class DeleteUserSpecTransformBlock(
    private val collector: FlowCollector<UserSpec>,
    private val model: AIExperienceHistoryViewModel,
) : suspend (List<Spec>) -> Unit {
    override suspend fun invoke(res: List<Spec>) {
        // emitAll returns only once model.specs completes.
        collector.emitAll(model.specs)
    }
}
