package com.caldetix.jasoseol.core.model.model

/**
 * Points to its resume only through veltaRoId, not through an object reference.
 */
data class VeltaRoQnA(
    val id: Int,
    val veltaRoId: Int,
    val dutyGroupId: Int,
    val additionalInfo: String,
    val answer: String,
    val industry: String,
    val qnaId: Int,
    val question: String
)
