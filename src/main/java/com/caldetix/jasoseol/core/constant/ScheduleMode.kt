/*
 * Three schedule modes: add for today, add for a chosen day, or show.
 */
package com.caldetix.jasoseol.core.constant

enum class ScheduleMode {
    ADD_TODAY,
    ADD_SPECIFIC_DAY,
    SHOW
}
