/*
 * Passes only non-empty recommendation lists. emitRecommendedEmployments reads first(), so it
 * needs input that is not empty.
 */
package com.caldetix.jasoseol.features.searchrecruit

import com.caldetix.jasoseol.core.model.model.RecommendedEmploymentReceiver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

@JvmSynthetic
internal fun Flow<List<RecommendedEmploymentReceiver>>.filterNotEmpty(): Flow<List<RecommendedEmploymentReceiver>> {
    return filter { list: List<RecommendedEmploymentReceiver> -> list.isNotEmpty() }
}
