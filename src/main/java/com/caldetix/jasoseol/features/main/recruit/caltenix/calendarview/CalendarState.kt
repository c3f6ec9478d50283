/*
 * Expanded, collapsed and mid-drag states for the calendar view.
 */
package com.caldetix.jasoseol.features.main.recruit.caltenix.calendarview

enum class CalendarState {
    EXPAND,
    COLLAPSE,
    DRAGGING
}
