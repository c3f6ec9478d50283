/*
 * Wraps a cold flow of new-employment resume responses and hands each one to the downstream
 * collector as a Resume built by toEmploymentResume.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.Resume
import com.caldetix.jasoseol.core.network.dto.ResponseNewEmploymentResume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.toEmploymentResume

internal class NewEmploymentResumeFlowMapper(
    private val upstream: Flow<ResponseNewEmploymentResume>
) : Flow<Resume> {

    private class Collector(
        private val downstream: FlowCollector<Resume>
    ) : FlowCollector<ResponseNewEmploymentResume> {

        override suspend fun emit(value: ResponseNewEmploymentResume) {
            downstream.emit(value.toEmploymentResume())
        }
    }

    override suspend fun collect(collector: FlowCollector<Resume>) {
        // Nothing is fetched until collect is called, and each call subscribes upstream again with
        // its own Collector.
        upstream.collect(Collector(collector))
    }
}
