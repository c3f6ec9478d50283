/*
 * Pairs a boolean ret flag with an optional Schedule from the legacy package.
 */
package com.caldetix.jasoseol.core.domain.model

data class ScheduleReceiver(val ret: Boolean, val schedule: com.caldetix.jasoseol.legacy.Schedule?)
