package com.caldetix.jasoseol.features.companyinformation.fragment.summary

import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 1️⃣ List 에서 첫 요소만 꺼내 pair 로
class EcTimeFlow(
    private val source: Flow<Any?>,
) : Flow<Pair<Date, Date>> {
    /**
     * The source is untyped; each value must be a List of MivaVio.
     */
    override suspend fun collect(collector: FlowCollector<Pair<Date, Date>>) =
        source.collect(EcTimeCollector(collector))
}
