/*
 * Holds one question-and-answer entry linked to a resume by resumeId; only id and resumeId are
 * non-null, so callers must handle null in every other field, including the three Date timestamps.
 */
package com.caldetix.jasoseol.core.network.dto

import java.util.Date

data class ResponseQnA(
    val id: Int,
    val resumeId: Int,
    val number: Int?,
    val title: String?,
    val question: String?,
    val answer: String?,
    val isAutoSave: Boolean?,
    val korUpdatedAt: String?,
    val isCharacter: Boolean?,
    val includeSpace: Boolean?,
    val totalCount: Int?,
    val createdAt: Date?,
    val updatedAt: Date?,
    val subject: String?,
    val headVersionId: Int?,
    val tailVersionId: Int?,
    val removedAt: Date?,
    val countMode: Int?
    )
