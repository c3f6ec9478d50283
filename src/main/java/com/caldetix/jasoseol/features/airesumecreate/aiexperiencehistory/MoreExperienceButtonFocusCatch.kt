package com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory

import com.caldetix.jasoseol.core.model.model.Spec
import kotlinx.coroutines.flow.FlowCollector

// Ends the loading state once the experience flow fails.
internal class MoreExperienceButtonFocusCatch(
    private val viewModel: AIExperienceHistoryViewModel
) {
    /**
     * The cause is neither rethrown nor emitted, so a failure only ends the loading state.
     */
    suspend operator fun invoke(collector: FlowCollector<List<Spec>>, cause: Throwable) {
        viewModel.setLoading(false)
    }
}
