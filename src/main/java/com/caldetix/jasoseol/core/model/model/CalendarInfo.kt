/*
 * Keeps an in-memory index of schedules by day, keyed by a yyMMdd string, for the span between
 * entireStartTime and entireEndTime, and builds week-aligned month grids for the calendar. clear
 * sets that span to six months either side of now. Each get call returns the part of a requested
 * range that lies outside the span and widens the span to cover it. appendSchedule files each
 * schedule under its start day and, for multi-day schedules, under its end day, and deletions
 * remove it from both. The MivaVio-driven add and delete calls do nothing until the first get
 * after clear.
 */
package com.caldetix.jasoseol.core.model.model

import com.caldetix.jasoseol.core.constant.RecruitType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object CalendarInfo {

    /**
     * getFromServer is true when startTime..endTime is a range that still has to be loaded.
     */
    class GetReturnValue(var getFromServer: Boolean, var startTime: Date?, var endTime: Date?)

    /**
     * Pager position that maps to the current month, so 61 is next month and 59 the previous one.
     */
    const val DEFAULT_POSITION = 60

    /**
     * Both bounds are exclusive, because every check against them uses after and before.
     */
    private var entireStartTime: Date? = null
    private var entireEndTime: Date? = null
    /**
     * A multi-day schedule can sit in two lists here, one under its start key and one under its
     * end key.
     */
    private var scheduleDictionary : HashMap<String, ArrayList<Schedule>> =
        HashMap<String, ArrayList<Schedule>>()
    private var isFirstLoad = true
    var isNeedRefresh = false

    /**
     * The default bounds are read at call time, so they follow the current loaded span. Both
     * schedule dates must be non-null, because of the !! below.
     */
    fun appendSchedule(
        schedule: Schedule,
        startTime: Date? = entireStartTime,
        endTime: Date? = entireEndTime
    ) {
        val firstDate = getKey(schedule.startTimeAsDate!!)
        val lastDate = getKey(schedule.endTimeAsDate!!)
        // The check is by day key, not by time, so a 09:00 to 18:00 schedule on one day counts as
        // the same date.
        schedule.isSameDate = firstDate == lastDate

        if (schedule.startTimeAsDate!!.after(startTime) && schedule.startTimeAsDate!!.before(endTime)) {
            if (scheduleDictionary[firstDate] == null) {
                scheduleDictionary[firstDate] = ArrayList<Schedule>()
            }
            scheduleDictionary[firstDate]!!.add(schedule)
        }

        // RECRUIT_ALWAYS schedules are listed only under their start day, never under their end
        // day.
        if (firstDate != lastDate) {
            if (schedule.endTimeAsDate!!.after(startTime) && schedule.endTimeAsDate!!.before(endTime)) {
                if (schedule.recruitType != RecruitType.RECRUIT_ALWAYS.type) {
                    if (scheduleDictionary[lastDate] == null) {
                        scheduleDictionary[lastDate] = ArrayList<Schedule>()
                    }
                    scheduleDictionary[lastDate]!!.add(schedule)
                }
            }
        }
    }

    /**
     * Removes only the first entry with this id under the date's key. A date outside the span, a
     * missing key or a missing id changes nothing.
     */
    private fun removeFromScheduleDictionary(date: Date, scheduleId: Int) {
        if (date.after(entireStartTime) && date.before(entireEndTime)) {
            val key = getKey(date)
            if (scheduleDictionary[key] != null) {
                var index = -1
                for (i in scheduleDictionary[key]!!.indices) {
                    if (scheduleId == scheduleDictionary[key]!![i].id) {
                        index = i
                        break
                    }
                }
                if (index != -1) {
                    scheduleDictionary[key]!!.removeAt(index)
                }
            }
        }
    }

    /**
     * The delete uses prevSchedule's dates to find the old entries, so it must run before the new
     * copy is added. If both copies share an id, adding first would let the delete remove the new
     * entry.
     */
    fun changeSchedule(prevSchedule: Schedule, schedule: Schedule) {
        deleteSchedule(prevSchedule)
        appendSchedule(schedule)
    }

    /**
     * For a same-day schedule both keys match, so the second call usually finds nothing left to
     * remove.
     */
    fun deleteSchedule(schedule: Schedule) {
        removeFromScheduleDictionary(schedule.startTimeAsDate!!, schedule.id)
        removeFromScheduleDictionary(schedule.endTimeAsDate!!, schedule.id)
    }

    fun deleteScheduleByEcId(id: Int) {
        if (!isFirstLoad) {
            deleteScheduleByMivaVioId(id)
            isNeedRefresh = true
        }
    }

    /**
     * Deletes only the first matching employment schedule. Returning at once also stops the loop
     * from going on over a list that deleteSchedule just changed, which would throw
     * ConcurrentModificationException.
     */
    fun deleteScheduleByMivaVioId(mivaVioId: Int) {
        for (scheduleList in scheduleDictionary.values) {
            for (schedule in scheduleList) {
                if (schedule.scheduleType == Schedule.TYPE_EMPLOYMENT && schedule.mivaVioId == mivaVioId) {
                    deleteSchedule(schedule)
                    return
                }
            }
        }
    }

    /**
     * Ignored while isFirstLoad is true. Otherwise the MivaVio is wrapped in a Schedule and filed
     * within the current span.
     */
    fun appendScheduleByMivaVio(mivaVio: MivaVio) {
        if (!isFirstLoad) {
            // An employment schedule for this company already exists, so adding it again would list it
            // twice.
            for (scheduleList in scheduleDictionary.values) {
                for (schedule in scheduleList) {
                    if (schedule.scheduleType == Schedule.TYPE_EMPLOYMENT && schedule.mivaVioId == mivaVio.id) {
                        return
                    }
                }
            }
            appendSchedule(
                Schedule(mivaVio)
            )
            isNeedRefresh = true
        }
    }

    fun clear() {
        isFirstLoad = true
        var calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -6)
        entireStartTime = calendar.time
        // A fresh instance is needed because the first calendar was already moved back six months.
        calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, 6)
        entireEndTime = calendar.time
        scheduleDictionary = HashMap()
    }

    // Widens the loaded range and returns the part that still has to be fetched.
    operator fun get(startTime: Date?, endTime: Date?): GetReturnValue {
        // Example: with months 1 to 12 loaded, a request for months 11 to 14 returns the end of
        // month 12 through month 14, and the loaded end becomes month 14.
        var full = false
        var retStartTime = startTime
        var retEndTime = endTime

        // The first call after clear ignores the request and returns the whole default span.
        if (isFirstLoad) {
            retStartTime = entireStartTime
            retEndTime = entireEndTime
            full = true
            isFirstLoad = false
        }

        // If clear never ran, the request itself becomes the loaded span.
        if (entireStartTime == null || entireEndTime == null) {
            full = true

            if (entireStartTime == null) {
                entireStartTime = retStartTime
            }

            if (entireEndTime == null) {
                entireEndTime = retEndTime
            }
        }

        if (entireEndTime!!.before(retEndTime)) {
            full = true
            val newStart: Date? = entireEndTime
            retStartTime = newStart
            entireEndTime = retEndTime

        }
        // When the request starts earlier, only the gap before the old start is returned, and the
        // loaded start moves back.
        if (entireStartTime!!.after(retStartTime)) {
            full = true
            retEndTime = entireStartTime
            entireStartTime = retStartTime
        }

        // full stays false when the request lies inside the span, so there is nothing to fetch.
        return GetReturnValue(full, retStartTime, retEndTime)
    }


    /**
     * Keeps today's day of month. Calendar.add clamps it, so the 31st becomes the 30th in a 30-day
     * month.
     */
    fun getCalendarMonthFromPosition(position: Int): Calendar {
        val result = Calendar.getInstance()

        result.add(Calendar.MONTH, position - DEFAULT_POSITION)

        return result
    }

    /**
     * DAY_OF_WEEK counts Sunday as 1, so a month starting on a Wednesday (4) moves back 3 days to
     * the Sunday.
     */
    fun getFirstOfCalendar(calendar: Calendar): Calendar {
        val result = calendar.clone() as Calendar

        result[Calendar.DAY_OF_MONTH] = 1
        result.add(Calendar.DAY_OF_YEAR, -result[Calendar.DAY_OF_WEEK] + 1)
        setStartTimeOfDay(result)

        return result
    }

    /**
     * The grid ends on a Saturday (7), so a month ending on a Thursday (5) moves forward 2 days.
     */
    fun getLastOfCalendar(calendar: Calendar): Calendar {
        val result = calendar.clone() as Calendar

        result[Calendar.DAY_OF_MONTH] = result.getActualMaximum(Calendar.DAY_OF_MONTH)
        result.add(Calendar.DAY_OF_YEAR, 7 - result[Calendar.DAY_OF_WEEK])
        setEndTimeOfDay(result)

        return result
    }

    /**
     * Changes the given calendar in place.
     */
    fun setStartTimeOfDay(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
    }

    private fun setEndTimeOfDay(calendar: Calendar) {
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
    }

    /**
     * Returns the stored list itself when one exists, otherwise a new empty list.
     */
    fun getScheduleArray(date: Date): List<Schedule> {
        val key = getKey(date)

        return scheduleDictionary[key] ?: ArrayList()
    }

    /**
     * lastDate is at 23:59:59.999 and the days step from midnight, so the last Saturday is
     * included and the count is a multiple of 7.
     */
    fun getDayListOfCalendar(calendar: Calendar): ArrayList<Calendar> {
        val firstDate = getFirstOfCalendar(calendar)
        val lastDate = getLastOfCalendar(calendar)

        val result = ArrayList<Calendar>()

        while (firstDate.before(lastDate)) {
            result.add(firstDate.clone() as Calendar)
            firstDate.add(Calendar.DAY_OF_MONTH, 1)
        }

        return result
    }

    /**
     * With a two-digit year, dates exactly 100 years apart get the same key.
     */
    fun getKey(date: Date): String {
        return SimpleDateFormat("yyMMdd", Locale.getDefault()).format(date)
    }
}
