/*
 * Item view model for one company final review card: bind copies the review's user info and
 * content into bindable properties, turns its creation date into a year plus first-half or
 * second-half label, and stores the list position so trackReviewCardTap can log a tap event with
 * it.
 */
package app.review.item

import androidx.databinding.Bindable
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.CompanyFinalReview
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import resource.ResourceProvider
import java.util.Calendar
import javax.inject.Inject

class CompanyFinalReviewItemViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val analyticsManager: AnalyticsManager,
) : ObservableViewModel() {

    @get:Bindable var userInfo by bindProperty("-")
    @get:Bindable var content by bindProperty("-")
    @get:Bindable var date by bindProperty("-")

    /**
     * 현재 아이템 위치
     */
    private var selectedPosition: Int = -1

    private fun trackEvent(
        key: EventNames,
        params: Map<EventParams, Any?>,
    ) {
        analyticsManager.logEvent(key, params)
    }

    /**
     * 사용자 정보, 내용 및 작성 시기(연도, 상/하반기) 설정
     */
    fun bind(item: CompanyFinalReview, position: Int) {
        // Empty strings fall back to "-", the same placeholder the properties hold before bind
        // runs.
        userInfo = item.userInfo.ifEmpty { "-" }
        content = item.content.ifEmpty { "-" }
        selectedPosition = position
        val calendar = Calendar.getInstance()
        calendar.time = item.createdAt
        // Calendar.MONTH is zero-based, so adding 1 gives 1–12; a review created in June gives 5 +
        // 1 = 6 and the first-half label, while July gives 7 and the second-half label.
        date = if (calendar.get(Calendar.MONTH) + 1 <= 6) {
            resourceProvider.getFormattedString(
                R.string.company_final_review_item_date,
                calendar.get(Calendar.YEAR),
                "상반기",
            )
        } else {
            resourceProvider.getFormattedString(
                R.string.company_final_review_item_date,
                calendar.get(Calendar.YEAR),
                "하반기",
            )
        }
    }

    fun trackReviewCardTap() {
        // INDEX is reported one-based, so position 0 logs 1; if bind has not run, selectedPosition
        // is still -1 and the logged index is 0.
        trackEvent(
            key = EventNames.TAP,
            params = mapOf(
                EventParams.ELEMENT to "합격후기 카드",
                EventParams.INDEX to selectedPosition + 1,
            ),
        )
    }

    companion object
}
