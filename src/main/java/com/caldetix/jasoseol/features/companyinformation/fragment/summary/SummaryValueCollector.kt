/*
 * Sends each emitted value to the view model parser that matches its runtime type, and reads a
 * Pair as opening and end dates for parseFaq.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.summary

import app.applicant.ApplicantInformation
import com.caldetix.jasoseol.core.model.model.CompanyInformation
import com.caldetix.jasoseol.core.model.model.CompanyInsight
import java.time.Instant
import java.util.Date

// 1️⃣ 방출된 값의 타입별로 요약 파싱
internal class SummaryValueCollector(
    private val viewModel: CompanyInformationSummaryViewModel,
) {
    suspend operator fun invoke(value: Any?) {
        // Values of any other type, including null, match no branch, so nothing is called.
        when (value) {
            is CompanyInsight -> {
                viewModel.parseCompanyInsight(value)
            }

            is CompanyInformation -> {
                viewModel.parseCompanyInformation(value)
            }

            is ApplicantInformation -> {
                viewModel.parseApplicantAnalytics(value)
            }

            is Pair<*, *> -> {
                val openedAt = value.first as Date
                val endTime = value.second as Date

                // A date at epoch (time 0 ms) on either side counts as unset, so parseFaq is
                // skipped; for example, openedAt at 0 returns early.
                if (
                    openedAt.time == Instant.EPOCH.toEpochMilli() ||
                    endTime.time == Instant.EPOCH.toEpochMilli()
                ) return

                viewModel.parseFaq(value.first as Date, value.second as Date)
            }
        }
    }
}
