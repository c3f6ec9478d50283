/*
 * Turns one Spec into a repository update and forwards the update's results to the collector as a
 * Flow.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory

import com.caldetix.jasoseol.core.model.model.Spec

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.rx3.asFlow

internal class FlatMapLatestSpecBlock(
    private val model: AIExperienceHistoryViewModel,
) : suspend (FlowCollector<Unit>, Spec) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Unit>,
        spec: Spec,
    ) {
        // The request map carries four spec fields, and the Rx result is bridged to a Flow through
        // an Observable.
        val specFlow = model.userRepository
            .updateSpec(
                mapOf(
                    "content_id" to spec.contentId,
                    "content" to spec.content,
                    "category" to spec.category,
                    "number" to spec.number,
                ),
            ).toObservable()
            .asFlow()

        // UpdateSpecsFlowBlock uses this block with transformLatest, so a newer spec cancels this
        // emitAll.
        collector.emitAll(specFlow)
    }
}
