/*
 * Runs model.specs through model.baseCollect: each element's data is filtered by SpecFilterFlow,
 * and SpecsCollectErrorBlock is the second argument.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

internal class CollectSpecsBlock(
    private val model: AIExperienceHistoryViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
         model.baseCollect(
                        SpecFilterFlow(
                            model.specs
                                .map { it.data ?: emptyList() },
                            model,
                        ),
                        SpecsCollectErrorBlock(model),
                    )
    }
}
