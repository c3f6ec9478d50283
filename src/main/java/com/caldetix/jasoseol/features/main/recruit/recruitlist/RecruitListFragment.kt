/*
 * Shows the recruit section as a pager of four child pages and supplies the Dagger injector those
 * child fragments use. The view model gets onCreate once per fragment instance. The view bindings
 * and pager adapter are rebuilt with each view and released in onDestroyView. Every resume logs a
 * screen view and an analytics event and pushes Path.RECRUIT on PathTracker. Back presses are
 * routed to openMainTab.
 */
package com.caldetix.jasoseol.features.main.recruit.recruitlist

import android.os.Bundle
import android.view.View
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.ui.base.BaseFragment
import com.caldetix.jasoseol.core.ui.base.FragmentListStateAdapter
import com.caldetix.jasoseol.core.utils.Path
import com.caldetix.jasoseol.core.utils.PathTracker
import com.caldetix.jasoseol.features.main.MainActivity
import com.caldetix.jasoseol.features.main.recruit.favoritecalendar.CalendarFragment
import com.caldetix.jasoseol.features.main.recruit.caltenix.CalteNixFragment
import com.caldetix.jasoseol.features.main.recruit.recruitlistfilter.RecruitListFilterFragment
import com.caldetix.jasoseol.features.main.recruit.recruitlisttotal.RecruitListTotalFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import app.databinding.RecruitListBinding3
import javax.inject.Inject

class RecruitListFragment(
    override val layoutId: Int = R.layout.recruit_list
) : BaseFragment<RecruitListBinding3>(), HasAndroidInjector {

    /**
     * Returned by androidInjector, so child fragments are injected through this fragment.
     */
    @Inject lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>
    @Inject lateinit var viewModel: RecruitListViewModel

    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector
    override fun getBackPressedAction(): (() -> Unit)? = backHandler

    override fun onResume() {
        super.onResume()
        sendScreenView(Screen.RECRUIT_LIST_MAIN_FRAGMENT)
        analyticsManager.airbridgeEvent("ab_view_recruit")
        PathTracker.push(Path.RECRUIT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyTopInset()

        requiredBinding.apply {
            setVariable(BR.viewModel, viewModel)
            setVariable(BR.pagerAdapter, createPagerAdapter())
            // Applies both variables at once instead of at the next frame, so the pager already
            // has its adapter when the view first draws.
            executePendingBindings()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onCreate()
    }

    override fun onDestroyView() {
        // Drops the pager's reference to an adapter built on this view's lifecycle, which ends
        // here.
        requiredBinding.pager.adapter = null
        super.onDestroyView()
    }

    private fun createPagerAdapter(): FragmentListStateAdapter {
        // Lambdas rather than fragment instances are passed so each page can be made when needed;
        // list order fixes positions 0 to 3: total, calendar, filter, favorite calendar.
        val fragmentList = listOf<() -> BaseFragment<*>>(
            { createTotalFragment() },
            { createCalendarFragment() },
            { createFilterFragment() },
            { createFavoriteCalendarFragment() }
        )

        // Pages are child fragments tied to the view lifecycle, so they follow view recreation
        // rather than the fragment's whole life.
        return FragmentListStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, fragmentList)
    }

    private fun createTotalFragment(): BaseFragment<*> {
        return RecruitListTotalFragment.create()
    }

    private fun createCalendarFragment(): BaseFragment<*> {
        return CalteNixFragment.create()
    }

    private fun createFilterFragment(): BaseFragment<*> {
        return RecruitListFilterFragment.Factory()
    }

    private fun createFavoriteCalendarFragment(): BaseFragment<*> {
        return CalendarFragment.newInstance()
    }

    private fun applyTopInset() {
        activity?.let { DisplayUtils.setTransparentStatusBar(it) }
        requiredBinding.appBar.apply {
            // With no context the top padding is 0; otherwise a status bar height of, say, 63 px
            // gives padding (0, 63, 0, 0), which also sets any side and bottom padding to zero.
            val topInset = this@RecruitListFragment.context?.let { DisplayUtils.getStatusBarHeight(it) } ?: 0
            this.setPadding(0, topInset, 0, 0)
        }
    }

    /**
     * Created once with the fragment, so getBackPressedAction always hands out this same lambda.
     */
    private val backHandler: () -> Unit = {
        openMainTab()
    }

    /**
     * Throws if the fragment is detached or its activity is not a MainActivity.
     */
    private fun openMainTab() {
        (requireActivity() as MainActivity).tickTime()
    }
}
