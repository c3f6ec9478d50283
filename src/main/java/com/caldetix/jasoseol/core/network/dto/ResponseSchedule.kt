/*
 * Carries one schedule entry from a network response, with name, content and times as nullable
 * strings.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseSchedule(
    val id: Int,
    val name: String?,
    val startTime: String?,
    val endTime: String?,
    val content: String?,
    val mivaVioId: Int,
    val recruitType: Int,
    val scheduleType: Int,
    val isSameDate: Boolean
)
