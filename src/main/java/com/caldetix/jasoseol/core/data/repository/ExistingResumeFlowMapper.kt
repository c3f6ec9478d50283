/*
 * Adapts a cold flow of single existing-resume responses into ExistingResumeInfo values by
 * converting each emission with toExistingResumeInfo.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.network.dto.ExistingResumeInfo
import com.caldetix.jasoseol.core.network.dto.ResponseExistingResume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.toExistingResumeInfo

internal class ExistingResumeFlowMapper(
    private val upstream: Flow<ResponseExistingResume>
) : Flow<ExistingResumeInfo> {

    private class Collector(
        private val downstream: FlowCollector<ExistingResumeInfo>
    ) : FlowCollector<ResponseExistingResume> {

        override suspend fun emit(value: ResponseExistingResume) {
            // The conversion runs inside the upstream emit call, so it executes in the collector's
            // coroutine and any exception it throws propagates out of collect.
            downstream.emit(value.toExistingResumeInfo())
        }
    }

    override suspend fun collect(collector: FlowCollector<ExistingResumeInfo>) {
        upstream.collect(Collector(collector))
    }
}
