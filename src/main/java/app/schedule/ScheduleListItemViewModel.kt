/*
 * Backs one row of a schedule list. bind keeps the schedule and, using its status on the given
 * date, fills the bindable badge text, badge drawable, date text and name. onItemClick logs a tap
 * event, then routes by schedule type: type 1 opens the recruit screen for the schedule's
 * mivaVioId, and type 0 opens the detail screen in show mode and calls shouldRefresh(true) when
 * that screen reports success. bind must run before onItemClick, since an unbound row has a null
 * schedule and the click throws.
 */
package app.schedule

import android.graphics.drawable.Drawable
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.constant.ScheduleMode
import com.caldetix.jasoseol.core.model.model.Schedule
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import resource.ResourceProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ScheduleListItemViewModel(
    private val analyticsManager: AnalyticsManager,
    private val navigationProvider: NavigationController,
    private val resourceProvider: ResourceProvider,
    private val shouldRefresh: (Boolean) -> Unit,
) : ObservableViewModel() {
    /**
     * Null until bind; onItemClick routes on it.
     */
    private var schedule: Schedule? = null

    @get:Bindable
    var scheduleType by bindProperty("")

    @get:Bindable
    var scheduleTypeBackground: Drawable? by bindProperty(null)

    @get:Bindable
    var scheduleDate by bindProperty("")

    @get:Bindable
    var scheduleName by bindProperty("")

    fun bind(schedule: Schedule, date: Date) {
        this.schedule = schedule
        // Computed once and passed to both setters so the badge and the date text agree on the
        // same status.
        val scheduleStatus = schedule.getStatus(date)

        // Set before the status is validated, so a rejected status still leaves the name updated.
        scheduleName = schedule.name.orEmpty()
        setScheduleViewState(scheduleStatus)
        setScheduleDate(scheduleStatus, schedule)
    }


    private fun setScheduleViewState(scheduleStatus: Int) {
        // Only statuses 0 to 3 are accepted; any other value throws IllegalArgumentException and
        // stops bind before the date text is set.
        val (resId, drawableId) = when (scheduleStatus) {
            0 -> R.string.result_intermediate to R.drawable.shape_conner_rectangle_10dp_solid_purple1

            1 -> R.string.result_pass to R.drawable.shape_conner_rectangle_10dp_solid_red

            2 -> R.string.result_fail to R.drawable.shape_conner_rectangle_10dp_solid_gray

            3 -> R.string.result_waiting to R.drawable.shape_conner_rectangle_10dp_solid_purple

            else -> throw IllegalArgumentException("잘못된 타입이 들어왔습니다.")
        }

        scheduleType = resourceProvider.getString(resId)
        scheduleTypeBackground = resourceProvider.getDrawable(drawableId)
    }

    private fun setScheduleDate(scheduleStatus: Int, schedule: Schedule) {
        // Created on every call with the Korean locale; "MM/dd" gives month and day, and "MM/dd
        // HH:mm" adds a 24-hour time.
        val dayFormat = SimpleDateFormat("MM/dd", Locale.KOREA)
        val timeDayFormat = SimpleDateFormat("MM/dd HH:mm", Locale.KOREA)

        // Status 2 shows only the start; the others show a period
        if (scheduleStatus == 2) {
            // Type 0 shows the start as month/day only; any other type adds the time.
            scheduleDate = if (schedule.scheduleType == 0
            ) dayFormat.format(schedule.startTimeAsDate)
            else timeDayFormat.format(schedule.startTimeAsDate)
        } else {
            // Type 0 always shows a day-only start–end period for statuses 0, 1 and 3.
            scheduleDate = if (schedule.scheduleType == 0) {
                resourceProvider.getFormattedString(
                    R.string.schedule_period,
                    dayFormat.format(schedule.startTimeAsDate),
                    dayFormat.format(schedule.endTimeAsDate)
                )
            } else {
                // For other types, status 3 replaces the period with the waiting text, while
                // statuses 0 and 1 show start and end with times.
                if (scheduleStatus == 3) resourceProvider.getString(R.string.waiting_result)
                else resourceProvider.getFormattedString(
                    R.string.schedule_period,
                    timeDayFormat.format(schedule.startTimeAsDate),
                    timeDayFormat.format(schedule.endTimeAsDate)
                )
            }
        }
    }

    private fun logNoticeTap() {
        // Logged before routing, so a tap is recorded even when the type is rejected and the click
        // throws.
        analyticsManager.logEvent(EventNames.TAP, mapOf(EventParams.ELEMENT to "공고클릭"))
    }

    fun onItemClick() {
        logNoticeTap()
        // A null schedule makes the subject null, which falls to the else branch and throws
        // IllegalStateException.
        when (schedule?.scheduleType) {
            // run gives direct access to mivaVioId; the navigation result is ignored by the empty
            // subscriber.
            1 -> schedule?.run {
                navigationProvider.navigateTo(
                        NavigationTargets.Recruit,
                        bundleOf("mivaVioId" to mivaVioId)
                    ).subscribeSingle { }
            }
            0 -> {
                // The whole schedule object is passed in the bundle so the detail screen can show
                // it.
                navigationProvider.navigateTo(
                        NavigationTargets.ScheduleDetail,
                        bundleOf(
                            "mode" to ScheduleMode.SHOW, "schedule" to schedule
                        ),
                        requireResult = true
                    ).subscribeSingle {
                    // Only a successful result asks the owner to refresh; otherwise the list stays
                    // as is.
                    if (it.success) shouldRefresh(true)
                }
            }
            else -> error("This schedule type is not allowed")
        }
    }

    companion object {}
}
