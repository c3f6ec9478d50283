/*
 * Pairs a CompanyGroup with any payload, group first and payload second, the slot MapCollector
 * reads.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.summary

import com.caldetix.jasoseol.core.model.model.CompanyGroup

// 2️⃣ (CompanyGroup, payload) 쌍으로 펼치기
internal class GroupPairer {
    suspend operator fun invoke(group: CompanyGroup, value: Any?): Pair<CompanyGroup, Any?> =
        group to value
}
