/*
 * A list-item view model for a recommended company card. bind copies the company's logo URL, name,
 * size and industry into bindable properties, and keeps the one-based position and company group
 * id for later. onItemClick logs a tap event with those kept values, then opens the company
 * information screen, passing the id in a bundle. bind must run before onItemClick; otherwise the
 * event carries index -1 and a null id, and no navigation happens.
 */
package app.cards

import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.CompanyCompetitor
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.core.navigation.NavigationTargets
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import javax.inject.Inject

class CompanyCompetitorItem @Inject constructor(
    private val navigationProvider: NavigationController,
    private val analyticsManager: AnalyticsManager
): ObservableViewModel() {
    
    /**
     * Stays -1 until bind runs; after that it holds the one-based index sent as the event's INDEX.
     */
    private var position = -1
    private var companyGroupId: Int? = null
    
    @get:Bindable
    var logo: String by bindProperty("")
    
    @get:Bindable
    var name: String by bindProperty("")
    
    @get:Bindable
    var companySize: String by bindProperty("")
    
    @get:Bindable
    var industry: String by bindProperty("")
    
    private fun trackEvent(eventName: EventNames, eventParams: Map<EventParams, Any?>) {
        analyticsManager.logEvent(eventName, eventParams)
    }
    
    /**
     * @param item 추천 기업 카드 리스트아이템 데이터
     */
    fun bind(item: CompanyCompetitor, position: Int) {
        // Stored one-based, so adapter position 0 is logged as index 1.
        this.position = position + 1
        this.companyGroupId = item.companyGroupId
        logo = item.imageUrl
        name = item.name
        companySize = item.businessSize
        industry = item.industry
    }
    
    fun onItemClick() {
        trackEvent(
            EventNames.TAP, mapOf(
                EventParams.ELEMENT to "추천 기업 카드",
                EventParams.COMPANY_GROUP_ID to companyGroupId,
                EventParams.COMPANY_NAME to name,
                EventParams.INDEX to position
            )
        )
        // A null group id skips navigation, but the tap above is still logged.
        companyGroupId?.let { companyGroupId ->
            navigationProvider.navigateTo(
                NavigationTargets.CompanyInformation,
                bundleOf("companyGroupId" to companyGroupId)
            ).subscribeMaybe { }
        }
    }
    
    companion object
}
