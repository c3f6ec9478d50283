/*
 * Hosts a ViewPager2 of recommended-employment sections together with its SectionRecruitViewModel.
 * bind attaches the view model and submits the section list, and the page-change callback
 * registered at construction reads that view model at each page change. On every selected page it
 * logs exposure for advertised employments. From the second selection on, it also updates the
 * selected tab and logs a swipe.
 */
package app.list.adapters

import android.view.ViewGroup
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.TabPagerBinding2
import app.main.viewmodels.SectionRecruitViewModel
import app.ui.listitem.BindableViewHolder
import com.caldetix.jasoseol.BR
import com.caldetix.jasoseol.CaldetixApplication
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.AnalyticsLogTypeNumber
import com.caldetix.jasoseol.core.model.model.SectionRecommendedEmployment

class SectionRecommendedPagerHolder private constructor(
    parent: ViewGroup,
    layout: Int,
) : BindableViewHolder<List<SectionRecommendedEmployment>, SectionRecruitViewModel>(parent, layout) {

    companion object Factory {
        fun create(
            parent: ViewGroup,
            layout: Int = 2131558683,
        ): SectionRecommendedPagerHolder {
            return SectionRecommendedPagerHolder(parent, layout)
        }
    }

    /**
     * Starts true so the first page selection the callback sees does not change the tab or log a
     * swipe; the callback then clears it.
     */
    var skipPageChange = true

    override fun bind(
        item: List<SectionRecommendedEmployment>,
        block: () -> SectionRecruitViewModel?,
    ) {
        super.bind(item, block)

        binding.setVariable(BR.viewModel, viewModel)

        // 즉시 변경된 사항을 적용
        binding.executePendingBindings()

        // Runs after executePendingBindings, so the view already holds this view model when the
        // employments arrive.
        viewModel?.submitEmployments(item)
    }

    /**
     * Runs once per holder. The binding must be a TabPagerBinding2, or the cast throws
     * ClassCastException.
     */
    init {
        (binding as TabPagerBinding2).viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                val viewPager = (binding as TabPagerBinding2).viewPager
                val view = viewPager[0]

                if (view is RecyclerView) {
                    // The position is taken modulo the data size, so with 3 sections page 7 reads
                    // index 1.
                    val data = viewModel?.adapter?.data?.get(position % (viewModel?.adapter?.data?.size ?:0)) as SectionRecommendedEmployment
                    // Exposure logging runs only when the holder at this position is a
                    // RecommendedRowHolder. A log is sent only when getOrNull returns a name for
                    // the index.
                    if (view.findViewHolderForAdapterPosition(position) is RecommendedRowHolder) {
                        // adIndex counts only employments with an advertise. The first four are logged
                        // with "0" to "3" as the name index, and later ones are skipped.
                        var adIndex = 0
                        data.recommendedEmployments
                            .filter {
                                it.advertise != null
                            }
                            .forEach {
                                if (adIndex < 4) {
                                    it.advertise?.let {
                                        val analyticsLogName =
                                            AnalyticsLogName.getOrNull(
                                                AnalyticsLogName.APP_MAIN_RECOMMEND,
                                                adIndex.toString(),
                                            )
                                        analyticsLogName?.let { analyticsLog ->
                                            CaldetixApplication.getInstance().analyticsManager.analyticsLogs(
                                                AnalyticsLogTypeNumber.AND_EXPOSURE,
                                                it.id,
                                                analyticsLog,
                                            )
                                        }
                                    }
                                }
                                adIndex++
                            }
                    }
                }

                // The exposure logging above runs before this check, so it also happens on the
                // skipped first selection.
                if (skipPageChange) {
                    skipPageChange = false
                    return
                }

                viewModel?.run {
                    setSelectedTabIndex(position)
                    logSwipe()
                }
            }
        })
    }

}
