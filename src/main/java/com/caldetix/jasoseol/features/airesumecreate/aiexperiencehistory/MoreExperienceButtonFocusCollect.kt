package com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory

import com.caldetix.jasoseol.core.model.model.Spec

// Appends a loaded experience to the current experiences and emits the result.
internal class MoreExperienceButtonFocusCollect(
    private val viewModel: AIExperienceHistoryViewModel
) {
    suspend operator fun invoke(list: List<Spec>) {
        // The current value is copied so the flow's own list is never changed; the new list
        // becomes one entry.
        viewModel.experiencesFlow.value.toMutableList().apply {
            add(list)
        }.also { viewModel.emitExperiences(it) }
    }

}
