/*
 * Backs one resume list row with bindable category, deadline and remaining-time text, recomputed
 * from a Resume on each bind call. bind must run first, since it stores the callbacks that report
 * category changes and edits back to the list. A row tap opens the resume screen; a category tap
 * opens a picker whose choice goes to ResumeService, and the response refreshes the label and
 * reaches the category callback.
 */
package com.caldetix.jasoseol.features.main.resumelist

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import api.ResumeService
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.constant.RecruitType
import com.caldetix.jasoseol.core.constant.ResumeCategory
import com.caldetix.jasoseol.core.model.model.Resume
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.utils.DateUtils
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import resource.ResourceProvider
import java.time.Instant
import java.util.Date

class ResumeItemViewModel(
    private val resourceProvider: ResourceProvider,
    private val analyticsManager: AnalyticsManager,
    private val navigationProvider: NavigationController,
    private val resumeRepository: ResumeService,
    ) : ObservableViewModel() {

    /**
     * Deadline label: a stub when there is no end time, a fixed label for always-recruiting,
     * otherwise the formatted date.
     */
    @get:Bindable
    var endTime: String by bindProperty("")

    /**
     * Empty unless the deadline is still ahead and within the 0..6 day window; see
     * updateRemainTimeText.
     */
    @get:Bindable
    var remainTime: String by bindProperty("")

    @get:Bindable
    var category: String by bindProperty(ResumeCategory.RESUME_CREATING.categoryName)

    /**
     * Receives the resume id and its new display category; null until bind runs, so earlier
     * updates reach no one.
     */
    private var categoryUpdateListener: ((Int, Int) -> Unit)? = null
    private var modifiedResumeListener: (() -> Unit)? = null

    fun onResumeClick(resume: Resume) {
        // requireResult asks for the screen's result; failed results are filtered out, so the edit
        // callback only fires on success.
        navigationProvider.navigateTo(
            NavigationTargets.Resume,
            bundleOf("resumeId" to resume.id, "resumeName" to resume.title),
            requireResult = true
        )
            .filter { it.success }
            .subscribeOnSuccess { result ->
                // The resume screen reports whether the resume was changed
                if (result.intent.getBooleanExtra("modified", false)) {
                    modifiedResumeListener?.invoke()
                }
            }
    }

    /**
     * Offers every ResumeCategory name in enum order, so a dialog index maps back to a name.
     */
    fun onCategoryClick(v: View, resume: Resume) {
        val categoryList = ResumeCategory.values().map { it.categoryName }
        showCategoryDialog(v, categoryList, resume)
    }

    fun bind(
        item: Resume,
        categoryUpdateListener: (Int, Int) -> Unit,
        modifiedResumeListener: () -> Unit
    ) {
        this.categoryUpdateListener = categoryUpdateListener
        this.modifiedResumeListener = modifiedResumeListener

        updateCategory(item)
        updateEndTimeText(item)
        updateRemainTimeText(item)
    }

    private fun updateCategory(resume: Resume) {
        // Unknown or missing displayCategory values fall back to the creating category.
        category = ResumeCategory.values()
            .firstOrNull { it.categoryValue == resume.displayCategory }?.categoryName
            ?: ResumeCategory.RESUME_CREATING.categoryName
    }

    private fun updateEndTimeText(resume: Resume) {
        endTime = when {
            // The epoch check comes first, so an always-recruiting resume without an end time
            // still shows the no-end-time stub.
            resume.endTime == Date.from(Instant.EPOCH) -> resourceProvider.getString(R.string.no_end_time_stub)
            resume.recruitType == RecruitType.RECRUIT_ALWAYS.type -> resourceProvider.getString(R.string.record_always)
            else -> DateUtils.formatEndTime(resume.endTime)
        }
    }

    private fun updateRemainTimeText(resume: Resume) {
        // remainTime is cleared for no end time, past deadlines, seven or
        // more days, or always-recruiting.
        remainTime = ""
        if (resume.endTime == Date.from(Instant.EPOCH)) return

        val diff = resume.endTime.millisUntil()
        if (diff < 0) return

        val days = DisplayUtils.days(diff)
        // A days value of 7 or more clears the text, as does always-recruiting even inside the
        // window.
        if (days !in 0..6 || resume.recruitType == RecruitType.RECRUIT_ALWAYS.type) return

        remainTime = resourceProvider.getFormattedString(R.string.last_update_stub, formatRemainTime(diff))
    }

    /**
     * Picks the largest fitting unit: days when days is at least 1, minutes when under an hour,
     * hours otherwise; e.g. days 0 and hours 3 gives the hour form.
     */
    private fun formatRemainTime(diff: Long): String = when {
        DisplayUtils.days(diff) >= 1 -> resourceProvider.getFormattedString(R.string.remainDay, DisplayUtils.days(diff))
        DisplayUtils.hours(diff) < 1 -> resourceProvider.getFormattedString(R.string.remainMinute, DisplayUtils.minutes(diff))
        else -> resourceProvider.getFormattedString(R.string.remainHour, DisplayUtils.hours(diff))
    }

    // An epoch date stands for "no end time"
    private fun Date.millisUntil(): Long =
        if (this == Date.from(Instant.EPOCH)) 0 else this.time - Date().time

    private fun showCategoryDialog(view: View, categoryList: List<String>, resume: Resume) {
        AlertDialog.Builder(view.context)
            .setItems(categoryList.toTypedArray()) { _, index ->
                val selectedCategory = categoryList[index]
                if (category != selectedCategory) {
                    analyticsManager.logEvent(
                        EventNames.TAP,
                        mapOf(
                            EventParams.SECTION to "자기소개서 목록",
                            EventParams.ELEMENT to "상태 변경 버튼"
                        )
                    )
                }
                // Runs even when the same category is picked; only the analytics event depends on
                // a change.
                updateResumeCategory(resume.id, resume.title, selectedCategory, resume)
            }
            .show()
    }

    private fun updateResumeCategory(resumeId: Int, title: String, categoryName: String, item: Resume) {
        // first() finds a match here because the name came from the same ResumeCategory list.
        val categoryValue = ResumeCategory.values().first { it.categoryName == categoryName }.categoryValue

        resumeRepository.updateResume(resumeId, title, categoryValue)
            .subscribeSingle { resume ->
                item.displayCategory = resume.category
                updateCategory(resume)
                categoryUpdateListener?.invoke(resumeId, resume.displayCategory)
            }
    }
}
