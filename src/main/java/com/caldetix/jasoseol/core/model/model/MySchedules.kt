/*
 * Pairs employment schedules with other schedules, and either list may be null.
 */
package com.caldetix.jasoseol.core.model.model

data class MySchedules(
    val employments: List<Schedule>?,
    val schedules: List<Schedule>?
)
