/*
 * Collects model.updateUserSpecFlow through baseCollect, and each spec becomes a repository
 * update.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.transformLatest

internal class UpdateSpecsFlowBlock(
    private val model: AIExperienceHistoryViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.baseCollect(
            model.updateUserSpecFlow
                .transformLatest(FlatMapLatestSpecBlock(model)),
            EmptyCollectBlock(),
        )
    }
}
