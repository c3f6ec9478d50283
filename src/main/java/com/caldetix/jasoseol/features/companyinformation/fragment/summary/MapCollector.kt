/*
 * Forwards only the second half of each incoming Pair; a non-Pair value throws on the cast.
 */
package com.caldetix.jasoseol.features.companyinformation.fragment.summary

import kotlinx.coroutines.flow.FlowCollector

class MapCollector<T>(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Pair<*, *>).second)
    }
}
