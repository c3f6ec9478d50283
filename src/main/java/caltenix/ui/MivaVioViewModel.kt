/*
 * Backs one posting row shown for a given calendar day, exposing bindable text and drawables. bind
 * stores the posting and fills every field from it, so it must run before the click handlers,
 * which read the stored posting. onFavoriteClick flips favoriteFlow at once and sends an add or
 * remove request. The request's success callback then updates the posting's own flag and the
 * shared CalendarInfo schedules, and shows a toast. Opening the posting's screen waits for a
 * result and copies its favorite flag back into the posting and the flow.
 */
package caltenix.ui

import android.graphics.drawable.Drawable
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import api.UserService
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.android.DisplayUtils
import com.caldetix.jasoseol.core.model.model.CalendarInfo
import com.caldetix.jasoseol.core.model.model.MivaVio
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.core.utils.DateUtils
import com.caldetix.jasoseol.features.main.recruit.caltenix.RecruitType
import com.caldetix.jasoseol.newer.utils.provider.ToastPresenter
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import nav.result.NavigationResult
import resource.ResourceProvider
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.util.Date
import java.util.Locale

class MivaVioViewModel(
    private val analyticsManager: AnalyticsManager,
    private val userRepository: UserService,
    private val toastProvider: ToastPresenter,
    private val resourceProvider: ResourceProvider,
    private val navigationProvider: NavigationController,
    private val onClickFavorite: () -> Unit
) : ObservableViewModel() {

    @get:Bindable
    var companyName: String by bindProperty("")

    @get:Bindable
    var fields: String by bindProperty("")

    @get:Bindable
    var endTime: String by bindProperty("")

    @get:Bindable
    var remainTime: String by bindProperty("")

    @get:Bindable
    var status: String by bindProperty("")

    @get:Bindable
    var statusBackground: Drawable? by bindProperty(null)

    @get:Bindable
    var jasoseolPickBadgeVisibility: Boolean by bindProperty(false)

    /**
     * getFavoriteFlow hands out this mutable flow itself, so collectors see local toggles and
     * values written back from the posting screen.
     */
    private var favoriteFlow = MutableStateFlow(false)
    /**
     * Assigned only by bind; while it is null, the favorite requests return before calling the
     * service.
     */
    private var company: MivaVio? = null

    private fun logTapEvent() {
        analyticsManager.logEvent(
            EventNames.TAP,
            mapOf(EventParams.ELEMENT to "공고클릭")
        )
    }

    fun onCompanyClick() {
        logTapEvent()

        navigationProvider.navigateTo(
            navigationTarget = NavigationTargets.Recruit,
            args = bundleOf(
                "mivaVioId" to company?.id
            ),
            requireResult = true
        ).subscribeMaybe { result: NavigationResult ->
            if (result.success) {
                // A missing extra reads as false; CalendarInfo is not updated on this path.
                val isFavorite = result.intent.getBooleanExtra("favorite", false)
                company?.favorite = isFavorite
                favoriteFlow.update {
                    isFavorite
                }
            }
        }
    }

    fun getFavoriteFlow(): MutableStateFlow<Boolean> {
        return favoriteFlow
    }

    fun onFavoriteClick() {
        // Branches on the state before the flip below; onClickFavorite runs only when adding.
        if (favoriteFlow.value) {
            deleteFavorite()
        } else {
            addFavorite()
            onClickFavorite()
        }
        // Flips before the request finishes; the posting's own favorite flag changes only in the
        // success callbacks.
        favoriteFlow.update { favoriteFlow.value.not() }
        CalendarInfo.isNeedRefresh = true
    }

    private fun addFavorite() {
        userRepository.addEmploymentCompanies(mapOf("employment_company_id" to (company?.id ?: return)))
            .subscribeCompletion(::onAddSuccess)
    }

    private fun deleteFavorite() {
        userRepository.removeEmploymentCompanies(mapOf("employment_company_id" to (company?.id ?: return)))
            .subscribeCompletion(::onDeleteSuccess)
    }

    private fun onAddSuccess() {
        // Also adds the posting's schedule to CalendarInfo, the counterpart of
        // deleteScheduleByEcId in onDeleteSuccess.
        company?.favorite = true
        company?.let {
            CalendarInfo.appendScheduleByMivaVio(it)
        }
        toastProvider.showMessage(R.string.favorite_add_success)
    }

    private fun onDeleteSuccess() {
        company?.favorite = false
        company?.let {
            CalendarInfo.deleteScheduleByEcId(it.id)
        }
        toastProvider.showMessage(R.string.favorite_delete_success)
    }

    private fun updateEndTime() {
        val company = this.company ?: return
        val message = when {
            // An end time equal to the epoch marks an unknown deadline and is checked before the
            // always-recruiting case.
            company.endTime == Date.from(Instant.EPOCH) -> resourceProvider.getString(
                R.string.unknown_end_time
            )

            company.recruitType == RecruitType.ALWAYS.ordinal -> resourceProvider.getString(
                R.string.employment_company_end_time_always
            )

            else -> {
                // Formats year, month, day, hour and minute with a leading tilde in the device
                // locale; a null end time gives an empty string.
                val format = SimpleDateFormat(
                    "~yyyy년 MM월 dd일 HH시 mm분",
                    Locale.getDefault()
                )
                company.endTime?.let { format.format(it) } ?: ""
            }
        }
        endTime = message
    }

    private fun updateRemainTime() {
        val company = this.company ?: return
        val endDate = company.endTime
        // Unknown deadlines return early and leave remainTime as it was.
        if (endDate == Date.from(Instant.EPOCH)) return
        val difTime = remainingMillis(endDate)
        // A deadline already passed gives no day count and so an empty message.
        val dDayDate = if (difTime >= 0L) {
            DisplayUtils.days(
                difTime
            )
        } else null

        // Shown only when DisplayUtils.days gives 0 to 6, and never for always-recruiting
        // postings.
        val message = if (dDayDate != null && dDayDate in 0..6 &&
            company.recruitType != RecruitType.ALWAYS.ordinal
        ) {
            resourceProvider.getFormattedString(
                R.string.employment_company_remain_time,
                formatDday(difTime)
            )
        } else ""
        remainTime = message
    }

    private fun formatDday(diff: Long): String {
        // Picks the largest unit that reaches 1 (days, then hours, then minutes), so less than an
        // hour left is shown in minutes.
        return if (DisplayUtils.days(diff) >= 1) {
            resourceProvider.getFormattedString(
                R.string.dday, DisplayUtils.days(diff)
            )
        } else if (DisplayUtils.hours(diff) >= 1) {
            resourceProvider.getFormattedString(
                R.string.dhours, DisplayUtils.hours(diff)
            )
        } else {
            resourceProvider.getFormattedString(
                R.string.dminutes, DisplayUtils.minutes(diff)
            )
        }
    }

    private fun updateFields() {
        company?.let {
            val fields = mutableListOf<String>()

            // Employments without a field are skipped; fields A and B become "A,B", and no fields
            // give an empty string.
            it.employments.forEach { employment ->
                employment.field?.let { field ->
                    fields.add(field)
                }
            }
            this.fields = fields.joinToString(separator = ",")
        }
    }

    /**
     * Dates are compared as ISO yyyy-MM-dd strings. The checks run in order, so a same-day posting
     * gets SAME. Any day that is neither start nor end throws IllegalStateException, unless the
     * posting is always-recruiting or its start equals its end.
     */
    private fun recruitTypeOf(date: LocalDate, ec: MivaVio): RecruitType {
        val target = date.toString()
        val start = with(DateUtils) { ec.startTime.toLocalDate() }.toString()
        val end = with(DateUtils) { ec.endTime.toLocalDate() }.toString()
        return when {
            ec.recruitType == 1 -> RecruitType.ALWAYS
            start == end -> RecruitType.SAME
            target == start -> RecruitType.START
            target == end -> RecruitType.END
            else -> error("알맞은 채용 타입이 존재하지 않습니다.")
        }
    }

    /**
     * Maps each recruit type to a one-character label and a rounded background; an exception from
     * recruitTypeOf propagates to bind.
     */
    private fun statusAndBackground(today: LocalDate, ec: MivaVio) =
        when (recruitTypeOf(today, ec)) {
            RecruitType.START -> "시" to resourceProvider.getDrawable(R.drawable.bg_rectangle_79ac6a_100dp)
            RecruitType.END -> "끝" to resourceProvider.getDrawable(R.drawable.bg_rectangle_e05151_100dp)
            RecruitType.SAME -> "일" to resourceProvider.getDrawable(R.drawable.bg_rectangle_deb647_100dp)
            RecruitType.ALWAYS -> "수" to resourceProvider.getDrawable(R.drawable.bg_rectangle_888888_100dp)
        }

    fun bind(day: LocalDate, ec: MivaVio) {
        // Stored first because updateFields, updateEndTime and updateRemainTime read it; if
        // statusAndBackground throws, no bindable field is changed by this call.
        company = ec
        val (text, bg) = statusAndBackground(day, ec)
        status = text
        statusBackground = bg
        companyName = ec.name
        jasoseolPickBadgeVisibility = ec.companyGroup.premium.isPicked
        // Resyncs the favorite state from the posting each time one is bound.
        favoriteFlow.update { ec.favorite }
        updateFields()
        updateEndTime()
        updateRemainTime()
    }

    private fun remainingMillis(dueDate: Date): Long {
        // The epoch stands for an unknown deadline and yields 0; otherwise the result turns
        // negative once the deadline has passed.
        return if (dueDate == Date.from(Instant.EPOCH)) {
            0L
        } else dueDate.time - Date().time
    }

    companion object
}
