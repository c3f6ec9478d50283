/*
 * On failure, turns the model's loading flag off.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory

import com.caldetix.jasoseol.core.model.model.Spec

import kotlinx.coroutines.flow.FlowCollector

// 에러 처리
internal class DeleteUserSpecErrorBlock(
    private val model: AIExperienceHistoryViewModel,
) : suspend (FlowCollector<List<List<Spec>>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<List<Spec>>>, e: Throwable) {
        // The collector and throwable go unused, so this block neither emits nor rethrows
        // anything.
        model.setLoading(false)
    }
}
