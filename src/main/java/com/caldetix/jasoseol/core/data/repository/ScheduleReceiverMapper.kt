/*
 * RxJava mapping function that converts a single ResponseScheduleReceiver into a ScheduleReceiver
 * domain model by delegating to toScheduleReceiver.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.ScheduleReceiver
import com.caldetix.jasoseol.core.network.dto.ResponseScheduleReceiver
import io.reactivex.rxjava3.functions.Function
import app.mapper.toScheduleReceiver

internal object ScheduleReceiverMapper : Function<ResponseScheduleReceiver, ScheduleReceiver> {
    private val scheduleReceiverFlowMapper = { it: ResponseScheduleReceiver -> it.toScheduleReceiver() }

    /**
     * Any exception from toScheduleReceiver is thrown from apply, and an RxJava operator reports
     * it downstream as an error.
     */
    override fun apply(it: ResponseScheduleReceiver) = scheduleReceiverFlowMapper(it)
}
