/*
 * Describes one calendar day in a displayed month together with its MivaVio employments. Equality
 * and hashing use only the month and the employments.
 */
package com.caldetix.jasoseol.core.model.model

import com.caldetix.jasoseol.core.utils.DateUtils
import java.time.YearMonth
import java.util.Calendar
import java.util.Objects

data class DayData(
    val calendar: Calendar,
    val currentMonth: YearMonth,
    val employments: List<MivaVio>
) {
    companion object {
        /**
         * Built once when the companion loads, so its calendar and month stay fixed at that
         * moment.
         */
        val EMPTY = DayData(
            calendar = Calendar.getInstance(),
            currentMonth = YearMonth.now(),
            employments = emptyList()
        )
    }

    // calendar 는 비교하지 않고 currentMonth 와 employments 만 비교한다.
    override fun equals(other: Any?): Boolean {
        // null 이거나 타입이 다르면 false
        if (other !is DayData) return false
        return currentMonth == other.currentMonth
                && employments == other.employments
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so equal instances share a hash even
        // when their calendars differ.
        return Objects.hash(currentMonth, employments)
    }

    /**
     * Recomputed on every read by comparing the toLocalDate() strings of calendar and of a fresh
     * Calendar for now.
     */
    val isToday: Boolean
        get() = with(DateUtils) { calendar.toLocalDate().toString() == Calendar.getInstance().toLocalDate().toString() }

}
