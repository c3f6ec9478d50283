/*
 * Carries one correction record as an immutable value with no logic of its own.
 */
package com.caldetix.jasoseol.core.network.dto

/**
 * message and password are typed Any, so their runtime type must be checked before use.
 */
data class ResponseCorrection(
    val access: Boolean,
    val createdAt: String,
    val currentShard: String,
    val id: Int,
    val isProfessional: Boolean,
    val link: String,
    val message: Any,
    val password: Any,
    val resumeId: Int,
    val updatedAt: String
)
