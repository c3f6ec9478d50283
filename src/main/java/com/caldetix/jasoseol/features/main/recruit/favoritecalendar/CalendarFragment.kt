/*
 * Connects the month pager to CalendarViewModel. A selected page goes to onPageSelected, and the
 * pager adapter is given showSchedules for day taps and viewModel.loadSchedules to fetch schedules
 * between two dates. Each refreshFlow emission redraws the pages. Lifecycle calls are forwarded,
 * so the view model clears CalendarInfo at creation and refreshes on resume when it was flagged.
 */
package com.caldetix.jasoseol.features.main.recruit.favoritecalendar

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.calendar.CalendarMonthAdapter
import app.databinding.CalendarPagerBinding
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.features.main.recruit.favoritecalendar.dialog.ScheduleDialogFragment
import javax.inject.Inject

/**
 * The favourite calendar page of the recruit tab: a month pager whose days list the user's
 * schedules; a day opens its schedules in ScheduleDialogFragment.
 */
class CalendarFragment(
    override val layoutId: Int = R.layout.fragment_favorite_calendar
) : BaseFragment<CalendarPagerBinding>() {

    @Inject
    lateinit var viewModel: CalendarViewModel

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        // Keeps the view model's page and yyyy.MM title in step with the pager, for swipes and
        // programmatic page changes alike.
        override fun onPageSelected(position: Int) = viewModel.onPageSelected(position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated creates the adapter, so the first pages bound see an emptied
        // CalendarInfo.
        viewModel.onCreate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pagerAdapter = CalendarMonthAdapter(::showSchedules, viewModel::loadSchedules)
        requiredBinding.apply {
            setVariable(BR.viewModel, viewModel)
            setVariable(BR.pagerAdapter, pagerAdapter)
            executePendingBindings()
            pager.registerOnPageChangeCallback(pageCallback)
        }
        repeatOnStarted {
            // notifyDataSetChanged redraws every month, since a refresh does not say which month
            // changed.
            viewModel.refreshFlow.collectFlow { pagerAdapter.notifyDataSetChanged() }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroyView() {
        // The callback object is a fragment field that outlives the view, so it is removed from
        // the old pager here and registered again in the next onViewCreated.
        requiredBinding.pager.unregisterOnPageChangeCallback(pageCallback)
        super.onDestroyView()
    }

    /** The dialog reports true when a schedule was added, changed or deleted from it. */
    private fun showSchedules(monthPosition: Int, dayPosition: Int) {
        ScheduleDialogFragment.newInstance(childFragmentManager, monthPosition, dayPosition)
            .observeNext { changed -> if (changed) viewModel.refresh() }
    }

    companion object {
        fun newInstance(): CalendarFragment = CalendarFragment()
    }
}
