/*
 * Pairs a boolean result flag with a schedule that may be null.
 */
package com.caldetix.jasoseol.core.network.dto

data class ResponseScheduleReceiver(
    val ret: Boolean,
    val schedule: ResponseSchedule?
)
