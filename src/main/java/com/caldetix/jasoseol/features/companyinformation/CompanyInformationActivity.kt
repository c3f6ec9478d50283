/*
 * Hosts a company-information screen: a four-page view pager and a matching tab layout under a
 * collapsing app bar. Tab taps are logged and turned into pager moves. Selections made in code go
 * through the same listener, with a flag that skips the logging. The third page opens only when
 * the view model enables it, and first shows a bottom sheet when the view model reports missing
 * user information. View-model flows drive an alarm-setting dialog and a delayed finish, and the
 * tab listener is built once and removed in onDestroy.
 */
package com.caldetix.jasoseol.features.companyinformation

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.common.dialog.alarmsetting.AlarmSettingDialogFragment
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.ui.base.FragmentListStateAdapter
import com.caldetix.jasoseol.core.ui.base.HiltInjectedBaseActivity
import com.caldetix.jasoseol.features.companyinformation.fragment.analytics.CompanyInformationAnalyticsFragment
import com.caldetix.jasoseol.features.companyinformation.fragment.recruitlist.CompanyInformationRecruitsFragment
import com.caldetix.jasoseol.features.companyinformation.fragment.reviews.CompanyInformationReviewsFragment
import com.caldetix.jasoseol.features.companyinformation.fragment.summary.CompanyInformationSummaryFragment
import com.caldetix.jasoseol.features.companyinformation.viewmodel.CompanyInformationViewModel
import com.caldetix.jasoseol.features.companyinformation.viewmodel.collectCompanyInformation
import com.caldetix.jasoseol.features.companyinformation.viewmodel.collectNeedUserInformation
import com.caldetix.jasoseol.features.needuserinfo.NeedUserInfoBottomSheetDialogFragment
import com.caldetix.jasoseol.newer.utils.provider.AlarmManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CompanyInformationBinding3
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.tabs.PageSelectionListener

