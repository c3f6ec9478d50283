/*
 * Shows a company's recruit list and a list of competitor companies in two RecyclerView adapters,
 * fed by flows from CompanyInformationRecruitListViewModel. onViewCreated binds the view model, a
 * divider decoration and both adapters to the layout. It then attaches a scroll listener that asks
 * the view model for the next page, and starts collecting the flows. Each competitor list emission
 * is submitted to its adapter and logged as one exposure event per item. Switching on a recruit's
 * alarm toggle opens an alarm-setting dialog through AlarmManager, and each value that check emits
 * sends a notification analytics event.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.recruitlist

import javax.inject.Provider
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cards.CompanyCompetitorItem
import app.databinding.CompanyInformationBinding
import app.recruit.viewmodel.MivaVioItemViewModel
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.common.dialog.alarmsetting.AlarmSettingDialogFragment
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.constant.Screen
import com.caldetix.jasoseol.core.ui.base.HiltBaseFragment
import com.caldetix.jasoseol.features.companyinformation.fragment.recruitlist.adapter.CompanyInformationRecruitListAdapter
import com.caldetix.jasoseol.features.companyinformation.fragment.reviews.adapter.CompanyCompetitorListAdapter
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import recyclerview.DecorationFactory

@AndroidEntryPoint(HiltBaseFragment::class)
class CompanyInformationRecruitsFragment(
    @LayoutRes override val layoutId: Int = R.layout.company_information_recruit_list,
) : Hilt_CompanyInformationRecruitsFragment<CompanyInformationBinding>() {

    /**
     * The recruit adapter receives the provider itself rather than a single MivaVioItemViewModel
     * instance.
     */
    @Inject
    lateinit var recruitItemViewModelProvider: Provider<MivaVioItemViewModel>

    @Inject
    lateinit var competitorListViewModelProvider: Provider<CompanyCompetitorItem>

    @Inject
    lateinit var alarmManager: AlarmManager

    private val viewModel by viewModels<CompanyInformationRecruitListViewModel>()

    /**
     * Lazy because property initializers run at construction, before Hilt injects the lateinit
     * providers; first access happens in onViewCreated, after injection.
     */
    private val recruitAdapter by lazy {
        CompanyInformationRecruitListAdapter(
            recruitItemViewModelProvider,
            onCheckedAlarmSetting = ::onScheduleToggled
        )
    }

    private val competitorAdapter by lazy {
        CompanyCompetitorListAdapter(
            competitorListViewModelProvider,
        )
    }

    override fun onResume() {
        super.onResume()
        logScreenView(Screen.COMPANY_INFORMATION_RECRUIT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            setVariable(com.caldetix.jasoseol.BR.viewModel, viewModel)
            // Divider margin is 8 dp converted to pixels for the current display.
            setVariable(com.caldetix.jasoseol.BR.itemDecoration, DecorationFactory.createDividerWithIntMargin(DisplayUtils.dpToPx(8)))
            setVariable(com.caldetix.jasoseol.BR.recruitListAdapter, recruitAdapter)
            setVariable(com.caldetix.jasoseol.BR.competitorListAdapter, competitorAdapter)
            // Applies the bound variables immediately instead of waiting for the next frame.
            executePendingBindings()
        }
        attachScrollListener()
        collectFlows()
    }

    private fun collectFlows() {
        repeatOnResumed {
            // Each flow is collected in its own block, and each emission replaces the adapter's
            // whole list through submitList.
            collectFlow(viewModel.ecListFlow) { list ->
                recruitAdapter.submitList(list)
            }
        }

        repeatOnResumed {
            collectFlow(viewModel.competitorListFlow) { list ->
                competitorAdapter.submitList(list)
                // Runs on every emission, so the same competitors are logged again whenever the
                // flow emits again. INDEX is 1-based: the first card is logged as 1.
                list.forEachIndexed { index, it ->
                    val params = mapOf(
                        EventParams.ELEMENT to "\ucd94\ucc9c \uae30\uc5c5 \uce74\ub4dc",
                        EventParams.COMPANY_GROUP_ID to it.companyGroupId,
                        EventParams.COMPANY_NAME to it.name,
                        EventParams.INDEX to index + 1,
                    )
                    viewModel.logEvent(EventNames.EXPOSE, params)
                }
            }
        }
    }

    private fun onScheduleToggled(isChecked: Boolean) {
        // Only switching the alarm on opens the dialog; switching it off does nothing here.
        if (!isChecked) return
        val params = "schedule" to true
        val title = getString(R.string.alarm_modal_schedule_title)
        val description = getString(R.string.alarm_modal_schedule_description)
        val dialog = AlarmSettingDialogFragment.newInstance(
            childFragmentManager,
            title,
            description,
        )
        // onSystemNotificationSent runs for each value the alarm-check stream emits.
        baseSubscribe(
            alarmManager.checkAlarmSettingDialog(params, dialog, this),
            ::onSystemNotificationSent,
        )
    }

    private fun onSystemNotificationSent(unit: Unit) {
        viewModel.sendEvent(360, AnalyticsLogName.SYSTEM_NOTIFICATION_USER_EMPLOYMENT_FAVORITE)
    }


    private fun attachScrollListener() {
        binding.recruitList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Assumes recruitList uses a LinearLayoutManager; any other layout manager makes
                // this cast throw ClassCastException.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // A page is requested once the last visible position plus 50 exceeds the item
                // count. With 60 items, position 10 gives 60 and does not trigger, but 11 gives 61
                // and does. When the list has fewer than 50 items, every scroll state change
                // triggers, even an empty list where the position is -1. Several state changes can
                // each call requestNextPage for the same page.
                if (lastVisibleItem + 50 > recruitAdapter.itemCount) {
                    viewModel.requestNextPage()
                }
            }
        })
    }

    companion object {
        fun newInstance(bundle: Bundle?): CompanyInformationRecruitsFragment {
            val fragment = CompanyInformationRecruitsFragment()
            // The bundle is attached unchanged, including when it is null.
            fragment.arguments = bundle
            return fragment
        }
    }
}
