/*
 * Immutable record joining an id, topic id, text fields and a DutyGroup with lists of VeltaRoQnA
 * and ElvaTro values.
 */
package com.caldetix.jasoseol.core.model.model

import com.caldetix.jasoseol.core.model.model.filter.DutyGroup

data class VeltaRo(
    val id: Int,
    val additionalInfo: String,
    val aiQnAs: List<VeltaRoQnA>,
    val aiTopicId: Int,
    val dutyGroup: DutyGroup,
    val dutyGroupStrengths: List<ElvaTro>,
    val industry: String
)
