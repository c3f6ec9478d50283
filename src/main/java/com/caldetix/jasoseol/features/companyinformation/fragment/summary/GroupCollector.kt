/*
 * Hands each CompanyGroup to the summary view model's initCompanyGroup and suspends until that
 * call returns.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.summary

import com.caldetix.jasoseol.core.model.model.CompanyGroup

// 3️⃣ 그룹 갱신 전용
internal class GroupCollector(
    private val viewModel: CompanyInformationSummaryViewModel,
) {
    suspend operator fun invoke(group: CompanyGroup) {
        viewModel.initCompanyGroup(group)
    }
}
