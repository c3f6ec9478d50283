/*
 * Stateless RxJava Function that converts one schedule-receiver response into its domain
 * ScheduleReceiver via toScheduleReceiver, usable in map operators.
 */
package com.caldetix.jasoseol.core.data.repository

import com.caldetix.jasoseol.core.domain.model.ScheduleReceiver
import com.caldetix.jasoseol.core.network.dto.ResponseScheduleReceiver
import io.reactivex.rxjava3.functions.Function
import app.mapper.toScheduleReceiver

internal object ScheduleReceiverMapper2 : Function<ResponseScheduleReceiver, ScheduleReceiver> {
    override fun apply(it: ResponseScheduleReceiver) = it.toScheduleReceiver()
}
