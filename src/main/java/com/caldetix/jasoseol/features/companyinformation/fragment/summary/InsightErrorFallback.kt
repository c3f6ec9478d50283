/*
 * Ignores the failure cause and emits one CompanyInsight.EMPTY to the given collector on each
 * call.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.summary

import com.caldetix.jasoseol.core.model.model.CompanyInsight
import kotlinx.coroutines.flow.FlowCollector

// 3️⃣ 에러 시 기본값 방출
internal class InsightErrorFallback {
    suspend operator fun invoke(collector: FlowCollector<CompanyInsight>, cause: Throwable) {
        collector.emit(CompanyInsight.EMPTY)
    }
}
