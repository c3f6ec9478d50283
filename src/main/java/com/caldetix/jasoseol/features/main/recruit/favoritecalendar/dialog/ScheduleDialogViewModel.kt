/*
 * Holds the pager state behind the schedule dialog. It picks the selected day from the month and
 * day positions, hands that day to the pager adapter, and tracks the current page. The fragment
 * can then refresh that page through updateCurrentPageCallback on each selection and on each
 * resume.
 */
package com.caldetix.jasoseol.features.main.recruit.favoritecalendar.dialog

import androidx.databinding.Bindable
import androidx.viewpager2.widget.ViewPager2
import com.caldetix.jasoseol.core.model.model.CalendarInfo
import com.caldetix.jasoseol.core.ui.base.BaseViewModel
import com.caldetix.jasoseol.features.main.recruit.favoritecalendar.dialog.adapter.ScheduleDialogPagerAdapter
import resource.ResourceProvider
import app.savedstate2.StateSaver
import java.util.Calendar

class ScheduleDialogViewModel constructor(
        bundleDelegator: StateSaver,
        val scheduleDialogPagerAdapter: ScheduleDialogPagerAdapter,
        val resourceProvider: ResourceProvider) : BaseViewModel(), StateSaver by bundleDelegator {
    /**
     * These keys match the ones the fragment writes into its arguments, and both default to 0.
     */
    private var monthPosition: Int by bundle("month_position", 0)
    private var dayPosition: Int by bundle("day_position", 0)
    /**
     * Set by the fragment. While it is null, page selections and resumes only update currentPage.
     */
    var updateCurrentPageCallback: ((Int) -> Unit)? = null

    val pageChangedListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPage = position
            updateCurrentPageCallback?.invoke(currentPage)
        }
    }

    // data binding id of dialogPage
    @get:Bindable
    var dialogPage: Int by bind(60)

    /**
     * Starts from the bound dialogPage value at construction and afterwards changes only when a
     * page is selected.
     */
    private var currentPage: Int = dialogPage

    /**
     * For example, monthPosition 2 is turned into a month by CalendarInfo, that month's day list
     * is built, and the entry at index dayPosition is returned. An index past the end of the list
     * fails.
     */
    private fun getDay(monthPosition: Int, dayPosition: Int): Calendar =
            with(CalendarInfo) {
                getDayListOfCalendar(
                        getCalendarMonthFromPosition(monthPosition)
                ).get(dayPosition)
            }

    override fun onCreate() {
        super.onCreate()
        scheduleDialogPagerAdapter.setCurrentCalendar(getDay(monthPosition, dayPosition))
    }

    override fun onResume() {
        super.onResume()
        // Asks again for a refresh of the page that is showing when the dialog returns to the
        // foreground.
        updateCurrentPageCallback?.invoke(currentPage)
    }
}
