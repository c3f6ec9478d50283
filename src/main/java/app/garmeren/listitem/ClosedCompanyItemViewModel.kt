/*
 * Holds the display state of one row in a list of closed company groups and opens that group's
 * closed-posting list when tapped. bind is called for each row with the item, whether it is the
 * last row and whether the row sits in the more-content view. It updates the bindable divider
 * flag, the group flow and a private flag that onItemClick reads. Call bind before any click,
 * because that flag starts false and a tap would then be logged.
 */
package app.garmeren.listitem

import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.View
import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.ClosedCompanyGroup
import com.caldetix.jasoseol.features.garmeren.ClosedRecruitListActivity
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

class ClosedCompanyItemViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager
) : ObservableViewModel() {
    companion object {
    }

    /**
     * Starts visible; bind(item, isLast = true, ...) turns it off, so the final row draws no
     * divider.
     */
    private val dividerVisibilityState = bindProperty(true)
    private val companyNameState = bindProperty(SpannableStringBuilder(""))
    private val companyGroupState = MutableStateFlow(ClosedCompanyGroup.EMPTY)
    private var moreContentView = false

    val companyGroupFlow: StateFlow<ClosedCompanyGroup> = companyGroupState.asStateFlow()

    fun bind(
        item: ClosedCompanyGroup,
        isLast: Boolean, isMoreContentView: Boolean
    ) {
        moreContentView = isMoreContentView
        dividerVisibility = !isLast
        companyGroupState.value = item
    }

    @get:Bindable
    var companyName: SpannableStringBuilder by companyNameState

    @get:Bindable
    var dividerVisibility: Boolean by dividerVisibilityState

    /**
     * 기업과 공고 화면으로 이동하기 위한 클릭 이벤트 콜백
     */
    fun onItemClick(
        v: View, companyGroup: ClosedCompanyGroup
    ) {
        // Tap analytics are skipped for rows bound with isMoreContentView = true.
        if (!moreContentView) {
            analyticsManager.logEvent(
                EventNames.TAP,
                mapOf(EventParams.ELEMENT to "마감된 공고(기업)")
            )
        }
        val intent = Intent(v.context, ClosedRecruitListActivity::class.java).apply {
            putExtra("companyGroupId", companyGroup.companyGroup.id)
            putExtra("companyGroupName", companyGroup.companyGroup.companyName)
        }
        v.context.startActivity(intent)
    }

}
