/*
 * Holds the state behind one calendar-date header. updateCalendar stores the chosen Calendar and
 * derives the bindable date label from it, using a date pattern plus a localized weekday name.
 * onAddScheduleClick opens the schedule detail screen in add-for-a-day mode for the stored date,
 * and invokes shouldRefresh(true) only when that screen reports success. getSchedules reads a
 * day's schedules from CalendarInfo. Until updateCalendar is first called, calendar holds the
 * current time and date stays empty.
 */
package app.schedule

import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.utils.DateUtils
import com.caldetix.jasoseol.core.constant.ScheduleMode
import com.caldetix.jasoseol.core.model.model.CalendarInfo
import com.caldetix.jasoseol.core.model.model.Schedule
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import resource.ResourceProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarDateViewModel(
    private val navigationProvider: NavigationController,
    private val resourceProvider: ResourceProvider,
    private val shouldRefresh: (Boolean) -> Unit
) : ObservableViewModel() {

    @get:Bindable
    var date by bindProperty("")

    /**
     * Starts at the current instant, so a click before updateCalendar adds a schedule for now.
     */
    private var _calendar: Calendar = Calendar.getInstance()

    val calendar get() = _calendar

    private fun getWeekdayName(date: Date): String {
        val calendar = Calendar.getInstance().apply { time = date }
        // A when used as an expression over an Int needs an else branch, and the seven named
        // constants cover every value DAY_OF_WEEK yields.
        return when (calendar[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> resourceProvider.getString(R.string.day_of_week_sunday)
            Calendar.MONDAY -> resourceProvider.getString(R.string.day_of_week_monday)
            Calendar.TUESDAY -> resourceProvider.getString(R.string.day_of_week_tuesday)
            Calendar.WEDNESDAY -> resourceProvider.getString(R.string.day_of_week_wednesday)
            Calendar.THURSDAY -> resourceProvider.getString(R.string.day_of_week_thursday)
            Calendar.FRIDAY -> resourceProvider.getString(R.string.day_of_week_friday)
            Calendar.SATURDAY -> resourceProvider.getString(R.string.day_of_week_saturday)
            else -> resourceProvider.getString(R.string.day_of_week_none)
        }
    }

    fun onAddScheduleClick() {
        navigationProvider.navigateTo(
                NavigationTargets.ScheduleDetail,
                bundleOf(
                    "mode" to ScheduleMode.ADD_SPECIFIC_DAY,
                    "date" to DateUtils.formatDateTime(calendar.time)
                ),
                requireResult = true
            ).subscribeSingle { if (it.success) shouldRefresh(true) }
    }

    /**
     * Built once per view model on first use; "yyyy.MM.dd" renders a four-digit year, two-digit
     * month and two-digit day separated by dots.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
    }

    fun getSchedules(date: Date?): List<Schedule> {
        // A null date yields an empty list without consulting CalendarInfo.
        return date?.let { CalendarInfo.getScheduleArray(it) } ?: listOf()
    }

    private fun formatDateText(calendar: Calendar): String {
        return resourceProvider.getFormattedString(
            R.string.schedule_calendar_date,
            dateFormat.format(calendar.time),
            getWeekdayName(calendar.time)
        )
    }

    fun updateCalendar(calendar: Calendar) {
        // The reference is kept, not copied, so later changes to the caller's Calendar alter
        // calendar but not the already-computed date text.
        _calendar = calendar
        date = formatDateText(calendar)
    }
}
