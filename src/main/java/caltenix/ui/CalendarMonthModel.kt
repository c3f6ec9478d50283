/*
 * Builds the Sunday-first grid of days shown for one month: the last days of the previous month,
 * every day of the month, then the first days of the next month until the last week is full. The
 * DayData list is built once at construction and rebuilt only by updateEmployments, which also
 * attaches employments to matching dates. setCurrentMonth alone changes what the date helpers use,
 * but not the stored days. weekCount is refreshed on every rebuild.
 */
package caltenix.ui

import com.caldetix.jasoseol.core.model.model.DayData
import java.time.YearMonth
import java.util.Calendar

class CalendarMonthModel {
    /**
     * Must stay declared above days, because the days initializer writes weekCount through
     * buildCalendarDays and a later initializer would reset it to 0.
     */
    var weekCount = 0
        private set

    private var currentMonth: YearMonth = YearMonth.now()
    private val days = buildCalendarDays().map {
        DayData(calendar = it, currentMonth = currentMonth, employments = listOf())
    }.toMutableList()

    /**
     * DayOfWeek runs Monday=1 to Sunday=7, so % 7 counts the previous-month days before the 1st; a
     * month starting on Wednesday gives 3, and one starting on Sunday gives 0.
     */
    private fun getLeadingDayCount() = currentMonth
        .atDay(1)
        .dayOfWeek
        .value % 7

    /**
     * Pads the grid to whole weeks: with 3 leading days and 31 days, 34 % 7 = 6, so 1 next-month
     * day; a remainder of 0 adds none.
     */
    private fun getTrailingDayCount(): Int = ((
            getLeadingDayCount() + currentMonth
                .lengthOfMonth()
            ) % 7)
        .takeIf { it != 0 }
        ?.let { 7 - it } ?: 0

    private fun buildCalendarDays(): List<Calendar> {
        val days = mutableListOf<Calendar>()

        val previousMonth = currentMonth.minusMonths(1)
        val nextMonth = currentMonth.plusMonths(1)

        // 이전 달의 날짜 추가
        val prevLength = previousMonth.lengthOfMonth()
        for (i in 1..getLeadingDayCount()) {
            val calendar = Calendar.getInstance()
            // Calendar months are zero-based, hence the -1; a 30-day previous month with 3 leading
            // days yields the 28th, 29th and 30th in order.
            calendar.set(previousMonth.year, previousMonth.monthValue - 1, prevLength - (getLeadingDayCount() - i))
            days.add(calendar)
        }

        // 현재 달의 날짜 추가
        for (i in 1..currentMonth.lengthOfMonth()) {
            val calendar = Calendar.getInstance()
            calendar.set(currentMonth.year, currentMonth.monthValue - 1, i)
            days.add(calendar)
        }

        // 다음 달의 날짜 추가
        for (i in 1..getTrailingDayCount()) {
            val calendar = Calendar.getInstance()
            calendar.set(nextMonth.year, nextMonth.monthValue - 1, i)
            days.add(calendar)
        }

        // Leading days plus month length plus trailing days is always a multiple of 7, so every
        // chunk is a full week; 3 + 31 + 1 = 35 gives 5.
        weekCount = days.chunked(7).size

        return days.toList()
    }

    fun isSameDays(newList: List<DayData>): Boolean {
        return days == newList
    }

    fun getLastDisplayedDate(): Calendar {
        val nextMonth = currentMonth.plusMonths(1)
        return Calendar.getInstance().apply {
            // Matches the grid's last entry: day N of next month when N trailing days exist,
            // otherwise the current month's last day.
            if (getTrailingDayCount() != 0)
                set(nextMonth.year, nextMonth.monthValue - 1, getTrailingDayCount())
            else
                set(currentMonth.year, currentMonth.monthValue - 1, currentMonth.lengthOfMonth())
        }
    }

    fun getCurrentMonth(): YearMonth {
        return currentMonth
    }

    fun getFirstDisplayedDate(): Calendar {
        val previousMonth = currentMonth.minusMonths(1)
        return Calendar.getInstance().apply {
            // Matches the grid's first entry: a 30-day previous month with 3 leading days gives 30
            // - 3 + 1 = 28.
            if (getLeadingDayCount() != 0) {
                val prevLength = previousMonth.lengthOfMonth()
                set(
                    previousMonth.year, previousMonth.monthValue - 1,
                    prevLength - getLeadingDayCount() + 1
                )
            } else
                set(currentMonth.year, currentMonth.monthValue - 1, 1)
        }
    }

    fun getWeeks(): List<List<DayData>> {
        return days.chunked(7)
    }

    fun setCurrentMonth(month: YearMonth) {
        // Call updateEmployments afterwards so that getWeeks, isSameDays and weekCount follow the
        // new month.
        this.currentMonth = month
    }

    fun updateEmployments(employmentCompanies: List<DayData>) {
        // A fresh grid with empty employments, so dates absent from the input end up with none.
        val updatedMonth = buildCalendarDays().map {
            DayData(calendar = it, currentMonth = currentMonth, employments = listOf())
        }.toMutableList()
        // Matches by year, month and day-of-month, with the same month offset on both sides; items
        // outside the grid are dropped, and when items share a date the later one wins.
        employmentCompanies.forEach { item ->
            val year = item.calendar.get(Calendar.YEAR)
            val month = item.calendar.get(Calendar.MONTH) - 1
            val day = item.calendar.get(Calendar.DAY_OF_MONTH)
            updatedMonth.listIterator().run {
                while (hasNext()) {
                    val dateItem = next()
                    val dateYear = dateItem.calendar.get(Calendar.YEAR)
                    val dateMonth = dateItem.calendar.get(Calendar.MONTH) - 1
                    val dateDay = dateItem.calendar.get(Calendar.DAY_OF_MONTH)
                    if (year == dateYear && month == dateMonth && day == dateDay) {
                        set(dateItem.copy(employments = item.employments))
                    }
                }
            }
        }
        // Refilled in place, so the list instance stays the same.
        days.run {
            clear()
            addAll(updatedMonth)
        }
    }
}
