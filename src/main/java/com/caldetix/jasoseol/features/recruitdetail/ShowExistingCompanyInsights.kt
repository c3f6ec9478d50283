/*
 * Shows the existing company insights section by marking it visible and setting a half-year label
 * from the current month and year. When mivaVio is set, it also logs an exposure event carrying
 * that company's insights web URL.
 */
package com.caldetix.jasoseol.features.recruitdetail

import android.net.Uri
import com.caldetix.jasoseol.R
import com.caldetix.jasoseol.core.analytics.EventNames
import com.caldetix.jasoseol.core.analytics.EventParams
import com.caldetix.jasoseol.newer.utils.provider.WebUrlProvider
import java.util.Calendar

internal suspend fun RecruitViewModel.showExistingCompanyInsights(forceRetry: Boolean) {
    companyInsightsVisibility = true

    val calendar = Calendar.getInstance()
    // Calendar.MONTH is zero-based, so adding one gives 1 to 12. For example, April is 3 + 1 = 4
    // and gets the first-half label, while May (5) gets the second.
    val month = calendar.get(Calendar.MONTH) + 1

    halfOfYear = if (month <= 4) {
        resourceProvider.getString(
            R.string.label_first_half_insight_default,
            calendar.get(Calendar.YEAR).toString()
        )
    } else {
        resourceProvider.getString(
            R.string.label_second_half_insight_default,
            calendar.get(Calendar.YEAR).toString()
        )
    }

    // Nothing is logged when mivaVio is null. The URL is the base web URL plus the path
    // insights/<companyGroupId> and the query jss_webview=default.
    mivaVio?.let { company ->
        val url = Uri.parse(WebUrlProvider.getWebUrl())
            .buildUpon()
            .appendPath("insights")
            .appendPath(company.companyGroupId.toString())
            .appendQueryParameter("jss_webview", "default")
            .build()
            .toString()

        logEvent(
            EventNames.EXPOSE,
            mapOf(
                EventParams.ELEMENT to "핵심 기업분석 CTA",
                EventParams.NAME to company.name,
                EventParams.URL to url,
            )
        )
    }
}
