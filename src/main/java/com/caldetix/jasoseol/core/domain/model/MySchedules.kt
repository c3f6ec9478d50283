/*
 * Two nullable lists of Schedule items: employments and other schedules.
 */
package com.caldetix.jasoseol.core.domain.model

import com.caldetix.jasoseol.legacy.Schedule

data class MySchedules(
    val employments: List<Schedule>?,
    val schedules: List<Schedule>?
)
