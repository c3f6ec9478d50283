/*
 * Backs one company-insight card: bind copies a CompanyGroup into bindable fields for data binding
 * and keeps the group, which openInsights later reads to build a web URL, log a tap event and
 * navigate. bind must run before openInsights, or openInsights does nothing. The half-year label
 * depends on the device date at bind time, not on the company.
 */
package app.ui.companyinsight

import android.net.Uri
import androidx.databinding.Bindable
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.newer.utils.provider.WebUrlProvider
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel
import java.util.Calendar
import resource.ResourceProvider
import javax.inject.Inject

class CompanyInsightItemViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val navigationProvider: NavigationController,
    private val analyticsManager: AnalyticsManager
) : ObservableViewModel() {

    /**
     * Stays null until bind and is the only guard openInsights checks.
     */
    private var company: CompanyGroup? = null

    @get:Bindable
    var imageUrl: String? by bindProperty(null)

    @get:Bindable
    var title by bindProperty("")

    @get:Bindable
    var businessSize: String? by bindProperty(null)

    @get:Bindable
    var halfOfYear by bindProperty("")

    fun bind(company: CompanyGroup) {
        this.company = company

        imageUrl = company.imageUrl
        title = company.companyName
        // Branch order matters: unclassified needs both fields null, and size is checked before
        // type, so a big_business company whose type is public_institution shows as big business.
        // Anything unmatched, such as a null size with another type, falls to small business.
        businessSize =
            when {
                company.businessType == null && company.businessSize == null -> {
                    resourceProvider.getString(R.string.unclassified)
                }
                company.businessSize == "big_business" -> {
                    resourceProvider.getString(R.string.big_business)
                }
                company.businessSize == "middle_market" -> {
                    resourceProvider.getString(R.string.middle_market)
                }
                company.businessType == "public_institution" -> {
                    resourceProvider.getString(R.string.public_institution)
                }
                else -> {
                    resourceProvider.getString(R.string.small_business)
                }
            }

        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so adding one gives 1 for January through 12 for December.
        val month = calendar.get(Calendar.MONTH) + 1
        // January to April picks the half-year string, May onward the quarter-year one; in March
        // month is 3, so insight_half_year is formatted with the current year.
        val halfOfYearResId = if (month <= 4) R.string.insight_half_year else R.string.insight_quarter_year

        halfOfYear = resourceProvider.getFormattedString(halfOfYearResId, year.toString())
    }

    fun trackEvent(eventNames: EventNames, params: Map<EventParams, Any?>) {
        analyticsManager.logEvent(eventNames, params)
    }

    fun openInsights() {
        // Without a prior bind, nothing is logged or opened.
        val company = this.company ?: return
        // Appends insights and the company id as path segments plus a jss_webview=default query;
        // id 42 gives the web base URL followed by /insights/42?jss_webview=default.
        val url = Uri.parse(WebUrlProvider.getWebUrl())
            .buildUpon()
            .appendPath("insights")
            .appendPath(company.id.toString())
            .appendQueryParameter("jss_webview", "default")
            .build()
            .toString()

        // The tap is logged before navigation, with the same url string that is then opened.
        trackEvent(
            EventNames.TAP,
            mapOf(
                EventParams.ELEMENT to "핵심 기업분석 추천 카드",
                EventParams.NAME to company.companyName,
                EventParams.URL to url
            )
        )

        // subscribeMaybe gets an empty lambda, so nothing is done with the result here.
        navigationProvider.navigateToUrl(url).subscribeMaybe {}
    }

    companion object
}
