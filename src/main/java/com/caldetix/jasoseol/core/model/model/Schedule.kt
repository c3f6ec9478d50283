/*
 * Holds one calendar entry whose start and end times are kept as formatted strings and parsed to
 * dates on demand through DateUtils. getStatus classifies a given day against the entry: it checks
 * the same-date flag first, then the always-recruiting type, then the start day and finally the
 * end day. The secondary constructors build either a one-moment placeholder or an entry copied
 * from a MivaVio and tagged as employment.
 */
package com.caldetix.jasoseol.core.model.model

import com.caldetix.jasoseol.core.constant.RecruitType
import com.caldetix.jasoseol.core.utils.DateUtils
import java.io.Serializable
import java.util.Calendar
import java.util.Date

data class Schedule(
    var id: Int = -1,
    var name: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var content: String? = null,
    var mivaVioId: Int = 0,
    var recruitType: Int = 0,
    var scheduleType: Int = 0,
    var isSameDate: Boolean = false,
) : Serializable {
    val startTimeAsDate: Date?
        get() = startTime?.let { DateUtils.parseDateTime(it) }

    val endTimeAsDate: Date?
        get() = endTime?.let { DateUtils.parseDateTime(it) }

    /**
     * Returns -1 when no case matches. Unless isSameDate or the always type applies, both parsed
     * dates must be non-null, since they are forced with !!.
     */
    fun getStatus(date: Date): Int {
        return if (isSameDate) {
            SAME_DATE
        } else {
            if (recruitType == RecruitType.RECRUIT_ALWAYS.type) {
                ALWAYS
            }
            else if (CalendarInfo.getKey(date) == CalendarInfo.getKey(startTimeAsDate!!)) {
                START_DATE
            }
            else if (CalendarInfo.getKey(date) == CalendarInfo.getKey(endTimeAsDate!!)) {
                END_DATE
            }
            else {
                -1
            }
        }
    }

    // Starts at the beginning of the current day
    constructor() : this(
        DateUtils.formatDateTime(
            Calendar.getInstance().apply { CalendarInfo.setStartTimeOfDay(this) }.time
        )
    )

    /**
     * Uses the same string for start and end, so the entry covers a single moment.
     */
    constructor(strDate: String) : this(
        -1,
        "",
        strDate,
        strDate,
        "",
        0,
        0,
        0,
        false
    )

    constructor(mivaVio: MivaVio) : this(
        -1,
        mivaVio.name,
        mivaVio.startTime?.let { DateUtils.formatDateTime(it) },
        mivaVio.endTime?.let { DateUtils.formatDateTime(it) },
        null,
        mivaVio.id,
        mivaVio.recruitType,
        TYPE_EMPLOYMENT,
        false
    )

    companion object {
        const val TYPE_SCHEDULE = 0
        const val TYPE_EMPLOYMENT = 1

        const val START_DATE = 0
        const val END_DATE = 1
        const val SAME_DATE = 2
        const val ALWAYS = 3
    }
}
