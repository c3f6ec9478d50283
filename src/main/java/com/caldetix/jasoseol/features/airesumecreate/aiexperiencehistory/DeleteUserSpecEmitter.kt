/*
 * Passes a grouped spec list straight to the view model's emitExperiences when invoked, adding
 * nothing else.
 */
package com.caldetix.jasoseol.features.airesumecreate.aiexperiencehistory

import com.caldetix.jasoseol.core.model.model.Spec

class DeleteUserSpecEmitter(
    private val model: AIExperienceHistoryViewModel,
) {
    suspend operator fun invoke(list: List<List<Spec>>) {
        model.emitExperiences(list)
    }
}