@AndroidEntryPoint(HiltInjectedBaseActivity::class)
class CompanyInformationActivity(override val layoutId: Int = R.layout.company_information) :
    Hilt_CompanyInformationActivity<CompanyInformationBinding3>() {

    @Inject
    lateinit var alarmManager: AlarmManager

    /**
     * Created lazily on first access and scoped to this activity.
     */
    private val viewModel: CompanyInformationViewModel by viewModels()
    /**
     * Null until setupTabListener runs and again after onDestroy, so the public tab methods below
     * do nothing outside that window.
     */
    private var tabListener: PageSelectionListener? = null

    /**
     * Page order is summary, recruits, analytics, reviews, and each page gets the activity's
     * intent extras. The hard-coded positions 2 and 3 elsewhere in this class depend on this
     * order.
     */
    private fun createPagerAdapter(): FragmentListStateAdapter = FragmentListStateAdapter(
        supportFragmentManager,
        lifecycle,
        listOf(
            { CompanyInformationSummaryFragment.newInstance(intent.extras) },
            { CompanyInformationRecruitsFragment.newInstance(intent.extras) },
            { CompanyInformationAnalyticsFragment.newInstance(intent.extras) },
            { CompanyInformationReviewsFragment.newInstance(intent.extras) },
        ),
    )

    /**
     * Maps a tab position to its label resource and logs it with a 1-based index, so a tap on
     * position 2 is logged with INDEX 3. Positions outside 0..3 log nothing.
     */
    private fun logTabTap(position: Int) = when (position) {
        0 -> viewModel.logEvent(
            EventNames.TAP,
            mapOf(
                EventParams.ELEMENT to "스크린 전환 탭 버튼",
                EventParams.CONTENT to getString(R.string.reaction),
                EventParams.INDEX to position + 1,
            ),
        )

        1 -> viewModel.logEvent(
            EventNames.TAP,
            mapOf(
                EventParams.ELEMENT to "스크린 전환 탭 버튼",
                EventParams.CONTENT to getString(R.string.recruitment_info),
                EventParams.INDEX to position + 1,
            ),
        )

        2 -> viewModel.logEvent(
            EventNames.TAP,
            mapOf(
                EventParams.ELEMENT to "스크린 전환 탭 버튼",
                EventParams.CONTENT to getString(R.string.github_analysis),
                EventParams.INDEX to position + 1,
            ),
        )

        3 -> viewModel.logEvent(
            EventNames.TAP,
            mapOf(
                EventParams.ELEMENT to "스크린 전환 탭 버튼",
                EventParams.CONTENT to getString(R.string.promotion_info),
                EventParams.INDEX to position + 1,
            ),
        )

        else -> Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setVariable(529, viewModel)
        binding.setVariable(4, this)
        binding.setVariable(6, createPagerAdapter())
        // Applies the bound values now rather than on the next frame, so the pager has its adapter
        // before the listeners below are attached.
        binding.executePendingBindings()
        observeViewModel()
        setupAppBarListener()
        setupTabListener()
    }

    private fun observeViewModel() {
        // Each collection runs in its own child coroutine, so one suspended collector does not
        // hold up the others.
        lifecycleScope.launch {
            launch { viewModel.collectCompanyInformation() }

            launch { viewModel.collectNeedUserInformation() }

            launch {
                // Collects only while the activity is at least STARTED. Each emission passes the
                // "interested_company" pair and a freshly built dialog to the alarm manager, and
                // the result is subscribed with an empty handler.
                viewModel.alarmFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collectFlow {
                    baseSubscribe(
                        alarmManager.checkAlarmSettingDialog(
                            "interested_company" to true,
                            AlarmSettingDialogFragment.newInstance(
                                supportFragmentManager,
                                getString(R.string.answer_to_who_registered_company),
                                getString(R.string.allow_notification_to_get_answer),
                            ),
                            this@CompanyInformationActivity,
                        ),
                    ) { }
                }
            }

            launch {
                viewModel.finishFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collectFlow {
                    // Each finish signal waits 300 ms before closing the activity.
                    delay(300)
                    finish()
                }
            }
        }
    }

    private fun setupAppBarListener() {
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
                val expandedPercentage = abs(offset).toFloat() / appBarLayout.totalScrollRange
                // Only the two end states change the title, so the text is left as it was during
                // partial scrolls.
                when (expandedPercentage) {
                    0f -> binding.emptyView.text = getString(R.string.company_information)
                    1f -> binding.emptyView.text = viewModel.companyName
                }
            },
        )
    }

    private fun setupTabListener() {
        // The guard keeps a single listener instance, which onDestroy later removes by identity.
        if (tabListener == null) {
            tabListener = object : PageSelectionListener {
                // Set just before a tab is selected in code, so the next onTabSelected skips
                // logging once and then clears the flag.
                private var ignoreSelect = false
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val position = tab?.position ?: return
                    if (ignoreSelect) {
                        ignoreSelect = false
                    } else {
                        logTabTap(position)
                    }

                    // If analytics is disabled, the pager stays on its current page.
                    if (position == 2) {
                        if (!viewModel.enableAnalyticsTab) return

                        if (viewModel.needUserInformation) {
                            baseSubscribe(
                                NeedUserInfoBottomSheetDialogFragment.newInstance(this@CompanyInformationActivity),
                            ) { hasUserInformationNow ->
                                viewModel.needUserInformation = !hasUserInformationNow
                                if (hasUserInformationNow) {
                                    binding.viewPager.currentItem = 2
                                } else {
                                    reselectCurrentTab()
                                }
                            }
                        } else {
                            binding.viewPager.currentItem = 2
                        }
                    } else {
                        binding.viewPager.currentItem = position
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}

                // Selects the tab for the given position in code. That call re-enters
                // onTabSelected, which then moves the pager, including the analytics gate for
                // position 2.
                override fun onPageSelected(position: Int) {
                    ignoreSelect = true
                    binding.tabLayout.getTabAt(position)?.select()
                }

                private fun reselectCurrentTab() {
                    ignoreSelect = true
                    binding.tabLayout.getTabAt(binding.viewPager.currentItem)?.select()
                }
            }
        }
        binding.tabLayout.addOnTabSelectedListener(tabListener!!)
    }

    /**
     * Applies the same gate as tab position 2. Once user information is present, onPageSelected(2)
     * selects the tab, and onTabSelected, now seeing needUserInformation false, moves the pager
     * without logging.
     */
    fun onAnalyticsTabClicked() {
        if (!viewModel.enableAnalyticsTab) return

        if (viewModel.needUserInformation) {
            baseSubscribe(
                NeedUserInfoBottomSheetDialogFragment.newInstance(this@CompanyInformationActivity),
            ) { hasUserInformationNow ->
                viewModel.needUserInformation = !hasUserInformationNow
                if (hasUserInformationNow) {
                    // If the bottom sheet reports no information, the tab and pager are left
                    // unchanged.
                    tabListener?.onPageSelected(2)
                }
            }
        } else {
            tabListener?.onPageSelected(2)
        }
    }

    fun selectReviewsTab() {
        // Selects the reviews tab without logging, and onTabSelected then moves the pager to page
        // 3.
        tabListener?.onPageSelected(3)
    }

    override fun onDestroy() {
        // Removes the listener before super.onDestroy, while the binding is still reachable, and
        // nulls the field so later public calls have no effect.
        tabListener?.let { listener ->
            binding.tabLayout.removeOnTabSelectedListener(listener)
        }
        tabListener = null
        super.onDestroy()
    }

    companion object
}
