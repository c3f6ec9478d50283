/*
 * Turns one Resume into two data-bound row labels and handles its click. bind sets endTime first,
 * picking a pending text for an epoch end time, an always-open text for always-recruit postings,
 * or the formatted date. It then sets remainTime only when the deadline is set, not yet passed,
 * within the seven-day range and not always-recruit. A click passes the resume's id and title to
 * the resume screen.
 */
package com.caldetix.jasoseol.features.searchresume

import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.constant.RecruitType
import com.caldetix.jasoseol.core.model.model.Resume
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.utils.DateUtils
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import java.time.Instant
import java.util.Date
import resource.ResourceProvider
import javax.inject.Inject

class ResumeItemViewModel @Inject constructor(
    private val navigationProvider: NavigationController,
    private val resourceProvider: ResourceProvider
) : ObservableViewModel() {

    @get:Bindable
    var endTime : String by bindProperty("")

    @get:Bindable
    var remainTime : String by bindProperty("")

    /**
     * Both steps read only the given resume, and remainTime keeps its previous value when none of
     * its conditions hold.
     */
    fun bind( resume : Resume ) {
        setDeadlineText(resume)
        updateRemainTime(resume)
    }

    fun onResumeClicked(resume : Resume){
        navigateToResume(resume)
    }

    /**
     * The epoch check comes first, so an always-recruit resume with an epoch end time shows the
     * pending text.
     */
    private fun setDeadlineText(resume : Resume) {
        this.endTime = when {
            resume.endTime == Date.from(Instant.EPOCH) ->
                resourceProvider.getString(R.string.employment_pending_deadline)

            resume.recruitType == RecruitType.RECRUIT_ALWAYS.type ->
                resourceProvider.getString(R.string.employment_always_deadline)

            else ->
                DateUtils.formatEndTime(resume.endTime)
        }
    }

    private fun updateRemainTime(resume: Resume) {

        if (resume.endTime == Date.from(Instant.EPOCH))
            return

        val remainingMillis = resume.endTime.getRemainingMillis()

        if (remainingMillis < 0)
            return

        val daysRemaining = DisplayUtils.days(remainingMillis)

        // Days values 0 through 6 get a label, so a value of 6 shows one and a value of 7 does
        // not.
        if (daysRemaining in 0..6 && resume.recruitType != RecruitType.RECRUIT_ALWAYS.type) {
            this.remainTime = resourceProvider.getFormattedString(R.string.resume_remain_time, formatRemainTime(remainingMillis))
        }
    }

    /**
     * Picks the coarsest unit. A days value of 1 or more gives the days text. Otherwise an hours
     * value below 1 gives minutes, and anything else gives hours, so a days value of 0 with an
     * hours value of 3 gives the hours text with 3.
     */
    private fun formatRemainTime(diff: Long): String {
        return when {
            DisplayUtils.days(diff) >= 1 -> resourceProvider.getFormattedString(R.string.days_from_today, DisplayUtils.days(diff))
            DisplayUtils.hours(diff) < 1 -> resourceProvider.getFormattedString(R.string.minutes_from_now, DisplayUtils.minutes(diff))
            else -> resourceProvider.getFormattedString(R.string.hours_from_now, DisplayUtils.hours(diff))
        }
    }

    private fun Date.getRemainingMillis(): Long =
        if (this == Date.from(Instant.EPOCH)) 0L else this.time - Date().time

    private fun navigateToResume(resume : Resume){
        val targetUrl = NavigationTargets.Resume
        val bundle = bundleOf("resumeId" to resume.id, "resumeName" to resume.title)

        navigationProvider.navigateTo(
            navigationTarget = targetUrl,
            args = bundle
        ).subscribeMaybe {

        }
    }

}
