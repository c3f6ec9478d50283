/*
 * Turns the model's loading flag on and emits nothing.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory

import com.caldetix.jasoseol.core.model.model.UserSpec

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteUserSpecStartBlock(
    private val model: AIExperienceHistoryViewModel,
) : suspend (FlowCollector<UserSpec>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<UserSpec>) {
        // The collector is unused and only fills the function shape.
        model.setLoading(true)
    }
}
