/*
 * Backs one home-screen curation row in a data-bound list. `bind` copies two individual curations,
 * a collection and the symbol URLs into bindable properties, then logs an event once per curation.
 * Click handlers open the curation's web page through the navigation controller and log a second
 * event. The "already logged" flag is stored on the CompanyCuration objects themselves, so binding
 * the same item again does not log again.
 */
package com.caldetix.jasoseol.features.main.home.adapter.viewmodel

import android.net.Uri
import androidx.databinding.Bindable
import com.caldetix.jasoseol.core.analytics.AnalyticsLogName
import com.caldetix.jasoseol.core.analytics.AnalyticsManager
import com.caldetix.jasoseol.core.model.model.CompanyCuration
import com.caldetix.jasoseol.core.navigation.NavigationController
import com.caldetix.jasoseol.features.main.home.model.HomeCompanyCurationItems
import com.caldetix.jasoseol.newer.utils.provider.WebUrlProvider
import com.caldetix.jasoseol.newer.viewmodels.listitem.ObservableViewModel

class CompanyCurationItemViewModel(
    private val navigationProvider: NavigationController,
    private val analyticsManager: AnalyticsManager,
) : ObservableViewModel() {

    @get:Bindable
    var individual0 by bindProperty(null as CompanyCuration?)
    @get:Bindable
    var individual1 by bindProperty(null as CompanyCuration?)
    @get:Bindable
    var collection by bindProperty(null as CompanyCuration?)
    @get:Bindable
    var symbolUrl0 by bindProperty("")
    @get:Bindable
    var symbolUrl1 by bindProperty("")
    @get:Bindable
    var symbolUrl2 by bindProperty("")
    @get:Bindable
    var symbolUrl3 by bindProperty("")

    // Spreads the URLs over the four single symbol slots, in order (a plain property: no view
    // binds the list, so it has no binding id to notify).
    private var symbolUrls: List<String> = emptyList()
        set(urls) {
            // Padding with four empty strings before zipping with the four properties clears
            // unused slots and drops any URL past the fourth, because zip stops at the shorter
            // list. For example, two URLs fill slots 0 and 1, and slots 2 and 3 become "".
            field = urls
            (urls + List(4) { "" }).zip(
                listOf(
                    ::symbolUrl0,
                    ::symbolUrl1,
                    ::symbolUrl2,
                    ::symbolUrl3,
                )
            ).forEach { (url, property) ->
                property.set(url)
            }
        }
    fun bind(item: HomeCompanyCurationItems) {
        individual0 = item.individual0
        individual1 = item.individual1
        collection = item.collection
        symbolUrls = item.symbolUrls

        // listOfNotNull skips absent slots. Setting isEventSend after logging keeps event 310 from
        // repeating when the row is bound again.
        listOfNotNull(individual0, individual1, collection).forEach { curation ->
            if (!curation.isEventSend) {
                logAnalyticsEvent(310, curation.id)
                curation.isEventSend = true
            }
        }
    }
    /**
     * Both events use the APP_MAIN_CURATION log name and differ only in type: 310 comes from bind
     * and 311 from clicks.
     */
    private fun logAnalyticsEvent(type: Int, id: Int) {
        analyticsManager.analyticsLogs(
            type,
            id,
            AnalyticsLogName.getOrNull(AnalyticsLogName.APP_MAIN_CURATION)
        )
    }

    fun onIndividualClick(individual: CompanyCuration) {
        openCurationPage(individual)
    }

    fun onCollectionClick(collection: CompanyCuration) {
        openCurationPage(collection)
    }

    private fun openCurationPage(companyCuration: CompanyCuration) {
        // The navigation result is subscribed with an empty handler, so nothing is done with its
        // outcome.
        navigationProvider.navigateToUrl(curationUrl(companyCuration))
            .subscribeSingle { }

        logAnalyticsEvent(311, companyCuration.id)
    }

    /**
     * The result is the web base URL plus "company-curations/{id}?jss_webview=default". For id 42,
     * the path ends in company-curations/42.
     */
    private fun curationUrl(companyCuration: CompanyCuration) =
        Uri.parse(WebUrlProvider.getWebUrl())
            .run {
                buildUpon()
                    .appendPath("company-curations")
                    .appendPath(companyCuration.id.toString())
                    .appendQueryParameter("jss_webview", "default")
                    .build()
            }
            .toString()
}
