/*
 * Turns a flow of pairs into a flow of their second values by wrapping each caller's collector in
 * MapCollector.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.summary

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 1️⃣ (CompanyGroup, 값) 쌍에서 값만 꺼내기
class MappedFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        source.collect(MapCollector(collector))
}
