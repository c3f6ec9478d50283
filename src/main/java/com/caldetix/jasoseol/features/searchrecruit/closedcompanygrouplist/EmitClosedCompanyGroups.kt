/*
 * Maps each company-group list from source to closed groups with counts and sends them to
 * collector. A list is deduplicated by id into an insertion-ordered map. Its ids go to the view
 * model's count query, and each count list updates that map before the non-zero entries are
 * emitted.
 */
package com.caldetix.jasoseol.features.searchrecruit.closedcompanygrouplist

import com.caldetix.jasoseol.core.model.model.ClosedCompanyGroup
import com.caldetix.jasoseol.core.model.model.CompanyGroup
import com.caldetix.jasoseol.core.model.model.CompanyGroupCount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform

internal suspend fun emitClosedCompanyGroups(
    collector: FlowCollector<List<ClosedCompanyGroup>>,
    source: Flow<List<CompanyGroup>>,
    model: ClosedCompanyGroupListViewModel
) {
    source.collect(object : FlowCollector<List<CompanyGroup>> {
        override suspend fun emit(value: List<CompanyGroup>) {
            // The first group for an id wins, so for [3:A, 7:B, 3:C] the map holds 3→A and 7→B.
            val closedCompanyGroups = value
                .fold(mutableMapOf<Int, ClosedCompanyGroup>()) { map, companyGroup ->
                    map.putIfAbsent(companyGroup.id, map.getOrDefault(companyGroup.id, ClosedCompanyGroup(companyGroup)))
                    map
                }

            if (closedCompanyGroups.isNotEmpty()) {
                // The ids are sent comma-joined, for example "3,7".
                val closedCompanyGroupsWithCount = model.getEmploymentsGroupsCount(closedCompanyGroups.keys.joinToString(","))
                collector.emitAll(closedCompanyGroupsWithCount
                    .transform<List<CompanyGroupCount>, List<ClosedCompanyGroup>> { groupCounts ->
                        groupCounts
                            .forEach { groupCount ->
                                val closedCompanyGroup = closedCompanyGroups
                                    .getOrDefault(groupCount.companyGroupId, ClosedCompanyGroup.EMPTY)
                                    .copy(count = groupCount.count)
                                // A count for an id not in the map adds an entry copied from
                                // ClosedCompanyGroup.EMPTY.
                                closedCompanyGroups[groupCount.companyGroupId] = closedCompanyGroup
                            }
                        // With counts (3,5) and (7,0), only A with count 5 is emitted; the map
                        // keeps its updates across count emissions.
                        emit(closedCompanyGroups.values.filter { it.count != 0 })
                    }
                )
            } else {
                collector.emitAll(flow { EmptyGroupsEmitter()(this) })
            }
        }
    })
}
