/*
 * Pages through a fixed range of months, building a CalendarDayAdapter for each page over that
 * month's day list. For each page it asks CalendarInfo whether schedules for the displayed span
 * must come from the server. When they must, onLoadSchedule receives the range that CalendarInfo
 * returned, while day taps go to onScheduleDateClick with this page's position.
 */
package app.calendar

import com.caldetix.jasoseol.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import com.caldetix.jasoseol.core.logger.ReportException
import com.caldetix.jasoseol.core.model.model.CalendarInfo
import com.caldetix.jasoseol.core.utils.letNotNull2
import java.util.Calendar
import java.util.Date

internal class CalendarMonthAdapter(
    private val onScheduleDateClick: (Int, Int) -> Unit,
    private val onLoadSchedule: (Date, Date) -> Unit
) : RecyclerView.Adapter<CalendarMonthAdapter.MonthViewHolder>() {

    /**
     * Holds only the adapter from the most recent bind; each bind replaces it.
     */
    private var dayAdapter: CalendarDayAdapter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_calendar_month, parent, false)
        return MonthViewHolder(view)
    }

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        val thisMonthCalendar = CalendarInfo.getCalendarMonthFromPosition(position)
        holder.bind(thisMonthCalendar, position)
    }

    override fun getItemCount(): Int {
        // A fixed count of 120 month pages; each position maps to a month through
        // CalendarInfo.getCalendarMonthFromPosition.
        return 120
    }

    inner class MonthViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        private val recyclerView = itemView.findViewById<RecyclerView>(R.id.row_calendar_month_day_rv)

        fun bind(thisMonthCalendar: Calendar, position: Int) {
            val dayListOfCalendar = CalendarInfo.getDayListOfCalendar(thisMonthCalendar)
            dayAdapter = CalendarDayAdapter(itemView.context, dayListOfCalendar, position, onScheduleDateClick)
            recyclerView.adapter = dayAdapter

            // The range runs from the first to the last entry of the day list, so the list must
            // not be empty. If letNotNull2 yields null, a ReportException is logged instead of
            // loading.
            CalendarInfo.get(
                startTime = dayListOfCalendar[0].time,
                endTime = dayListOfCalendar[dayListOfCalendar.size - 1].time
            ).let {
                if (it.getFromServer) {
                    letNotNull2(it.startTime, it.endTime) { startTime, endTime ->
                        loadSchedule(startTime, endTime)
                    } ?: Logger.report(ReportException("GetReturnValue == null"))
                }
            }
        }

        private fun loadSchedule(start: Date, end: Date) {
            onLoadSchedule.invoke(start, end)
        }
    }
}
