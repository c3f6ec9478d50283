/*
 * For each list the upstream emits, sends one PremiumCompanyGroups holding its first 10 non-null
 * groups, in upstream order.
 */
package com.caldetix.jasoseol.features.main.home

import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.model.model.PremiumCompanyGroups
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PremiumCompanyGroupsFlow(private val upstream: Flow<List<CompanyGroup?>>) : Flow<PremiumCompanyGroups> {

    override suspend fun collect(collector: FlowCollector<PremiumCompanyGroups>) {
        upstream.collect {
            // Nulls are removed before the cap, so 15 entries with 2 nulls still give 10 groups.
            collector.emit(value = PremiumCompanyGroups(it.filterNotNull().take(n = 10)))
        }
    }
}
