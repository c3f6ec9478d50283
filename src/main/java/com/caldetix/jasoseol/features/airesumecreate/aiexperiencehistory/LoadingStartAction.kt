/*
 * Sets the view model's loading flag to true when invoked, and the passed collector receives no
 * emission.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory

import com.caldetix.jasoseol.core.model.model.Spec
import kotlinx.coroutines.flow.FlowCollector

class LoadingStartAction(
    private val model: AIExperienceHistoryViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<List<Spec>>) {
        model.setLoading(true)
    }
}
