/*
 * Pairs two optional lists of ResponseSchedule, employments and schedules; either may be null.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseMySchedules (
    val employments: List<ResponseSchedule>?,
    val schedules: List<ResponseSchedule>?
)
