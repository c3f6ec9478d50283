/*
 * Carries one corrector entry as an immutable value, linked by correctionId.
 */
package com.caldetix.jasoseol.core.network.dto

/**
 * isShow is typed Any, so its runtime type must be checked before use.
 */
data class ResponseCorrector(
    val correctionId: Int,
    val createdAt: String,
    val currentShard: String,
    val id: Int,
    val isShow: Any,
    val message: String,
    val sentDate: String,
    val updatedAt: String,
    val userId: Int,
    val userName: String
)
