/*
 * Pairs a success flag with a schedule that may be absent.
 */
package com.caldetix.jasoseol.core.model.model

data class ScheduleReceiver(
    val ret: Boolean,
    val schedule: Schedule?
)
