/*
 * Fills one month page of the calendar grid with day cells, sized so the week rows share the
 * usable screen height. Each cell shows the date, a highlight for today, as many schedule rows as
 * fit, and a "+N" count for the rest. computeCellWidth runs once during construction for cellWidth
 * and again for every created cell. A day's schedules are read from CalendarInfo at bind time. A
 * tap reports the month position given by the owning adapter together with the day index.
 */
package app.calendar

import android.content.Context
import com.caldetix.jasoseol.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.android.getUsableScreenHeight
import com.caldetix.jasoseol.core.model.model.CalendarInfo
import java.util.Calendar

internal class CalendarDayAdapter(
    private val context: Context,
    private val dayList: List<Calendar>,
    private val calendarPosition: Int,
    private val onScheduleDateClick: (Int, Int) -> Unit
) : RecyclerView.Adapter<CalendarDayAdapter.DayViewHolder>() {

    /**
     * The cell height from computeCellWidth less 40dp; dividing it by cellGap gives how many
     * schedule rows fit. It is computed during construction, so it relies on dayList and context
     * already being set, which constructor properties are.
     */
    private val cellWidth: Float = computeCellWidth() - context.resources.getDimension(R.dimen.height_40dp)

    /**
     * Height of one schedule row, and the divisor that turns cellWidth into maxVisible.
     */
    private val cellGap: Float = context.resources.getDimension(R.dimen.height_14dp)

    inner class DayViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val rootView = view
        private val dayText = itemView.findViewById<TextView>(R.id.row_calendar_day_text)
        private val moreText = itemView.findViewById<TextView>(R.id.row_calendar_day_more)
        private val scheduleContainer = itemView.findViewById<LinearLayout>(R.id.schedule_container)

        fun bind(position: Int) {
            val calendar = dayList[position]
            dayText.text = calendar[Calendar.DATE].toString()

            val today = Calendar.getInstance()
            if (today[Calendar.YEAR] == calendar[Calendar.YEAR] && today[Calendar.DAY_OF_YEAR] == calendar[Calendar.DAY_OF_YEAR]) {
                rootView.background = ResourcesCompat.getDrawable(context.resources, R.drawable.background_today, null)
            }

            // Clears rows left by an earlier bind of this recycled holder before this day's
            // schedules are added.
            scheduleContainer.removeAllViews()
            val scheduleArray = CalendarInfo.getScheduleArray(calendar.time)
            // Number of schedule rows that fit into one day cell
            val maxVisible = (cellWidth / cellGap).toInt()

            // Counts every schedule, not only the shown ones. For example, maxVisible 3 with 5
            // schedules inflates 3 rows and leaves indeX at 5, so the label below reads "+2".
            var indeX = 0
            for (i in scheduleArray.indices) {
                if (indeX < maxVisible) {
                    val scheduleView = LayoutInflater.from(context).inflate(R.layout.row_calendar_schedule, null, false)
                    val dateStatusImage = scheduleView.findViewById<ImageView>(R.id.row_calendar_schedule_status_image)
                    val scheduleName = scheduleView.findViewById<TextView>(R.id.row_calendar_schedule_name)

                    // Status codes 0 to 3 each pick a marker drawable for this date; any other
                    // value leaves the image as inflated.
                    when (scheduleArray[i].getStatus(calendar.time)) {
                        0 -> {
                            dateStatusImage.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.background_before, null))
                        }
                        1 -> {
                            dateStatusImage.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.background_during, null))
                        }
                        2 -> {
                            dateStatusImage.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.background_today_status, null))
                        }
                        3 -> {
                            dateStatusImage.setImageDrawable(ResourcesCompat.getDrawable(context.resources, R.drawable.background_after, null))
                        }
                    }
                    scheduleName.text = scheduleArray[i].name
                    // -1 is MATCH_PARENT; each row is exactly cellGap high, so maxVisible rows fit
                    // in the space measured by cellWidth.
                    scheduleView.layoutParams = LinearLayout.LayoutParams(-1, cellGap.toInt())
                    scheduleContainer.addView(scheduleView)
                }
                indeX++
            }
            // The label is set only when some schedules were left out.
            if (indeX > maxVisible) {
                moreText.text = "+" + (indeX - maxVisible)
            }
            rootView.setOnClickListener { view ->
                onDayClick(position, view)
            }
        }

        private fun onDayClick(position: Int, view: View) {
            // Forwards the owning month's position and this day's index to the callback.
            if (position < dayList.size) {
                onScheduleDateClick(calendarPosition, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_calendar_month_date, parent, false)
        // Uses the full cell height from computeCellWidth, without the 40dp taken off for
        // cellWidth; the width matches the parent.
        val layoutParams = AbsListView.LayoutParams(-1, computeCellWidth().toInt())
        view.layoutParams = layoutParams
        return DayViewHolder(view)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return dayList.size
    }

    // Usable screen height minus the surrounding chrome, divided by the number of week rows
    private fun computeCellWidth(): Float {
        // Integer division of the day count by 7 gives the row count: 42 days give 6 rows and 35
        // give 5. The subtracted terms are the status bar, fixed dimensions and 44dp converted to
        // pixels.
        val activity = DisplayUtils.getActivity(context)
        return (activity.getUsableScreenHeight()
                - DisplayUtils.getStatusBarHeight(context)
                - context.resources.getDimension(R.dimen.height_370dp)
                - DisplayUtils.dpToPx(44)
                - context.resources.getDimension(R.dimen.height_20dp)
                - context.resources.getDimension(R.dimen.height_6dp)) / (dayList.size / 7)
    }
}
