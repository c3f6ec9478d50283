/*
 * Wraps a flow of CompanyInsight lists so that each collection runs the source through a new
 * InsightNotNullCollector, emitting one insight per non-empty list.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.summary

import com.caldetix.jasoseol.core.model.model.CompanyInsight
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// ─────────────────── 2️⃣ ⚠ List 로 들어온 걸 첫 원소만 방출 ───────────────────
class InsightNotNullFlow(
    private val source: Flow<List<CompanyInsight>>,
) : Flow<CompanyInsight> {
    override suspend fun collect(collector: FlowCollector<CompanyInsight>) =
        source.collect(InsightNotNullCollector(collector))
}
